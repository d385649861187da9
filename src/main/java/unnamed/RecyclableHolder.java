package unnamed;

import android.graphics.Bitmap;

/** Holds a bitmap until its owner is done with it and recycles it. */
public final class RecyclableHolder {
    public final Bitmap resource;

    public RecyclableHolder(Bitmap resource) {
        this.resource = resource;
    }
}
