// Compile-only shim: androidx.core ResultReceiver's CREATOR, for the library code in BinderParcelable.
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class p0_2 implements Parcelable.Creator {
    public p0_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}
