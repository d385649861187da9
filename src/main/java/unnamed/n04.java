package unnamed;

/** The pair of dispatchers of Defaults4.defaultPair. */
public final class n04 {
    public final q93 first;
    public final q93 second;

    public n04(q93 first, q93 second) {
        this.first = first;
        this.second = second;
    }
}
