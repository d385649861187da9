package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/** Local binder of a callback: each incoming transaction calls the owner with its code and bundle. */
public final class BinderStub extends Binder implements BinderHolder {
    public final BinderParcelable owner;

    public BinderStub(BinderParcelable owner) {
        this.owner = owner;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        owner.onCallback(code, bundle);
        return true;
    }
}
