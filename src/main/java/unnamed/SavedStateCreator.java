package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for ViewSavedState. Only the empty state is ever read back here: a parcel that
 * holds a superclass state is rejected. kind is kept for the caller's bookkeeping.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ViewSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewSavedState createFromParcel(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        if (superState != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewSavedState.EMPTY_STATE;
    }

    @Override
    public final ViewSavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public final ViewSavedState[] newArray(int size) {
        return new ViewSavedState[size];
    }
}
