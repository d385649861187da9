/*
 * Static pass-through that discards the display list of the given RenderNode.
 */
package unnamed;

import android.view.RenderNode;

/**
 * Helper for {@link RenderNode}
 */
public abstract class RenderNodeHelper {

    public static void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
