package unnamed;

/**
 * Where content of a size sits in a space, both packed as width (high 32 bits) and height (low
 * 32 bits); gives the offset packed the same way, x high and y low.
 */
public interface Aligner {
    long align(long size, long space, LayoutDirection layoutDirection);
}
