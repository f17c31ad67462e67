// Stand-in for WorkManager WorkDatabase_Impl (library androidx.work): the generated database, here in memory.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

/**
 * WorkManager's database, kept in memory.
 */
public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl() {
        super(SQLiteDatabase.create(null));
    }
}
