package unnamed;

/**
 * A parsed hotspot join status: the state, the repair id (a UUID, or null) and the last flag.
 */
public final class HotspotJoinResult {
    public final HotspotJoinState state;
    public final String repairId;
    public final boolean flag;

    public HotspotJoinResult(HotspotJoinState state, String repairId, boolean flag) {
        this.state = state;
        this.repairId = repairId;
        this.flag = flag;
    }

    @Override
    public final String toString() {
        return "HotspotJoinResult(state=" + this.state + ", repairId=" + this.repairId + ", flag=" + this.flag + ")";
    }
}
