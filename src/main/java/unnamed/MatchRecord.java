package unnamed;

/** One step of a matched path: the index reached, with the source info and value when kept. */
public final class MatchRecord {
    public final int index;
    public final Object source;
    public final Object value;

    public MatchRecord(int index, Object source, Object value) {
        this.index = index;
        this.source = source;
        this.value = value;
    }

    @Override
    public final String toString() {
        return "MatchRecord(index=" + this.index + ", source=" + this.source + ", value=" + this.value + ')';
    }
}
