/*
 * Mutable holder of a completion flag and three int values: size, capacity and index.
 */
package unnamed;

public final class ParseState {
    public boolean complete;
    public int size;
    public int capacity;
    public int index;
}
