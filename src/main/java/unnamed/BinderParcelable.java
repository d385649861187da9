/*
 * Parcels itself as a live binder: the first write wraps this object in a BinderStub and caches it
 * in binder, and every write sends that binder as a strong binder, so later writes reuse the same
 * one.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcelable implements Parcelable {
    public static final Parcelable.Creator<BinderParcelable> CREATOR = new BinderCreator(21);
    public BinderHolder binder;

    /**
     * Empty hook that does nothing here; subclasses may override it.
     */
    public void onCallback(int transactionCode, Bundle data) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock makes two concurrent writes create and share a single stub.
        synchronized (this) {
            BinderHolder holder = this.binder;
            if (holder == null) {
                holder = new BinderStub(this);
                this.binder = holder;
            }
            dest.writeStrongBinder(holder.asBinder());
        }
    }
}
