package unnamed;

import android.graphics.Canvas;

/** The canvas of the draw scopes over a platform Canvas a (the bitmap-less y8.a until one is set). */
public final class x8 implements vx {
    public Canvas a = y8.a;

    @Override
    public final void f(float dx, float dy) {
        this.a.translate(dx, dy);
    }

    @Override
    public final void h() {
        this.a.scale(-1.0F, 1.0F);
    }

    @Override
    public final void l() {
        this.a.save();
    }

    @Override
    public final void i() {
        this.a.restore();
    }
}
