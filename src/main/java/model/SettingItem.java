package model;

/**
 * One tile of the settings screen: its title (also the key the click is dispatched on), icon and
 * the current value shown under it.
 */
public class SettingItem {

    public final String title;
    public final int iconRes;
    public final String subtitle;

    public SettingItem(String title, int iconRes, String subtitle) {
        this.title = title;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
    }
}
