/*
 * Parcelable that travels as a binder. On its first write it wraps itself in a BinderStub and
 * writes that stub's binder; later writes reuse the same stub. CREATOR is a ResultReceiverCreator,
 * and onReply does nothing unless a subclass overrides it.
 */
package result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.os.IResultReceiver;

public class BinderParcelable implements Parcelable {
    public IResultReceiver callback;

    public void onReply(int i, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<BinderParcelable> CREATOR = new ResultReceiverCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The lock stops two threads writing at once from each creating a stub.
        synchronized (this) {
            // The binder stub is created once and reused for every write
            if (this.callback == null) {
                this.callback = new BinderStub(this);
            }
            parcel.writeStrongBinder(this.callback.asBinder());
        }
    }
}
