// Compile-only shim: androidx.core TypefaceCompat's impl (TypefaceCompatBaseImpl) used by library code merged into TaskDispatcher; no job runs through it.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fontfiles.FontResult;

public final class TypefaceBuilder {
    public static TypefaceBuilder impl;

    public Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
        throw new UnsupportedOperationException();
    }
}
