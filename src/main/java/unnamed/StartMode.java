package unnamed;

/**
 * How a coroutine starts (the first four, whose ordinals the start code switches on), and the
 * app's manual start setting.
 */
public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED,
    MANUAL
}
