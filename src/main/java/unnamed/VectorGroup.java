/*
 * Describes a vector drawing group: a name, rotation about a pivot, scale, translation, clip path
 * data and a mutable list of children that starts empty. The constructor takes a bitmask, and each
 * set bit replaces the matching argument with its default value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VectorGroup {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final List clipPathData;
    public final ArrayList children;

    /** Each set bit of {@code defaults} replaces the matching argument with its default value. */
    public VectorGroup(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY,
            float translationX, float translationY, List clipPathData, int defaults) {
        // Bit 1 gives an empty name. For example, defaults 48 (16 + 32) forces both scales to 1.0
        // and keeps every other argument as passed.
        if ((defaults & 1) != 0) {
            name = "";
        }
        if ((defaults & 2) != 0) {
            rotation = 0.0f;
        }
        if ((defaults & 4) != 0) {
            pivotX = 0.0f;
        }
        if ((defaults & 8) != 0) {
            pivotY = 0.0f;
        }
        if ((defaults & 16) != 0) {
            // The scale defaults are 1.0, which leaves size unchanged; the other numeric defaults
            // are 0.
            scaleX = 1.0f;
        }
        if ((defaults & 32) != 0) {
            scaleY = 1.0f;
        }
        if ((defaults & 64) != 0) {
            translationX = 0.0f;
        }
        if ((defaults & 128) != 0) {
            translationY = 0.0f;
        }
        // Bit 256 replaces the clip path data with the shared EmptyItems instance.
        if ((defaults & 256) != 0) {
            int defaultsMarker = VectorDefaults.marker;
            clipPathData = EmptyItems.INSTANCE;
        }
        // children always starts as a new empty list for each group, independent of any argument.
        ArrayList arrayList = new ArrayList<>();
        this.name = name;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.clipPathData = clipPathData;
        this.children = arrayList;
    }
}
