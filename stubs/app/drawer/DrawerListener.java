// Compile-only shim: androidx.core AccessibilityViewCommand (DrawerLayout's dismiss command) used by library code merged into MultiListener; no job runs through it.
package app.drawer;

import android.view.View;

public interface DrawerListener {
    boolean onCloseDrawerTap(View view);
}
