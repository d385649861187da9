/*
 * Computes each child's start offset along one axis from the child sizes and the total size, and
 * writes the offsets into an array the caller supplies. The mode picks start packing, end packing,
 * or packing that follows the layout direction.
 */
package unnamed;

public final class ArrangementStrategy implements Arrangement {
    public final int mode;

    public ArrangementStrategy(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void arrange(final LayoutContext context, final int totalSize, final int[] sizes, final LayoutDirection layoutDirection, final int[] outPositions) {
        switch (this.mode) {
            default: {
                // Any mode other than 0 or 1 lands here. Left to right packs from 0 in item order,
                // so sizes {10, 20} give {0, 10}.
                if (layoutDirection == LayoutDirection.Ltr) {
                    int x = 0;
                    for (int length = sizes.length, i = 0, i2 = 0; i < length; ++i, ++i2) {
                        final int n = sizes[i];
                        outPositions[i2] = x;
                        x += n;
                    }
                } else {
                    int index = 0;
                    for (int length = sizes.length, i3 = 0; i3 < length; ++i3) {
                        index += sizes[i3];
                    }
                    // This is the free space before the packed block: sizes {10, 20} in a total of
                    // 50 start at 20.
                    index = totalSize - index;
                    // Right to left: place from the last item backwards.
                    for (int j = sizes.length - 1; -1 < j; --j) {
                        final int size = sizes[j];
                        // The last item gets the lowest offset, so the example yields {40, 20} and
                        // the first item ends at the right edge.
                        outPositions[j] = index;
                        index += size;
                    }
                    break;
                }
                break;
            }
            case 1: {
                int index = 0;
                for (int length2 = sizes.length, k = 0; k < length2; ++k) {
                    index += sizes[k];
                }
                // Mode 1 packs to the end in item order whatever the direction, so {10, 20} in 50
                // give {20, 30}.
                index = totalSize - index;
                for (int length3 = sizes.length, l = 0, i4 = 0; l < length3; ++l, ++i4) {
                    final int n2 = sizes[l];
                    outPositions[i4] = index;
                    index += n2;
                }
                break;
            }
            case 0: {
                int y = 0;
                for (int length4 = sizes.length, m = 0, i5 = 0; m < length4; ++m, ++i5) {
                    final int n3 = sizes[m];
                    outPositions[i5] = y;
                    y += n3;
                }
                break;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            default: {
                return "Arrangement#Start";
            }
            case 1: {
                return "AbsoluteArrangement#Right";
            }
            case 0: {
                return "AbsoluteArrangement#Left";
            }
        }
    }
}
