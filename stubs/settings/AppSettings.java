// Stand-in for Firebase Crashlytics Settings (library com.google.firebase:firebase-crashlytics, renamed).
package settings;

/**
 * The app's Crashlytics settings; no member of them is read.
 */
public final class AppSettings {
}
