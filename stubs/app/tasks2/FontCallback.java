// Compile-only shim: androidx.core ResourcesCompat.FontCallback, for the library code in MultiTask.
package app.tasks2;

import android.graphics.Typeface;

public interface FontCallback {
    void deliverTypeface(Typeface typeface);
}
