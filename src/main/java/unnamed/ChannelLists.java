package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The fixed parts of the Wi-Fi Direct channel list: the channel dialog offers FILTER (0, automatic)
 * first, then BASE (the 2.4 GHz channels 1 to 13), then the 5 GHz channels the device supports.
 */
public final class ChannelLists {
    public static final List<Integer> FILTER = Arrays.asList(0);
    public static final List<Integer> BASE = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13);

    private ChannelLists() {
    }
}
