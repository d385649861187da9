package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * The saved-state registry of one owner: the providers by key, the state restored at creation
 * (each key consumed once), whether restoring has happened and whether saving is still allowed.
 */
public final class SavedStateStore {
    public final Object lock = new Object();
    public final LinkedHashMap<String, StateProvider> providers = new LinkedHashMap<>();
    public Bundle restoredState;
    public boolean restored;
    public boolean canSave = true;
}
