package unnamed;

/** Places children of the given sizes along a row or column of totalSize. */
public interface Arrangement {
    void arrange(LayoutContext context, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
