// Compile-only shim: Meta Audience Network AdView used by library code merged into MultiListener; no job runs through it.
package com.facebook.ads;

import android.content.res.Configuration;

public final class AdView {
    public static void access$001(AdView view, Configuration configuration) {
        throw new UnsupportedOperationException();
    }
}
