/*
 * Supplies the SupportSQLiteOpenHelper that callers use to reach the database.
 */
package app.sync;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface ConnectionProvider {
    SupportSQLiteOpenHelper getConnection();
}
