package unnamed;

/** The log of a session, with its current state name. Messages use "{}" for the tag. */
public final class SessionChannel {
    public final String logTag;
    public volatile String state = "";

    public SessionChannel(String logTag) {
        this.logTag = logTag;
    }

    public final void setState(String state) {
        this.state = state;
        AppLog.debug(this.logTag, "state " + state);
    }

    public final void debug(String tag, String message) {
        AppLog.debug(this.logTag, message.replace("{}", tag));
    }

    public final void info(String tag, String message) {
        AppLog.info(this.logTag, message.replace("{}", tag));
    }

    public final void error(String message, String tag, Throwable error) {
        AppLog.error(this.logTag, message.replace("{}", tag) + error);
    }
}
