// Stand-in for WorkManager's Preference entity (library androidx.work, renamed into app.main): key and long value.
package app.main;

public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
