// Stand-in for Firebase Crashlytics Settings (library com.google.firebase:firebase-crashlytics, renamed); no member is read.
package settings;

public final class AppSettings {
}
