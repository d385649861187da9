package unnamed;

import java.text.BreakIterator;
import java.util.Arrays;

/**
 * Two uses share this class. As a timestamp queue, values are kept in timestamp order and get
 * polls the latest value at or before a time, dropping it and anything older. As editable text,
 * it holds characters (length, charAt, replace) and finds word boundaries around an offset
 * (following, preceding; -1 past either end).
 */
public final class TimestampMap implements CharSequence {
    public long[] timestamps;
    public Object[] values;
    public int first;
    public int size;
    public final StringBuilder text = new StringBuilder();
    private BreakIterator boundaries;

    public TimestampMap(int capacity, byte unused) {
        this.timestamps = new long[capacity];
        this.values = new Object[capacity];
    }

    /** Appends value at timestamp; an earlier timestamp than the newest clears the queue first. */
    public final synchronized void add(long timestamp, Object value) {
        if (size > 0 && timestamp <= timestamps[(first + size - 1) % timestamps.length]) {
            Arrays.fill(values, null);
            first = 0;
            size = 0;
        }
        if (size == values.length) {
            int capacity = values.length * 2;
            long[] newTimestamps = new long[capacity];
            Object[] newValues = new Object[capacity];
            for (int i = 0; i < size; i++) {
                int index = (first + i) % values.length;
                newTimestamps[i] = timestamps[index];
                newValues[i] = values[index];
            }
            timestamps = newTimestamps;
            values = newValues;
            first = 0;
        }
        int index = (first + size) % values.length;
        timestamps[index] = timestamp;
        values[index] = value;
        size++;
    }

    /** The value with the greatest timestamp not after the given one, or null; older values are dropped. */
    public final synchronized Object get(long timestamp) {
        Object result = null;
        while (size > 0 && timestamps[first] <= timestamp) {
            result = values[first];
            values[first] = null;
            first = (first + 1) % values.length;
            size--;
        }
        return result;
    }

    @Override
    public final int length() {
        return text.length();
    }

    @Override
    public final char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    public final void replace(int start, int end, String replacement) {
        text.replace(start, end, replacement);
        boundaries = null;
    }

    private BreakIterator boundaries() {
        BreakIterator iterator = boundaries;
        if (iterator == null) {
            iterator = BreakIterator.getWordInstance();
            iterator.setText(text.toString());
            boundaries = iterator;
        }
        return iterator;
    }

    public final int following(int offset) {
        if (offset >= text.length()) {
            return -1;
        }
        int next = boundaries().following(offset);
        return next == BreakIterator.DONE ? -1 : next;
    }

    public final int preceding(int offset) {
        if (offset <= 0) {
            return -1;
        }
        int previous = boundaries().preceding(Math.min(offset, text.length()));
        return previous == BreakIterator.DONE ? -1 : previous;
    }

    @Override
    public final String toString() {
        return text.toString();
    }
}
