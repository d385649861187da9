package unnamed;

/**
 * A named logger with level checks and the message forms the library code uses.
 */
public interface Channel {
    String getName();

    boolean isTraceEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    boolean isDebugEnabled();

    void info(String str);

    void info(String str, Object obj, Object obj2);

    void infoWithArg(Object arg1, String arg2);

    void debug(String str);

    void debugFormat(String format, Object... args);

    void debugWithArg(Object arg1, String arg2);

    void trace(String format, Object... args);

    void traceWithArg(String arg1, Object arg2, Object arg3);

    void warn(String str, Object obj, Object obj2);

    void warnWithArg(Object arg1, String arg2);

    void error(Exception exception);

    void logException(String msg, Exception exception);

    void logEventUpdate(Object... items);

    void logInterrupted(InterruptedException exception);
}
