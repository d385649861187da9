/*
 * Implements a drawing layer on a single RenderNode. Setters store each property in a field and
 * push it to the node through helper calls, while getters return the stored field rather than
 * reading the node back. w records content by swapping the node's RecordingCanvas into a shared
 * canvas wrapper and running the draw block, and s replays the recorded node onto another canvas.
 * Clip flags from t and k are merged in N, and blend mode and strategy from n and y are merged in
 * P, which reapplies the node's layer setup through O.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

// Graphics layer backed by a RenderNode.
public final class hi1 implements ci1 {
    /**
     * Paint created lazily by l and n; it stays null until one of them runs.
     */
    public Paint f;
    /**
     * Cached Matrix that C refills and returns on every call.
     */
    public Matrix g;
    /**
     * True while an outline is set; N uses it to choose between outline clipping and bounds
     * clipping.
     */
    public boolean h;
    public float m;
    /**
     * Clip requested through t; r and s cache the flags last pushed to the node, so N touches the
     * node only when one of them changes.
     */
    public boolean q;
    public boolean r;
    public boolean s;
    public final yx b;
    public final xx c;
    public final RenderNode d;
    /**
     * Packed size from the last D call, handed to the draw context in w; it is 0 until D runs.
     */
    public long e;
    public float i;
    public int j;
    public float k;
    public float l;
    public long n;
    public long o;
    public float p;
    /**
     * Strategy set through y, combined with the blend mode in P.
     */
    public int t;

    public hi1() {
        yx canvasHolder = new yx();
        xx drawScope = new xx();
        b = canvasHolder;
        c = drawScope;
        d = new RenderNode("graphicsLayer");
        e = 0L;
        // The node starts without bounds clipping; N turns it on only when clipping is requested.
        d.setClipToBounds(false);
        O(d, 0);
        i = 1.0F;
        // Blend mode 3 is the value for which P does not force strategy 1.
        j = 3;
        k = 1.0F;
        l = 1.0F;
        // Both colors start from the same PackedColors.b default until A or j changes them.
        o = n = PackedColors.b;
        p = 8.0F;
        t = 0;
    }

    @Override
    public final void A(long value) {
        this.o = value;
        gi1.r(d, Bits.toArgb(value));
    }

    @Override
    public final void B(float value) {
        this.l = value;
        tb0.i(d, value);
    }

    @Override
    public final Matrix C() {
        // Returns the same Matrix instance each time, refilled from the node, so a result a caller
        // kept from an earlier call is overwritten.
        Matrix matrix = this.g;
        if (matrix == null) {
            matrix = new Matrix();
            this.g = matrix;
        }
        d.getMatrix(matrix);
        return matrix;
    }

    /**
     * For example, x=10 and y=20 with a size of width 100 and height 50 give bounds (10, 20, 110,
     * 70); the size is also kept in e for the next recording.
     */
    @Override
    public final void D(int x, int y, long size) {
        // size packs the width in the high 32 bits and the height in the low 32 bits
        gi1.k(d, x, y, (int) (size >> 32) + x, (int) (0xffffffffL & size) + y);
        e = Bits.toSizeBits(size);
    }

    @Override
    public final float E() {
        return 0.0F;
    }

    @Override
    public final void F(float value) {
        this.p = value;
        gi1.w(d, value);
    }

    @Override
    public final float G() {
        return m;
    }

    @Override
    public final boolean H() {
        return d.hasDisplayList();
    }

    @Override
    public final float I() {
        return l;
    }

    @Override
    public final float J() {
        return 0.0F;
    }

    @Override
    public final int K() {
        return j;
    }

    @Override
    public final void L(long pivot) {
        // The mask clears the sign bit of each half, so a value that equals the marker apart from
        // those sign bits also counts as unspecified.
        RenderNode node = this.d;
        // Unspecified pivot: fall back to the default pivot
        if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
            tb0.D(node);
            return;
        }
        // Otherwise the high 32 bits hold the x pivot and the low 32 bits the y pivot, each as raw
        // float bits.
        gi1.i(node, Float.intBitsToFloat((int) (pivot >> 32)));
        gi1.q(this.d, Float.intBitsToFloat((int) (pivot & 0xffffffffL)));
    }

    @Override
    public final long M() {
        return n;
    }

    /**
     * Clipping is on only when q is set; with an outline the node clips to the outline, otherwise
     * to its bounds, and the two flags are never both true.
     */
    public final void N() {
        boolean clip = this.q;
        boolean clipToOutline = false;
        boolean clipToBounds;
        if (clip && !h) {
            clipToBounds = true;
        } else {
            clipToBounds = false;
        }
        if (clip && h) {
            clipToOutline = true;
        }
        // Each flag is pushed to the node only when it differs from its cached value.
        if (clipToBounds != r) {
            r = clipToBounds;
            tb0.m(d, clipToBounds);
        }
        if (clipToOutline != s) {
            s = clipToOutline;
            tb0.x(d, clipToOutline);
        }
    }

    /**
     * Strategies 1 and 2 each pair a paint call with a distinct node call; any other value,
     * including the 0 used by the constructor, uses the w paint call with the z node call.
     */
    public final void O(RenderNode node, int strategy) {
        Paint paint = this.f;
        if (strategy == 1) {
            tb0.l(node, paint);
            tb0.z(node);
            return;
        }
        if (strategy == 2) {
            tb0.w(node, paint);
            tb0.B(node);
            return;
        }
        tb0.w(node, paint);
        tb0.z(node);
    }

    public final void P() {
        int strategy = this.t;
        // A blend mode other than 3 forces strategy 1 over the one set through y; for example, t=2
        // with j=3 applies strategy 2, but t=2 with j=5 applies 1.
        if (strategy == 1 || j != 3) {
            O(d, 1);
            return;
        }
        O(d, strategy);
    }

    @Override
    public final float a() {
        return i;
    }

    @Override
    public final void b() {
        tb0.C(d);
    }

    @Override
    public final void c(float value) {
        this.i = value;
        tb0.v(d, value);
    }

    @Override
    public final float d() {
        return k;
    }

    @Override
    public final void e(float value) {
        this.m = value;
        gi1.A(d, value);
    }

    @Override
    public final float f() {
        return 0.0F;
    }

    @Override
    public final void g() {
        tb0.h(d);
    }

    @Override
    public final void h() {
        gi1.v(d);
    }

    @Override
    public final long i() {
        return o;
    }

    @Override
    public final void j(long value) {
        this.n = value;
        gi1.j(d, Bits.toArgb(value));
    }

    @Override
    public final void k(Outline outline, long size) {
        tb0.k(d, outline);
        // A null outline clears h, so N falls back to bounds clipping while clipping is on.
        h = outline != null;
        N();
    }

    @Override
    public final void l() {
        Paint paint = this.f;
        if (paint == null) {
            paint = new Paint();
            this.f = paint;
        }
        // Clears any filter on the paint, then P reapplies the layer setup so the node picks up
        // the change.
        paint.setColorFilter(null);
        P();
    }

    @Override
    public final void m(float value) {
        this.k = value;
        tb0.A(d, value);
    }

    @Override
    public final void n(int blendMode) {
        this.j = blendMode;
        Paint paint = this.f;
        if (paint == null) {
            paint = new Paint();
            this.f = paint;
        }
        // The mode passes through jb2.U before reaching the paint, and P then reapplies the layer
        // with the updated paint.
        paint.setBlendMode(jb2.U(blendMode));
        P();
    }

    @Override
    public final float o() {
        return p;
    }

    /**
     * Drops the recorded content; H reports false afterwards until w records again.
     */
    @Override
    public final void p() {
        d.discardDisplayList();
    }

    @Override
    public final float q() {
        return 0.0F;
    }

    @Override
    public final void r() {
        gi1.p(d);
    }

    /**
     * Draws the recorded node onto the platform Canvas inside the given wrapper.
     */
    @Override
    public final void s(vx canvas) {
        Canvas defaultCanvas = y8.a;
        ((x8) canvas).a.drawRenderNode(d);
    }

    @Override
    public final void t(boolean clip) {
        this.q = clip;
        N();
    }

    @Override
    public final int u() {
        return t;
    }

    @Override
    public final float v() {
        return 0.0F;
    }

    @Override
    public final void w(DensityScale density, LayoutDirection layoutDirection, ai1 layer, OneArgFunction block) {
        xx scope = this.c;
        // The wrapper's previous canvas is restored after the block so other users of the shared
        // holder keep their canvas; endRecording runs even if the block throws.
        RecordingCanvas canvas = d.beginRecording();
        try {
            yx holder = this.b;
            x8 androidCanvas = holder.a;
            Canvas previousCanvas = androidCanvas.a;
            androidCanvas.a = canvas;
            // Density, direction, owning layer, the size from D and the wrapper are all set on the
            // draw context before the block runs, so the block sees them.
            tw2 drawContext = scope.i;
            drawContext.q(density);
            drawContext.r(layoutDirection);
            drawContext.j = layer;
            drawContext.s(e);
            drawContext.p(androidCanvas);
            block.a(scope);
            holder.a.a = previousCanvas;
        } finally {
            d.endRecording();
        }
    }

    /**
     * Always null; no color filter is stored, and l clears the paint's filter.
     */
    @Override
    public final ColorFilterValue x() {
        return null;
    }

    @Override
    public final void y(int strategy) {
        this.t = strategy;
        // Storing the strategy is not enough on its own; P must reapply it to the node.
        P();
    }

    @Override
    public final void z() {
        gi1.z(d);
    }
}
