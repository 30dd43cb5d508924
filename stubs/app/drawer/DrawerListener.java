// Compile-only shim: androidx.core AccessibilityViewCommand (DrawerLayout's dismiss command), for the library code in MultiListener.
package app.drawer;

import android.view.View;

public interface DrawerListener {
    boolean onCloseDrawerTap(View view);
}
