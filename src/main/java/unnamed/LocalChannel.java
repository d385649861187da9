package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A logger handed out before logging is set up. Until a real logger is set as target, calls are
 * recorded as events in the shared queue; a channel made after setup (started) drops them.
 */
public final class LocalChannel implements Channel {
    public final String name;
    public final LinkedBlockingQueue queue;
    public final boolean createdPostInitialization;
    public volatile Channel target;
    public QueueLogger recorder;

    public LocalChannel(String name, LinkedBlockingQueue queue, boolean createdPostInitialization) {
        this.name = name;
        this.queue = queue;
        this.createdPostInitialization = createdPostInitialization;
    }

    public final Channel delegate() {
        Channel current = this.target;
        if (current != null) {
            return current;
        }
        if (this.createdPostInitialization) {
            return NoOpChannel.INSTANCE;
        }
        if (this.recorder == null) {
            QueueLogger logger = new QueueLogger();
            logger.source = this;
            logger.name = this.name;
            logger.queue = this.queue;
            this.recorder = logger;
        }
        return this.recorder;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isTraceEnabled() {
        return delegate().isTraceEnabled();
    }

    @Override
    public final boolean isInfoEnabled() {
        return delegate().isInfoEnabled();
    }

    @Override
    public final boolean isWarnEnabled() {
        return delegate().isWarnEnabled();
    }

    @Override
    public final boolean isErrorEnabled() {
        return delegate().isErrorEnabled();
    }

    @Override
    public final boolean isDebugEnabled() {
        return delegate().isDebugEnabled();
    }

    @Override
    public final void info(String str) {
        delegate().info(str);
    }

    @Override
    public final void info(String str, Object obj, Object obj2) {
        delegate().info(str, obj, obj2);
    }

    @Override
    public final void infoWithArg(Object arg1, String arg2) {
        delegate().infoWithArg(arg1, arg2);
    }

    @Override
    public final void debug(String str) {
        delegate().debug(str);
    }

    @Override
    public final void debugFormat(String format, Object... args) {
        delegate().debugFormat(format, args);
    }

    @Override
    public final void debugWithArg(Object arg1, String arg2) {
        delegate().debugWithArg(arg1, arg2);
    }

    @Override
    public final void trace(String format, Object... args) {
        delegate().trace(format, args);
    }

    @Override
    public final void traceWithArg(String arg1, Object arg2, Object arg3) {
        delegate().traceWithArg(arg1, arg2, arg3);
    }

    @Override
    public final void warn(String str, Object obj, Object obj2) {
        delegate().warn(str, obj, obj2);
    }

    @Override
    public final void warnWithArg(Object arg1, String arg2) {
        delegate().warnWithArg(arg1, arg2);
    }

    @Override
    public final void error(Exception exception) {
        delegate().error(exception);
    }

    @Override
    public final void logException(String msg, Exception exception) {
        delegate().logException(msg, exception);
    }

    @Override
    public final void logEventUpdate(Object... items) {
        delegate().logEventUpdate(items);
    }

    @Override
    public final void logInterrupted(InterruptedException exception) {
        delegate().logInterrupted(exception);
    }

    // Discards everything; every level reports disabled.
    public static final class NoOpChannel implements Channel {
        public static final NoOpChannel INSTANCE = new NoOpChannel();

        @Override
        public final String getName() {
            return "NOP";
        }

        @Override
        public final boolean isTraceEnabled() {
            return false;
        }

        @Override
        public final boolean isInfoEnabled() {
            return false;
        }

        @Override
        public final boolean isWarnEnabled() {
            return false;
        }

        @Override
        public final boolean isErrorEnabled() {
            return false;
        }

        @Override
        public final boolean isDebugEnabled() {
            return false;
        }

        @Override
        public final void info(String str) {
        }

        @Override
        public final void info(String str, Object obj, Object obj2) {
        }

        @Override
        public final void infoWithArg(Object arg1, String arg2) {
        }

        @Override
        public final void debug(String str) {
        }

        @Override
        public final void debugFormat(String format, Object... args) {
        }

        @Override
        public final void debugWithArg(Object arg1, String arg2) {
        }

        @Override
        public final void trace(String format, Object... args) {
        }

        @Override
        public final void traceWithArg(String arg1, Object arg2, Object arg3) {
        }

        @Override
        public final void warn(String str, Object obj, Object obj2) {
        }

        @Override
        public final void warnWithArg(Object arg1, String arg2) {
        }

        @Override
        public final void error(Exception exception) {
        }

        @Override
        public final void logException(String msg, Exception exception) {
        }

        @Override
        public final void logEventUpdate(Object... items) {
        }

        @Override
        public final void logInterrupted(InterruptedException exception) {
        }
    }
}
