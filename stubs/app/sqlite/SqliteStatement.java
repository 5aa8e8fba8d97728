// Stand-in for androidx.sqlite's SupportSQLiteStatement under its renamed package, as app/sync's
// lambda groups cast to it: the served interface itself.
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface SqliteStatement extends SupportSQLiteStatement {
}
