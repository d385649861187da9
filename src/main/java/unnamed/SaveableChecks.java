package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;

/**
 * What a Bundle can hold.
 */
public final class SaveableChecks {
    private SaveableChecks() {
    }

    public static boolean canBeSaved(Object value) {
        if (value == null || value instanceof Serializable || value instanceof Parcelable
                || value instanceof CharSequence || value instanceof Bundle || value instanceof Binder
                || value instanceof Size || value instanceof SizeF) {
            return true;
        }
        if (value instanceof SparseArray) {
            SparseArray array = (SparseArray) value;
            for (int i = 0; i < array.size(); i++) {
                if (!canBeSaved(array.valueAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
