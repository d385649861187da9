package unnamed;

/** Takes the values of a flow, one at a time; emit may suspend until the value is taken. */
public interface ValueEmitter {
    Object emit(Object value, CompletionCallback completion);
}
