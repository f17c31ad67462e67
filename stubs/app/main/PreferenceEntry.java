// Stand-in for WorkManager's Preference entity (library androidx.work, renamed into app.main).
package app.main;

/**
 * One WorkManager preference: a key and its long value (may be null).
 */
public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
