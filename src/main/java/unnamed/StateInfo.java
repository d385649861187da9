package unnamed;

// A state in the machine: its parent (null at a root) and whether it is on the active stack.
public final class StateInfo {
    public final CoroutineIntrinsics state;
    public StateInfo parent;
    public boolean active;

    public StateInfo(CoroutineIntrinsics state, StateInfo parent) {
        this.state = state;
        this.parent = parent;
    }

    @Override
    public final String toString() {
        return "state=" + this.state.getName() + ",active=" + this.active + ",parent=" + (this.parent == null ? "null" : this.parent.state.getName());
    }
}
