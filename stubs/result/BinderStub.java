// Compile-only shim: androidx.core ResultReceiver.MyResultReceiver (not public in the library), for the library code in BinderParcelable.
package result;

import android.os.Bundle;
import android.support.v4.os.IResultReceiver;

public final class BinderStub extends IResultReceiver.Stub {
    public BinderStub(BinderParcelable receiver) {
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        throw new UnsupportedOperationException();
    }
}
