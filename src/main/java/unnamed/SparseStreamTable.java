/*
 * Groups five int-keyed SparseArray tables with a major and minor version set at construction;
 * listener and transport stay null until assigned later.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStreamTable {
    public final SparseArray cache;
    public final SparseArray frames;
    public final SparseArray listeners;
    public final SparseArray pendingCalls;
    public final SparseArray waiters;
    public final int majorVersion;
    public final int minorVersion;
    public TableListener listener;
    public TransportHelper transport;

    public SparseStreamTable(int majorVersion, int minorVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.pendingCalls = new SparseArray();
        this.cache = new SparseArray();
        this.waiters = new SparseArray();
        this.frames = new SparseArray();
        this.listeners = new SparseArray();
    }
}
