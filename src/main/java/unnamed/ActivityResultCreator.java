package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator; kind 1 makes ActivityResults. */
public final class ActivityResultCreator implements Parcelable.Creator {
    public final int kind;

    public ActivityResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ActivityResult(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityResult[size];
    }
}
