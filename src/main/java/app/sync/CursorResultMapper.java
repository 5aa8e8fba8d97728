/*
 * Maps database results according to kind, which is fixed at construction: 0 returns the rows
 * changed by an update or delete statement, 1 reads a long from the cursor's next row, and any
 * other value reports whether the cursor has rows. installerName does not depend on kind.
 */
package app.sync;

import android.content.Context;
import android.database.Cursor;

import com.google.firebase.FirebaseCommonRegistrar;

import app.arch.Transform;
import app.events.CursorMapper;
import app.query.Queries;
import app.sqlite.SqliteStatement;
import app.version.VersionSource;

public final class CursorResultMapper implements Transform, CursorMapper.Mapper, VersionSource.CursorFilter {
    public final int kind;

    public CursorResultMapper(int i) {
        this.kind = i;
    }

    @Override
    public final String installerName(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A missing installer becomes an empty string, and every slash becomes an underscore.
        return installerPackageName != null ? installerPackageName.replace('/', '_') : "";
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SqliteStatement) obj).executeUpdateDelete();
            case 1: {
                Cursor cursor = (Cursor) obj;
                Queries queries = CursorMapper.QUERIES;
                // Reads column 0 of the next row only; with no row left it returns 0 rather than
                // null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                Queries queries = CursorMapper.QUERIES;
                return Boolean.valueOf(cursor.getCount() > 0);
            }
        }
    }
}
