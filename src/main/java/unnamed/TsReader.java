package unnamed;

import android.util.SparseArray;

/**
 * State of a transport stream read: the section or payload reader of each PID, the number of
 * program map tables announced, and the mode (2 keeps the PAT reader on PID 0).
 */
public final class TsReader {
    public final SparseArray readers = new SparseArray();
    public final int mode;
    public int pmtCount;

    public TsReader(int mode) {
        this.mode = mode;
    }
}
