package unnamed;

/** The head of a list a suspended body walks. */
public final class ListHead {
    public Object next;
}
