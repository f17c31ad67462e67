/*
 * Holds integer identifiers for string resources, grouped by name prefix: action bar, menu and
 * search view labels, the app name, Google Play services prompts, location permission texts and a
 * few others. Nothing here computes or changes them; they are read-only values.
 */
package app.location;

public final class StringResources {
    /**
     * Within a prefix group the values rise by one per entry, for example 2131886084, 2131886085
     * and 2131886086 for the first three, while gaps appear between groups, such as from
     * 2131886110 here to app_name at 2131886151.
     */
    public static final int abc_action_bar_home_description = 2131886084;
    public static final int abc_action_bar_up_description = 2131886085;
    public static final int abc_action_menu_overflow_description = 2131886086;
    public static final int abc_action_mode_done = 2131886087;
    public static final int abc_activity_chooser_view_see_all = 2131886088;
    public static final int abc_activitychooserview_choose_application = 2131886089;
    public static final int abc_capital_off = 2131886090;
    public static final int abc_capital_on = 2131886091;
    public static final int abc_menu_alt_shortcut_label = 2131886092;
    public static final int abc_menu_ctrl_shortcut_label = 2131886093;
    public static final int abc_menu_delete_shortcut_label = 2131886094;
    public static final int abc_menu_enter_shortcut_label = 2131886095;
    public static final int abc_menu_function_shortcut_label = 2131886096;
    public static final int abc_menu_meta_shortcut_label = 2131886097;
    public static final int abc_menu_shift_shortcut_label = 2131886098;
    public static final int abc_menu_space_shortcut_label = 2131886099;
    public static final int abc_menu_sym_shortcut_label = 2131886100;
    public static final int abc_prepend_shortcut_label = 2131886101;
    public static final int abc_search_hint = 2131886102;
    public static final int abc_searchview_description_clear = 2131886103;
    public static final int abc_searchview_description_query = 2131886104;
    public static final int abc_searchview_description_search = 2131886105;
    public static final int abc_searchview_description_submit = 2131886106;
    public static final int abc_searchview_description_voice = 2131886107;
    public static final int abc_shareactionprovider_share_with = 2131886108;
    public static final int abc_shareactionprovider_share_with_application = 2131886109;
    public static final int abc_toolbar_collapse_description = 2131886110;
    public static final int app_name = 2131886151;
    /**
     * This group runs from 2131886203 to 2131886220 in steps of one, in name order.
     */
    public static final int common_google_play_services_enable_button = 2131886203;
    public static final int common_google_play_services_enable_text = 2131886204;
    public static final int common_google_play_services_enable_title = 2131886205;
    public static final int common_google_play_services_install_button = 2131886206;
    public static final int common_google_play_services_install_text = 2131886207;
    public static final int common_google_play_services_install_title = 2131886208;
    public static final int common_google_play_services_notification_channel_name = 2131886209;
    public static final int common_google_play_services_notification_ticker = 2131886210;
    public static final int common_google_play_services_unknown_issue = 2131886211;
    public static final int common_google_play_services_unsupported_text = 2131886212;
    public static final int common_google_play_services_update_button = 2131886213;
    public static final int common_google_play_services_update_text = 2131886214;
    public static final int common_google_play_services_update_title = 2131886215;
    public static final int common_google_play_services_updating_text = 2131886216;
    public static final int common_google_play_services_wear_update_text = 2131886217;
    public static final int common_open_on_phone = 2131886218;
    public static final int common_signin_button_text = 2131886219;
    public static final int common_signin_button_text_long = 2131886220;
    /**
     * Unlike the fields around it, this one and the next have no initializer and get their values
     * in the static block. That makes them blank finals rather than compile-time constants, so
     * other classes read them at run time instead of inlining the number, and they cannot be used
     * as switch case labels.
     */
    public static final int location_permission_name_for_title;
    public static final int location_permission_settings_message;
    /**
     * The three permission_not_available ids run 2131886520 to 2131886522, the same step-of-one
     * pattern.
     */
    public static final int permission_not_available_message = 2131886520;
    public static final int permission_not_available_open_settings_option = 2131886521;
    public static final int permission_not_available_title = 2131886522;
    public static final int search_menu_title = 2131886544;
    public static final int status_bar_notification_info_overflow = 2131886566;

    static {
        // Each blank final must be assigned exactly once during class initialization; dropping or
        // repeating either assignment is a compile error.
        location_permission_name_for_title = 2131886383;
        location_permission_settings_message = 2131886384;
    }

    /**
     * Private constructor keeps the class a holder of static values with no instances.
     */
    private StringResources() {
    }
}
