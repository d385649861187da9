/*
 * Callbacks over Placeable nodes and a LayoutContext: build a path, apply int-array results,
 * compute a long key, and read node index and size.
 */
package unnamed;

public interface ItemResolver {

    SceneSettings buildPath(Placeable[] nodes, LayoutContext context, int[] array, int a, int b);
    void applyResult(int i, LayoutContext context, int[] result, int[] dst);

    long computeKey(int a, int b, int c, boolean invertCoeffs);

    int indexOf(Placeable node);
    int sizeOf(Placeable node);
}
