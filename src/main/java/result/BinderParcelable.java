package result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.p0_2;

public class BinderParcelable implements Parcelable {
    public MenuSelectListener callback;

    public void onReply(int i, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<BinderParcelable> CREATOR = new p0_2(5);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        synchronized (this) {
            // The binder stub is created once and reused for every write
            if (this.callback == null) {
                this.callback = new BinderStub(this);
            }
            parcel.writeStrongBinder(this.callback.asBinder());
        }
    }
}
