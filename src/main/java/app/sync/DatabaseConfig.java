/*
 * Holds the settings for opening a Room database, all in final fields set by the constructor, plus
 * isMigrationRequired, which decides from two ints and two of those flags.
 */
package app.sync;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseConfig {
    public final SupportSQLiteOpenHelper.Factory openHelperFactory;
    public final Context context;
    public final String name;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final List<Object> typeConverters;
    public final List<RoomDatabase.Callback> callbacks;
    public final List<AutoMigrationSpec> autoMigrationSpecs;
    public final boolean allowMainThreadQueries;
    public final boolean multiInstanceInvalidation;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;
    public final int journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;

    @SuppressLint({"LambdaLast"})
    public DatabaseConfig(Context context, String str, SupportSQLiteOpenHelper.Factory factory, RoomDatabase.MigrationContainer container, ArrayList arrayList, boolean z, int i, Executor executor, Executor executor2, boolean z2, boolean z3) {
        this.openHelperFactory = factory;
        this.context = context;
        this.name = str;
        this.migrationContainer = container;
        // The callbacks list is stored by reference, not copied, so later changes to the caller's
        // ArrayList show through this field.
        this.callbacks = arrayList;
        this.allowMainThreadQueries = z;
        // journalMode is kept as the raw int passed in; nothing here checks its range.
        this.journalMode = i;
        // Query work and transaction work get separate executors, both stored as given.
        this.queryExecutor = executor;
        this.transactionExecutor = executor2;
        // multiInstanceInvalidation is always false, and typeConverters and autoMigrationSpecs are
        // always empty, for every instance.
        this.multiInstanceInvalidation = false;
        this.requireMigration = z2;
        this.allowDestructiveMigrationOnDowngrade = z3;
        this.typeConverters = Collections.emptyList();
        this.autoMigrationSpecs = Collections.emptyList();
    }

    /**
     * With i=3, i2=2 and allowDestructiveMigrationOnDowngrade set, this returns false. With i=2,
     * i2=3, or with that flag clear, it returns requireMigration.
     */
    public final boolean isMigrationRequired(int i, int i2) {
        // Only a case where i exceeds i2 can bypass requireMigration, and only while
        // allowDestructiveMigrationOnDowngrade is set; equal values fall through to
        // requireMigration.
        if ((i > i2 ? 1 : 0) != 0 && this.allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        return this.requireMigration;
    }
}
