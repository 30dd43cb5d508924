// Compile-only shim: androidx.core ResultReceiver's CREATOR (merged Parcelable.Creator p0_2) used by library code merged into BinderParcelable; no job runs through it.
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
