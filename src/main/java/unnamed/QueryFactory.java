/*
 * Prepares SQL statements for one database. A statement whose trimmed text starts with PRA, SEL or
 * WIT, in any letter case, becomes a BindingStatement with empty binding arrays. Any other
 * statement becomes a StatementWrapper. close closes the database.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class QueryFactory implements Resource {
    public final CoroutineFrame database;

    public QueryFactory(CoroutineFrame database) {
        database.getClass();
        this.database = database;
    }

    @Override
    public final SqlStatement prepare(String query) {
        query.getClass();
        CoroutineFrame database = this.database;
        database.getClass();
        // Only the trimmed copy is inspected; both statement types are given the original query
        // text.
        String sql = StringSearch.trim(query).toString();
        boolean useBinding = false;
        // Text shorter than three characters, such as "GO", skips the check and gets a
        // StatementWrapper.
        if (sql.length() >= 3) {
            // Locale.ROOT keeps the uppercasing the same in every locale. For example, " select 1"
            // trims and uppercases to "SEL".
            String prefix = sql.substring(0, 3).toUpperCase(Locale.ROOT);
            prefix.getClass();
            int hashCode = prefix.hashCode();
            // 79487, 81978 and 85954 are the hash codes of "PRA", "SEL" and "WIT"
            if (hashCode != 79487) {
                if (hashCode != 81978) {
                    // The equals checks reject any other prefix that happens to share one of these
                    // hash codes.
                    if (hashCode == 85954 && prefix.equals("WIT")) {
                        useBinding = true;
                    }
                } else if (prefix.equals("SEL")) {
                    useBinding = true;
                }
            } else if (prefix.equals("PRA")) {
                useBinding = true;
            }
        }
        if (useBinding) {
            BindingStatement statement = new BindingStatement(database, query);
            statement.bindingTypes = new int[0];
            statement.longBindings = new long[0];
            statement.doubleBindings = new double[0];
            statement.stringBindings = new String[0];
            statement.blobBindings = new byte[0][];
            return statement;
        }
        return new StatementWrapper(database, query);
    }

    @Override
    public final void close() throws IOException {
        database.close();
    }
}
