package unnamed;

/** Gesture timing and size settings: minimum touch target size, touch slop, tap and long-press delays. */
public interface ItemSizing {
    long getDefaultSize();

    float getScale2();

    long getShortDelay();

    long getLongDelay();
}
