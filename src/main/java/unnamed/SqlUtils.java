package unnamed;

import android.database.SQLException;

public final class SqlUtils {
    private SqlUtils() {
    }

    /** Fails with an SQLite result code and message, as the statement wrappers report errors. */
    public static void throwError(int code, String message) {
        StringBuilder text = new StringBuilder("Error code: ").append(code);
        if (message != null) {
            text.append(", message: ").append(message);
        }
        throw new SQLException(text.toString());
    }

    /** Rows changed by the last INSERT, UPDATE or DELETE on this connection. */
    public static int changedRowCount(Resource connection) {
        SqlStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
