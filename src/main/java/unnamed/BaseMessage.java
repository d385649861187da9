package unnamed;

/** A value carried in a protocol message. */
public abstract class BaseMessage {
}
