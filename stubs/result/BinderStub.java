// Compile-only shim: androidx.core ResultReceiver.MyResultReceiver, for the library code in BinderParcelable.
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
