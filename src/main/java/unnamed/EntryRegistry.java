/*
 * Holds one mutable, publicly shared map from string keys to track display descriptors.
 */
package unnamed;

import java.util.HashMap;

public final class EntryRegistry {
    public final HashMap<String, TrackDisplayDescriptor> map = new HashMap<>();
}
