package app.sync;

import app.sqlite.SqliteConnection;

/**
 * Supplies the SqliteConnection that statements run on.
 */
public interface ConnectionProvider {
    SqliteConnection getConnection();
}
