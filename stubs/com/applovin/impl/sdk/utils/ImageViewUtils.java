// Compile-only shim: AppLovin SDK ImageViewUtils (its static lambda body), for the library code in MultiTask.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageViewUtils {
    public static void b(ImageView view, Bitmap bitmap) {
        throw new UnsupportedOperationException();
    }
}
