package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether local ADB access is approved; connecting is set while a connection attempt runs and
 * session holds the live ADB session, if any.
 */
public enum AdbState {
    READY,
    NOT_APPROVED;

    public static final AtomicBoolean connecting = new AtomicBoolean(false);
    public static volatile AdbSession session;
}
