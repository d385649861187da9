package unnamed;

/**
 * Loads the native I2C library.
 */
public final class I2cNative {

  public static final int VERSION;

  static {
    // VERSION is not a compile-time constant, so reading it initialises the class and loads the
    // library. A load failure throws UnsatisfiedLinkError at that point.
    VERSION = 0;
    System.loadLibrary("xcertplay_i2c");
  }
}
