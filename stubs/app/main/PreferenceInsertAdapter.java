// Stand-in for Room's generated insertion adapter of WorkManager preferences (library androidx.work, renamed into app.main).
package app.main;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * Inserts (or replaces) WorkManager preferences.
 */
public final class PreferenceInsertAdapter {
    public final WorkDatabase_Impl database;
    public final int kind;

    public PreferenceInsertAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(PreferenceEntry entry) {
        if (entry == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("key", entry.key);
        values.put("long_value", entry.value);
        database.database.insertWithOnConflict("Preference", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
