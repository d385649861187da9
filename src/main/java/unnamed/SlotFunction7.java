package unnamed;

/**
 * A composable slot taking five arguments plus the composer and its change flags.
 */
public interface SlotFunction7 {
    Object invoke(Object first, Boolean second, Object third, Object fourth, Object fifth, BitWriter composer, Integer changed);
}
