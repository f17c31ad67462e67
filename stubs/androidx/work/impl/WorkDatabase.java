// Stand-in for WorkManager WorkDatabase (library androidx.work, renamed members): the database of WorkManager's own state.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import room.SqlQuery;

/**
 * WorkManager's database; it holds the Preference table. b checks the thread, c/o/k begin,
 * mark successful and end a transaction, m runs a query.
 */
public abstract class WorkDatabase {
    public final SQLiteDatabase database;
    public boolean allowMainThreadQueries;

    protected WorkDatabase(SQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
    }

    /** Refuses to run on the main thread unless that was allowed. */
    public void b() {
        if (!allowMainThreadQueries && android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        database.beginTransaction();
    }

    public Cursor m(SqlQuery query, CancellationSignal signal) {
        return database.rawQuery(query.sql, query.args, signal);
    }

    public void o() {
        database.setTransactionSuccessful();
    }

    public void k() {
        database.endTransaction();
    }
}
