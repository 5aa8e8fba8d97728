/*
 * Runs a subclass's runQuery on a shared statement, then executes it as an insert, and releases
 * the statement in finally even if either step throws.
 */
package app.sync;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class TransactionRunner<T> extends SharedSQLiteStatement {
    public TransactionRunner(RoomDatabase database) {
        super(database);
    }

    public abstract void runQuery(SupportSQLiteStatement statement, T input);

    public final void runInTransaction(T input) {
        SupportSQLiteStatement connection = acquire();
        try {
            runQuery(connection, input);
            connection.executeInsert();
        } finally {
            release(connection);
        }
    }
}
