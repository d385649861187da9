/*
 * Holds a shared default AirConfig and creates a StaticLoader when the class initializes.
 */
package unnamed;

public abstract class ConfigHolder2 {
    public static final AirConfig defaultConfig = new AirConfig(29);

    static {
        new StaticLoader();
    }
}
