package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over the lines of a text; "\n", "\r\n" and "\r" end a line. */
public final class LineIterator implements Iterator {
    private final String text;
    private int position;
    private boolean done;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        return !done;
    }

    @Override
    public final Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        int start = position;
        int end = start;
        while (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != '\r') {
            end++;
        }
        if (end >= text.length()) {
            done = true;
            position = end;
        } else if (text.charAt(end) == '\r' && end + 1 < text.length() && text.charAt(end + 1) == '\n') {
            position = end + 2;
        } else {
            position = end + 1;
        }
        return text.substring(start, end);
    }
}
