package unnamed;

import android.os.IBinder;

/** Holds the binder a parcelable callback is written as. */
public interface BinderHolder {
    IBinder asBinder();
}
