package unnamed;

/** One resolved typeface kept by a text layout host, linked to the ones kept before it. */
public final class StateLink {
    public final ResolvedTypeface result;
    public final StateLink next;
    public final Object value;

    public StateLink(ResolvedTypeface result, StateLink next) {
        this.result = result;
        this.next = next;
        this.value = result.value;
    }
}
