/*
 * Operation that rewinds a slot writer to its start by moving the gap to the end and zeroing the
 * group, slot and node positions; it refuses to run while inserts are in progress.
 */
package unnamed;

public final class BufferResetAction extends OperationBase {
    @Override
    public void process(Operands operands, NodeTreeEditor applier, ChannelSpec writer, Context2 context, Options options) {
        if (writer.insertCount != 0) {
            RuntimeChecks.fail("Cannot reset when inserting");
        }
        writer.moveGapToEnd();
        writer.currentGroup = 0;
        // With the gap at the end, capacity minus gap length spans every stored group.
        writer.currentGroupEnd = writer.capacity() - writer.gapLength;
        writer.currentSlot = 0;
        writer.currentSlotEnd = 0;
        writer.nodeCount = 0;
    }

    public BufferResetAction(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }

    public static final BufferResetAction INSTANCE = new BufferResetAction(0, 0, 3);
}
