// Compile-only shim: androidx.core ResourcesCompat.FontCallback used by library code merged into MultiTask; no job runs through it.
package app.tasks2;

import android.graphics.Typeface;

public interface FontCallback {
    void deliverTypeface(Typeface typeface);
}
