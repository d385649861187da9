package unnamed;

import android.graphics.RenderNode;

// RenderNode calls of the graphics layer (hi1): position, pivot, elevation, camera distance,
// shadow colours and the rotations that stay at zero.
public final class gi1 {
    private gi1() {
    }

    public static void k(RenderNode node, int left, int top, int right, int bottom) {
        node.setPosition(left, top, right, bottom);
    }

    public static void i(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void q(RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }

    public static void A(RenderNode node, float elevation) {
        node.setElevation(elevation);
    }

    public static void w(RenderNode node, float cameraDistance) {
        node.setCameraDistance(cameraDistance);
    }

    public static void r(RenderNode node, int argb) {
        node.setAmbientShadowColor(argb);
    }

    public static void j(RenderNode node, int argb) {
        node.setSpotShadowColor(argb);
    }

    // The layer's rotations are always zero (its getters return 0).
    public static void v(RenderNode node) {
        node.setRotationX(0.0f);
    }

    public static void p(RenderNode node) {
        node.setRotationY(0.0f);
    }

    public static void z(RenderNode node) {
        node.setRotationZ(0.0f);
    }
}
