package unnamed;

import java.util.Vector;

/**
 * A bounded log of recent records: entries holds at most capacity of them, cursor is where the
 * next one overwrites once it is full. kind is the value its maker passed.
 */
public final class TransportHelper {
    public final int kind;
    public Vector entries;
    public int capacity;
    public int cursor;

    public TransportHelper(int kind) {
        this.kind = kind;
    }

    public final synchronized void add(Object record) {
        if (this.entries.size() < this.capacity) {
            this.entries.add(record);
            return;
        }
        this.entries.set(this.cursor, record);
        this.cursor = (this.cursor + 1) % this.capacity;
    }
}
