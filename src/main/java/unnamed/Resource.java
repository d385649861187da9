package unnamed;

import java.io.Closeable;

/** An open database connection that prepares statements. */
public interface Resource extends Closeable {
    SqlStatement prepare(String sql);
}
