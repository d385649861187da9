/*
 * Loading this class sets the log level to 0 and initializes the default device audio manager,
 * once per class load.
 */
package unnamed;

public abstract class LogInit {
  public static final int LOG_LEVEL;

  static {
    LOG_LEVEL = 0;
    DeviceAudioManager.DEFAULT.init();
  }
}
