package unnamed;

import android.util.Log;

/** Reports a value that no branch of a switch handles; the caller then returns. */
public final class BranchErrors {
    public static void noBranchMatched() {
        Log.w("BranchErrors", "no branch matched", new IllegalStateException("no branch matched"));
    }
}
