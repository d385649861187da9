package unnamed;

import java.util.List;

/** An ordered list of groups (the track groups a player reports). */
public final class ConfigList {
    public final List items;

    public ConfigList(List items) {
        this.items = items;
    }
}
