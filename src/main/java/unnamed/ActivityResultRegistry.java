package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity-result bookkeeping of one activity: the request code of each key both ways, the
 * keys launched and not yet answered, the callbacks of started owners, the lifecycle entries per
 * key, and results that came while no callback was registered (parsed ones in pendingResults,
 * raw ActivityResults in pendingResultBundle).
 */
public final class ActivityResultRegistry {
    public final HashMap requestCodeToKey = new HashMap();
    public final HashMap keyToRequestCode = new HashMap();
    public final HashMap lifecycleCallbacks = new HashMap();
    public final ArrayList registeredKeys = new ArrayList();
    public final HashMap callbacks = new HashMap();
    public final HashMap pendingResults = new HashMap();
    public final Bundle pendingResultBundle = new Bundle();
}
