// Stand-in for WorkManager WorkDatabase_Impl (library androidx.work): the database, kept in memory.
package androidx.work.impl;

public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl() {
        super(android.database.sqlite.SQLiteDatabase.create(null));
    }
}
