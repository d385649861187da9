package unnamed;

/** The Android SDK level, read by reflection; null when not running on Android. */
public final class SdkVersion {
    public static final Integer current = read();

    private static Integer read() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }

    private SdkVersion() {
    }
}
