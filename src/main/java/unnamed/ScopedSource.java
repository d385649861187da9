package unnamed;

import java.io.Closeable;

/** A source of database connections: collect runs block with a connection (read-only or not). */
public interface ScopedSource extends Closeable {
    Object collect(boolean readOnly, ScopeBlock block, AbstractScopedJob job);
}
