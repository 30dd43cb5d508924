// Compile-only shim: an AppLovin SDK ad view class (its static lambda bodies), for the library code in MultiTask.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public final class a_2 {
    public static void a(a_2 view, MotionEvent event) {
        throw new UnsupportedOperationException();
    }

    public static void p(a_2 view, AppLovinAd ad) {
        throw new UnsupportedOperationException();
    }

    public static void t(a_2 view, WebView webView) {
        throw new UnsupportedOperationException();
    }
}
