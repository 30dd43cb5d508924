// Compile-only shim: androidx.core IResultReceiver used by library code merged into BinderParcelable; no job runs through it.
package result;

import android.os.IInterface;

public interface MenuSelectListener extends IInterface {
}
