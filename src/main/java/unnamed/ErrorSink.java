package unnamed;

/** Something that is closed with the error that ended it, or null for a normal end. */
public interface ErrorSink {
    boolean closeWith(Throwable cause);
}
