package unnamed;

/** A flow that can merge a following buffer or context change into itself instead of adding a stage. */
public interface ChannelFlowSource extends FusedFlow {
    FusedFlow fuse(CoroutineContext2 context, int capacity, BufferOverflow onBufferOverflow);
}
