package unnamed;

import android.widget.Magnifier;

/** A MagnifierHandle over the platform Magnifier; the zoom and magnifier center are left to it. */
public class MagnifierBase implements MagnifierHandle {
    public final Magnifier magnifier;

    public MagnifierBase(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void show(float zoom, long sourceCenter, long magnifierCenter) {
        this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)),
                Float.intBitsToFloat((int) (sourceCenter & 4294967295L)));
    }

    @Override
    public final void dismiss() {
        this.magnifier.dismiss();
    }

    @Override
    public final void update() {
        this.magnifier.update();
    }
}
