package config;

/**
 * Build-time values of the app. BackgroundTask reads apiLevel only to make sure the class is
 * initialised before it talks to the panel.
 */
public final class AppConfig {

    /** Version of the panel API this build speaks. */
    public static int apiLevel = 1;

    private AppConfig() {
    }
}
