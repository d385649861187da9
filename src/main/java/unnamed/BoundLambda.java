package unnamed;

/**
 * A function bound to one string, by kind: 8 maps a permission to the shell command that grants
 * it to the package [value]; 17 tells, on a database connection, whether the work spec [value]
 * is still unfinished.
 */
public final class BoundLambda implements Function1 {
    public final String value;
    public final int kind;

    public BoundLambda(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 8) {
            return ((GrantCheck) arg).grantCommand(value);
        }
        Resource connection = (Resource) arg;
        // States 2, 3 and 5 (succeeded, failed, cancelled) are finished.
        SqlStatement statement = connection.prepare("SELECT COUNT(*)>0 FROM workspec WHERE id=? AND state NOT IN (2, 3, 5)");
        try {
            statement.bindText(1, value);
            return statement.step() && (int) statement.getLong(0) != 0;
        } finally {
            statement.close();
        }
    }
}
