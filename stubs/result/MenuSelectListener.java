// Compile-only shim: androidx.core IResultReceiver, for the library code in BinderParcelable.
package result;

import android.os.IInterface;

public interface MenuSelectListener extends IInterface {
}
