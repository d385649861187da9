/*
 * Picks one RandomSource when the class loads: LegacyCompat when SdkVersion.current is known and
 * below 34, and ThreadLocalRandomFactory otherwise.
 */
package unnamed;

public abstract class PlatformCompat
{
    public static final RandomSource PLATFORM;
    
    static {
        final Integer a = SdkVersion.current;
        // A null version counts as new and selects ThreadLocalRandomFactory.
        final RandomSource platform = (a != null && a.intValue() < 34) ? new LegacyCompat() : new ThreadLocalRandomFactory();
        PLATFORM = platform;
    }

    public PlatformCompat() {}

    public PlatformCompat(int i) {}
}
