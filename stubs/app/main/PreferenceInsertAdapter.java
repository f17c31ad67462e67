// Stand-in for Room's insertion adapter of WorkManager preferences (library androidx.work, renamed into app.main): insert or replace.
package app.main;

import android.content.ContentValues;

public final class PreferenceInsertAdapter {
    public final androidx.work.impl.WorkDatabase_Impl database;

    public PreferenceInsertAdapter(androidx.work.impl.WorkDatabase_Impl database, int kind) {
        this.database = database;
    }

    public void insert(PreferenceEntry entry) {
        if (entry != null) {
            ContentValues values = new ContentValues();
            values.put("key", entry.key);
            values.put("long_value", entry.value);
            database.database.insertWithOnConflict("Preference", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
