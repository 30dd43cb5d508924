// Compile-only shim: androidx.core ResultReceiver's CREATOR, for the library code in BinderParcelable.
package result;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultReceiverCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}
