package unnamed;

import java.util.ArrayList;

/**
 * A query on a database connection for one work spec id, by kind: 10 lists the unique names of
 * the work, 23 its tags.
 */
public final class IdLookup implements Function1 {
    public final String id;
    public final int kind;

    public IdLookup(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Resource connection = (Resource) arg;
        SqlStatement statement = connection.prepare(this.kind == 10
                ? "SELECT name FROM workname WHERE work_spec_id=?"
                : "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        try {
            statement.bindText(1, this.id);
            ArrayList<String> values = new ArrayList<>();
            while (statement.step()) {
                values.add(statement.getText(0));
            }
            return values;
        } finally {
            statement.close();
        }
    }
}
