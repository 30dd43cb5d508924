// Compile-only shim: Meta Audience Network AdView, for the library code in MultiListener.
package com.facebook.ads;

import android.content.res.Configuration;

public final class AdView {
    public static void access$001(AdView view, Configuration configuration) {
        throw new UnsupportedOperationException();
    }
}
