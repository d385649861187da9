package unnamed;

/**
 * Shared by three callers: a ring queue of longs (elements, readIndex, writeIndex, size, mask,
 * poll), an editing buffer over a TimestampMap text with a selection (charAt, delete), and a
 * holder of a coroutine context with the offset it starts from.
 */
public class Dispatcher3 {
    public Object elements;
    public int readIndex;
    public int writeIndex;
    public int size;
    public int mask;

    public Object text;
    public int selectionStart;
    public int selectionEnd;

    public Object context;
    public Object offset;

    public Dispatcher3(int capacity) {
        int size = Integer.bitCount(capacity) == 1 ? capacity : Integer.highestOneBit(capacity) << 1;
        this.elements = new long[size];
        this.mask = size - 1;
        this.writeIndex = -1;
    }

    public Dispatcher3(Object context, Object offset) {
        this.context = context;
        this.offset = offset;
        this.text = new TimestampMap(0, (byte) 0);
    }

    /** Removes and returns the oldest value. The queue must not be empty. */
    public final long poll() {
        if (size == 0) {
            throw new java.util.NoSuchElementException();
        }
        long value = ((long[]) elements)[readIndex];
        readIndex = (readIndex + 1) & mask;
        size--;
        return value;
    }

    public final char charAt(int index) {
        return ((TimestampMap) text).charAt(index);
    }

    /** Deletes [start, end) and moves the selection as the removed text shifts it. */
    public final void delete(int start, int end) {
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        ((TimestampMap) text).replace(from, to, "");
        selectionStart = shift(selectionStart, from, to);
        selectionEnd = shift(selectionEnd, from, to);
    }

    private static int shift(int position, int from, int to) {
        if (position <= from) {
            return position;
        }
        if (position >= to) {
            return position - (to - from);
        }
        return from;
    }
}
