package unnamed;

/** Checks and journal writes shared by the apply and restore commands. */
public final class RollbackHandler {
    public final ComposableFunctions functions;
    public final JournalStore journal;
    public final Flag probe;

    public RollbackHandler(ComposableFunctions functions, JournalStore journal, Flag probe) {
        this.functions = functions;
        this.journal = journal;
        this.probe = probe;
    }

    /**
     * Null when the command may go on with the record: it must be the record of id, made under the
     * current firmware, and no cancel may be pending. Otherwise the result to report.
     */
    public final Result5 require(JournalStore record, String id) {
        if (id == null || !id.equals(record.key)) {
            return new Result5(Status.DRIFT, id, 4);
        }
        if (!String.valueOf(functions.firmware).equals(record.source)) {
            return new Result5(Status.FIRMWARE_CHANGED, id, true);
        }
        if ((Boolean) probe.provide()) {
            return new Result5(Status.CANCELLED, id, true);
        }
        return null;
    }

    public final boolean write(JournalStore record) {
        return journal.write(record);
    }
}
