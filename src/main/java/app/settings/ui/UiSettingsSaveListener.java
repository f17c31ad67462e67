/*
 * Saves the UI settings screen on click. It swaps the form for a progress view, writes each
 * checkbox state as a boolean preference through the activity's shared editor, sets
 * AppState.uiSettingsChanged, and 500 ms later runs a DeferredAction on the activity. The eight
 * checkboxes are captured at construction, and their states are read only when the click happens.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import app.callback.DeferredAction;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.setting.SettingUIActivity;

import app.state.AppState;

public final class UiSettingsSaveListener implements View.OnClickListener{
    public final SettingUIActivity activity;

    /**
     * Each box maps to one preference key in onClick, for example cardTitleBox to ui_card_title
     * and snowFallBox to switch_snow_fall.
     */
    public final CheckBox cardTitleBox;
    public final CheckBox downloadBox;
    public final CheckBox castBox;
    public final CheckBox homeShimmerBox;
    public final CheckBox detailsShimmerBox;
    public final CheckBox subtitleBox;
    public final CheckBox vrBox;
    public final CheckBox snowFallBox;

    public UiSettingsSaveListener(SettingUIActivity activity,
                                CheckBox cardTitleBox, CheckBox downloadBox, CheckBox castBox,
                                CheckBox homeShimmerBox, CheckBox detailsShimmerBox,
                                CheckBox subtitleBox, CheckBox vrBox,
                                CheckBox snowFallBox) {
        this.activity = activity;
        this.cardTitleBox = cardTitleBox;
        this.downloadBox = downloadBox;
        this.castBox = castBox;
        this.homeShimmerBox = homeShimmerBox;
        this.detailsShimmerBox = detailsShimmerBox;
        this.subtitleBox = subtitleBox;
        this.vrBox = vrBox;
        this.snowFallBox = snowFallBox;
    }

    @Override
    public final void onClick(View v) {
        SettingUIActivity activity = this.activity;

        // Both ids must exist in the activity's layout; otherwise findViewById returns null and
        // this line throws.
        activity.findViewById(R.id.rl_ui_view).setVisibility(View.GONE);
        activity.findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);

        // Each group reads prefsHolder.editor again; if that is the same editor every time, each
        // apply saves what has accumulated so far, and the stored keys end up the same either way.
        SharedPreferences.Editor cardEditor = (SharedPreferences.Editor) activity.prefsHolder.editor;
        cardEditor.putBoolean("ui_card_title", cardTitleBox.isChecked());
        cardEditor.putBoolean("ui_download", downloadBox.isChecked());
        cardEditor.putBoolean("ui_cast", castBox.isChecked());
        cardEditor.apply();

        SharedPreferences.Editor shimmerEditor = (SharedPreferences.Editor) activity.prefsHolder.editor;
        shimmerEditor.putBoolean("shimmer_home", homeShimmerBox.isChecked());
        shimmerEditor.putBoolean("shimmer_details", detailsShimmerBox.isChecked());
        shimmerEditor.apply();

        SharedPreferences.Editor playerEditor = (SharedPreferences.Editor) activity.prefsHolder.editor;
        playerEditor.putBoolean("ui_player_subtitle", subtitleBox.isChecked());
        playerEditor.putBoolean("ui_player_vr", vrBox.isChecked());
        playerEditor.apply();

        SharedPreferences.Editor snowFallEditor = (SharedPreferences.Editor) activity.prefsHolder.editor;
        snowFallEditor.putBoolean("switch_snow_fall", snowFallBox.isChecked());
        snowFallEditor.apply();

        // Set only after all four apply calls, which have already updated the in-memory values.
        AppState.uiSettingsChanged = Boolean.TRUE;

        // A Handler built without a Looper binds to the calling thread, here the UI thread that
        // runs onClick; the 25 is passed through unchanged.
        new Handler().postDelayed(new DeferredAction(activity, 25), 500);
    }
}
