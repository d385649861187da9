package unnamed;

import java.util.Map;

/**
 * Scope in which a node measures its children and reports its own size.
 */
public interface LayoutContext extends LayoutScope {
    /**
     * The measure result of a node [width] by [height] with the given alignment lines, whose
     * children [placementBlock] places.
     */
    SceneSettings layout(int width, int height, Map alignmentLines, Object placementBlock);
}
