// Compile-only shim: androidx.core TypefaceCompat's impl (TypefaceCompatBaseImpl), for the library code in TaskDispatcher.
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
