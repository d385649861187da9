package unnamed;

/**
 * Maps layout nodes to indices, sizes, keys and resolved paths.
 */
public interface ItemResolver {

    SceneSettings buildPath(xu2[] nodes, LayoutContext context, int[] array, int a, int b);
    void applyResult(int i, LayoutContext context, int[] result, int[] dst);

    long computeKey(int a, int b, int c, boolean invertCoeffs);

    int indexOf(xu2 node);
    int sizeOf(xu2 node);
}
