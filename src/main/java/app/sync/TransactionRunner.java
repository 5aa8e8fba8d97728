package app.sync;

import app.sqlite.SqliteStatement;

public abstract class TransactionRunner<T> extends BaseTransaction {
    public TransactionRunner(BaseDatabase database) {
        super(database);
    }

    public abstract void runQuery(SqliteStatement statement, T input);

    /**
     * The statement is passed to finish even when runQuery or the insert throws.
     */
    public final void runInTransaction(T input) {
        SqliteStatement connection = getConnection();
        try {
            runQuery(connection, input);
            connection.executeInsert();
        } finally {
            finish(connection);
        }
    }
}
