package app.state;

import java.util.ArrayList;

/**
 * Process-wide state shared by the screens: the list and index the players play from, the
 * episode list, the home banner rotation, the start-up configuration's update and link values,
 * and the flags the settings screens leave for the next screen.
 */
public final class AppState {

    private AppState() {
    }

    /** True when the panel reports a newer version than this build (start-up configuration). */
    public static Boolean updateAvailable = Boolean.FALSE;
    /** Version code of the newest build the panel offers; 0 when unknown. */
    public static int latestVersionCode = 0;
    /** Where the newer build can be fetched; empty when none. */
    public static String updateUrl = "";

    /** Set when a setting needs the settings screen to be rebuilt on return. */
    public static Boolean restartPending = Boolean.FALSE;
    /** Set while the settings screen is being recreated. */
    public static Boolean recreating = Boolean.FALSE;
    /** Set after the UI settings were saved, so the home screen applies them. */
    public static Boolean uiSettingsChanged = Boolean.FALSE;

    /** The channels (or stations) the player steps through; refilled in place by the openers. */
    public static final ArrayList liveStreams = new ArrayList();
    /** Index into {@link #liveStreams} of the item being played. */
    public static int position = 0;

    /** The episodes of the season being played. */
    public static final ArrayList episodeList = new ArrayList();
    /** Index into {@link #episodeList} of the episode being played. */
    public static int episodePosition = 0;

    /** Banner items rotated on the movie home screen. */
    public static final ArrayList bannerList = new ArrayList();
    /** Index into {@link #bannerList} of the banner shown. */
    public static int bannerIndex = 0;

    /** The screen mode last chosen (read by login and playlist flows). */
    public static int currentMode = 0;

    /** The link opened by the message screen's link button. */
    public static String dialogLink = "";
    /** The home screen's link: "external" opens a browser, anything else the web screen. */
    public static String linkType = "";
    public static String linkTitle = "";
    public static String linkUrl = "";
    public static String linkMessage = "";

    /** Index of the notification opened in the web screen. */
    public static int notificationPosition = 0;

    /** Whether the sleep timer runs for each player. */
    public static boolean episodeTimerEnabled = false;
    public static boolean liveTimerEnabled = false;
    public static boolean localTimerEnabled = false;
    public static boolean movieTimerEnabled = false;
    public static boolean singleUrlTimerEnabled = false;
}
