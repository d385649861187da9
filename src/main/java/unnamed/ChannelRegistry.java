package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The channels of one owner, with the telephony state each device (by ChannelKey) last reported. */
public final class ChannelRegistry {
    public final Object owner;
    public final Map telephonyStates = new HashMap();

    public ChannelRegistry(Object owner) {
        this.owner = owner;
    }
}
