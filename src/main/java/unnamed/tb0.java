package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;

// RenderNode calls of the graphics layer (hi1), kept apart from it: scale, alpha, clipping,
// outline, pivot reset, compositing and the translations that stay at zero.
public final class tb0 {
    private tb0() {
    }

    public static void A(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    public static void i(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }

    public static void v(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void m(RenderNode node, boolean clipToBounds) {
        node.setClipToBounds(clipToBounds);
    }

    public static void x(RenderNode node, boolean clipToOutline) {
        node.setClipToOutline(clipToOutline);
    }

    public static void k(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

    public static void D(RenderNode node) {
        node.resetPivot();
    }

    // Offscreen compositing: the node draws into its own layer with the paint.
    public static void l(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(true, paint);
    }

    public static void w(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(false, paint);
    }

    public static void z(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void B(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    // The layer's translations are always zero (its getters return 0).
    public static void C(RenderNode node) {
        node.setTranslationX(0.0f);
    }

    public static void h(RenderNode node) {
        node.setTranslationY(0.0f);
    }
}
