package unnamed;

/**
 * Settings read from Java system properties.
 */
public final class SystemProps {
    private SystemProps() {
    }

    /**
     * The long value of [name], or [defaultValue] when it is not set. A value that is not a number
     * or lies outside [min, max] is a configuration error.
     */
    public static long getLong(String name, long defaultValue, long min, long max) {
        String value;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
