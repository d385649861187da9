/*
 * Returns fixed sizing values: default size 0, scale 16, short delay 300 and long delay 400.
 */
package unnamed;

public final class FixedTimingConfig implements ItemSizing {
    @Override
    public final long getDefaultSize() {
        return 0L;
    }

    @Override
    public final float getScale2() {
        return 16.0f;
    }

    @Override
    public final long getShortDelay() {
        return 300L;
    }

    @Override
    public final long getLongDelay() {
        return 400L;
    }
}
