package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

/**
 * A graphics layer's implementation (hi1 is the one over a RenderNode): its properties, its
 * recording (w: draw block into the layer at a density and layout direction) and its drawing (s).
 */
public interface ci1 {
    void A(long ambientShadowColor);

    void B(float scaleY);

    Matrix C();

    void D(int x, int y, long size);

    float E();

    void F(float cameraDistance);

    float G();

    boolean H();

    float I();

    float J();

    int K();

    void L(long pivot);

    long M();

    float a();

    void b();

    void c(float alpha);

    float d();

    void e(float shadowElevation);

    float f();

    void g();

    void h();

    long i();

    void j(long spotShadowColor);

    void k(Outline outline, long size);

    void l();

    void m(float scaleX);

    void n(int blendMode);

    float o();

    void p();

    float q();

    void r();

    void s(vx canvas);

    void t(boolean clip);

    int u();

    float v();

    void w(DensityScale density, LayoutDirection layoutDirection, ai1 layer, OneArgFunction block);

    ColorFilterValue x();

    void y(int compositingStrategy);

    void z();
}
