package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Kind 21: reads a BinderParcelable, whose binder then calls back into the process that wrote it. */
public final class BinderCreator implements Parcelable.Creator<BinderParcelable> {
    public final int kind;

    public BinderCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final BinderParcelable createFromParcel(Parcel parcel) {
        BinderParcelable result = new BinderParcelable();
        IBinder binder = parcel.readStrongBinder();
        result.binder = () -> binder;
        return result;
    }

    @Override
    public final BinderParcelable[] newArray(int size) {
        return new BinderParcelable[size];
    }
}
