package unnamed;

// A flow that can absorb a following buffer or context change instead of adding a stage.
public interface FusibleDataFlow extends DataFlow {
    DataFlow fuse(CoroutineContext2 context, int capacity, OverflowStrategy overflow);
}
