package unnamed;

/**
 * A work database update that returns how many rows it changed, by kind: 7 marks every unfinished
 * work spec as not yet handed to a scheduler, so that the schedulers take it again.
 */
public final class CountProvider implements Function1 {
    public final int kind;

    public CountProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Resource connection = (Resource) arg;
        // States 2, 3 and 5 are succeeded, failed and cancelled.
        SqlStatement statement = connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");
        try {
            statement.step();
            return SqlUtils.changedRowCount(connection);
        } finally {
            statement.close();
        }
    }
}
