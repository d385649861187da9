package unnamed;

import java.util.ArrayList;

/**
 * The ENQUEUED work specs that may go to the schedulers, oldest enqueue first, by kind: 3 those
 * with content uri triggers not yet scheduled; 8 those not yet scheduled, up to the free slots of
 * the limited schedulers (20 at once); 6 all of them, up to 200, for the other schedulers.
 */
public final class SpecQuery implements Function1 {
    public final int kind;

    public SpecQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Resource connection = (Resource) arg;
        String sql;
        switch (this.kind) {
            case 3:
                sql = "SELECT id FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time";
                break;
            case 6:
                sql = "SELECT id FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT 200";
                break;
            default:
                sql = "SELECT id FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(20-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))";
                break;
        }
        ArrayList<String> ids = new ArrayList<>();
        SqlStatement statement = connection.prepare(sql);
        try {
            while (statement.step()) {
                ids.add(statement.getText(0));
            }
        } finally {
            statement.close();
        }
        // Each spec is read whole by the spec-by-id query.
        ArrayList<WorkSpec2> specs = new ArrayList<>();
        for (String id : ids) {
            WorkSpec2 spec = (WorkSpec2) new WorkDatabaseTask(id, 12).invoke(connection);
            if (spec != null) {
                specs.add(spec);
            }
        }
        return specs;
    }
}
