package unnamed;

import java.util.ArrayList;

/** A list of recorded operations with their operands, applied in order and then cleared. */
public final class ProcessingEngine {
    public final ArrayList<OperationBase> operations = new ArrayList<>();
    public final ArrayList<Operands> operands = new ArrayList<>();

    public final void run(NodeTreeEditor applier, ChannelSpec writer, Context2 context, Options options) {
        try {
            for (int i = 0; i < this.operations.size(); i++) {
                this.operations.get(i).process(this.operands.get(i), applier, writer, context, options);
            }
        } finally {
            this.operations.clear();
            this.operands.clear();
        }
    }
}
