// Stand-in for WorkManager WorkDatabase (library androidx.work, renamed members): b thread check, c/o/k transaction, m query.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public abstract class WorkDatabase {
    public final SQLiteDatabase database;

    protected WorkDatabase(SQLiteDatabase database) {
        this.database = database;
        // Only the Preference table is made here; the library's WorkDatabase schema also holds its
        // work tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL PRIMARY KEY, `long_value` INTEGER)");
    }

    public void b() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        database.beginTransaction();
    }

    public Cursor m(room.SqlQuery query, android.os.CancellationSignal signal) {
        return database.rawQuery(query.sql, query.args, signal);
    }

    public void o() {
        database.setTransactionSuccessful();
    }

    public void k() {
        database.endTransaction();
    }
}
