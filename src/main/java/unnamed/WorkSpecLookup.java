package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/** Run in a transaction: puts the work's tags into tags and gives its spec, or null. */
public final class WorkSpecLookup implements Callable {
    public final WorkStoreManager processor;
    public final List tags;
    public final String id;

    public WorkSpecLookup(WorkStoreManager processor, List tags, String id) {
        this.processor = processor;
        this.tags = tags;
        this.id = id;
    }

    @Override
    public final Object call() {
        this.tags.addAll((List) DbOps.runQuery(this.processor.database, true, false, new IdLookup(this.id, 23)));
        return DbOps.runQuery(this.processor.database, true, false, new WorkDatabaseTask(this.id, 12));
    }
}
