// Compile-only shim: androidx.core ResultReceiver.MyResultReceiver used by library code merged into BinderParcelable; no job runs through it.
package result;

import android.os.IBinder;

public final class BinderStub implements MenuSelectListener {
    public BinderStub(BinderParcelable receiver) {
    }

    @Override
    public IBinder asBinder() {
        throw new UnsupportedOperationException();
    }
}
