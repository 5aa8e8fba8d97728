package app.sync;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.migration.MigrationSpec;
import app.sqlite.SqliteConnection;

public final class DatabaseConfig {
    public final SqliteConnection.Factory openHelperFactory;
    public final Context context;
    public final String name;
    public final BaseDatabase.MigrationContainer migrationContainer;
    public final List<Object> typeConverters;
    public final List<BaseDatabase.Callback> migrationList;
    public final List<MigrationSpec> autoMigrationSpecs;
    public final boolean allowDestructiveMigration;
    public final boolean multiInstanceInvalidation;
    public final boolean requireMigration;
    public final boolean allowMainThreadQueries;
    public final int version;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;

    @SuppressLint({"LambdaLast"})
    public DatabaseConfig(Context context, String str, SqliteConnection.Factory factory, BaseDatabase.MigrationContainer container, ArrayList arrayList, boolean z, int i, Executor executor, Executor executor2, boolean z2, boolean z3) {
        this.openHelperFactory = factory;
        this.context = context;
        this.name = str;
        this.migrationContainer = container;
        // Keeps the passed list itself rather than a copy.
        this.migrationList = arrayList;
        this.allowDestructiveMigration = z;
        this.version = i;
        this.queryExecutor = executor;
        this.transactionExecutor = executor2;
        // requireMigration is always false, and typeConverters and autoMigrationSpecs are always
        // empty, for every instance.
        this.requireMigration = false;
        this.multiInstanceInvalidation = z2;
        this.allowMainThreadQueries = z3;
        this.typeConverters = Collections.emptyList();
        this.autoMigrationSpecs = Collections.emptyList();
    }

    /**
     * With i=3, i2=2 and allowMainThreadQueries set, this returns false. With i=2, i2=3, or with
     * that flag clear, it returns multiInstanceInvalidation.
     */
    public final boolean isDowngradeAllowed(int i, int i2) {
        if ((i > i2 ? 1 : 0) != 0 && this.allowMainThreadQueries) {
            return false;
        }
        return this.multiInstanceInvalidation;
    }
}
