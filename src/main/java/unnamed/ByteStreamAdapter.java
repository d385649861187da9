/*
 * Wraps a DatabaseSource so its helper can be used as a scoped source: close() closes the helper,
 * and collect() runs the given block inside a QueryScope built from the helper's database, passing
 * the job through and returning the block's result.
 */
package unnamed;

import java.io.IOException;

public final class ByteStreamAdapter implements ScopedSource {
    public final DatabaseSource source;

    public ByteStreamAdapter(DatabaseSource source) {
        this.source = source;
    }

    @Override
    public final void close() throws IOException {
        ((DatabaseHelper) this.source.helper).close();
    }

    @Override
    public final Object collect(boolean flag, ScopeBlock block, AbstractScopedJob job) {
        DatabaseHelper helper = (DatabaseHelper) this.source.helper;
        return block.invoke(new QueryScope(new QueryFactory(helper.db())), job);
    }

}
