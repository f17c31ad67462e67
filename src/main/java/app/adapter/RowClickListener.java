/*
 * Routes row taps from several adapters to their actions, picking the branch by the mode fixed at
 * construction. Mode 0 applies a playback speed and closes the settings window. Mode 1 and the
 * default branch look up the tapped row's id in the full list and report the index they find. Mode
 * 2 reads the tapped setting's title and runs the matching action: copying the device id, building
 * a contact sheet, confirming a user change, showing choice dialogs or starting other screens.
 * Every branch reads its data from the owner at click time, using only the position captured when
 * the row was bound.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.core.os.LocaleListInterface;
import androidx.media3.ui.PlayerControlView;

import java.util.ArrayList;
import java.util.List;

import adapter.SettingsAdapter;
import app.callback.TaskRunner;
import app.click.MultiActionClickListener;
import app.click.ShareHelper;
import common.Callback;
import app.state.AppState;
import app.main.ApiHelper;
import model.CategoryItem;
import app.item.ChannelItem;
import model.SettingItem;
import app.settings.ui.DialogFocusListener;
import app.settings.ui.SettingActivityCallbacks;
import support.CommonHelper;
import ui.SelectionHandler;
import app.ui.ActivityLinkClickListener;
import app.ui.AppUtils;
import app.ui.ClickAction;
import app.ui.DialogDismissListener;

import lantevik.welmetro.activity.AboutUsActivity;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.setting.SettingActivity;
import lantevik.welmetro.activity.setting.SettingAutomationActivity;
import lantevik.welmetro.activity.setting.SettingFormatActivity;
import lantevik.welmetro.activity.setting.SettingGeneralActivity;
import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;
import lantevik.welmetro.activity.setting.SettingTimeFormatActivity;
import lantevik.welmetro.activity.setting.SettingUIActivity;
import lantevik.welmetro.R;

/**
 * Shared click listener for adapter rows. mode picks the branch in onClick, owner is the adapter
 * that built it, and position is the position captured at bind time. Mode 0 expects an
 * OptionPosterAdapter owner, mode 1 an ItemAdapter, mode 2 a SettingsAdapter, and any other mode a
 * MultiListAdapter. A mismatched owner fails its cast only when clicked.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int position;

    /**
     * The arguments come in the order owner, position, mode, which differs from the field order.
     */
    public RowClickListener(RecyclerView.Adapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Selecting the option that is already current skips PlayerControlView.b.
                // settingsWindow.dismiss() runs either way. The float array is indexed by the same position as the labels, so it
                // must be at least as long as the label array.
                OptionPosterAdapter speedAdapter = (OptionPosterAdapter) this.owner;
                int selectedIndex = speedAdapter.selectedOrSize;
                PlayerControlView controlView = (PlayerControlView) speedAdapter.controlViewOrTvBox;
                if (position != selectedIndex) {
                    PlayerControlView.b(controlView, ((float[]) speedAdapter.speedsOrCallback)[position]);
                }
                controlView.settingsWindow.dismiss();
                return;
            case 1:
                // Maps the position in the displayed list to the index in the full list.
                ItemAdapter adapter = (ItemAdapter) this.owner;
                // The first item in fullList with an equal id wins. If nothing matches, -1 reaches
                // onItemClick. A null id here throws.
                String key = ((CategoryItem) adapter.displayList.get(this.position)).id;
                int foundIndex = -1;
                for (int k = 0; k < adapter.fullList.size(); k++) {
                    if (key.equals(((CategoryItem) adapter.fullList.get(k)).id)) {
                        foundIndex = k;
                        break;
                    }
                }
                ((listener.SeriesEventListener) adapter.listener).onItemClick(foundIndex);
                return;
            case 2:
                // The setting list is read from the activity reached through the SettingsAdapter's
                // owner, so the captured position must still be valid in settingActivity.items
                // when the row is tapped.
                SettingActivity settingActivity = ((SettingsAdapter) this.owner).owner.settingActivity;
                // The title is the only thing used to choose the action; a null title does
                // nothing.
                String navigationKey = ((SettingItem) settingActivity.items.get(this.position)).title;
                if (navigationKey != null) {
                    // Each branch compares the title against the text of a string resource through
                    // CommonHelper.matchesString. The first match wins, so the order of branches
                    // decides the outcome if two resources share the same text, and a title that
                    // matches none does nothing.
                    if (CommonHelper.matchesString(settingActivity, R.string.device_id, navigationKey)) {
                        // The toast below shows the same id even when the copy to the clipboard
                        // fails.
                        String deviceId = AppUtils.getDeviceId(settingActivity);
                        try {
                            ((ClipboardManager) settingActivity.getSystemService("clipboard"))
                                    .setPrimaryClip(ClipData.newPlainText("Device ID", deviceId));
                        } catch (Exception e) {
                            // Clipboard unavailable; the toast still shows the ID.
                        }
                        Toast.makeText(settingActivity, settingActivity.getString(R.string.device_id) + ": " + deviceId, Toast.LENGTH_LONG).show();
                    } else if (CommonHelper.matchesString(settingActivity, R.string.str_contact_us, navigationKey)) {
                        // isEmpty is called on supportName and supportNote without a null check,
                        // so getConfigString must return a non-null string for these keys; only
                        // the WhatsApp value is checked for null.
                        String supportName = AppUtils.getConfigString(settingActivity, "support_name");
                        String supportWhatsApp = AppUtils.getConfigString(settingActivity, "support_whatsapp");
                        String supportNote = AppUtils.getConfigString(settingActivity, "support_note");
                        boolean isReseller = "reseller".equals(AppUtils.getConfigString(settingActivity, "owner"));
                        // Every non-digit is stripped, and at least 10 digits are needed for a
                        // wa.me link; with fewer digits the link stays empty and the sheet shows
                        // fallback text instead of a number.
                        String sanitizedNumber = supportWhatsApp == null ? "" : supportWhatsApp.replaceAll("\\D+", "");
                        String whatsAppLink = sanitizedNumber.length() >= 10 ? "https://wa.me/" + sanitizedNumber : "";

                        LinearLayout sheetLayout = new LinearLayout(settingActivity);
                        sheetLayout.setOrientation(LinearLayout.VERTICAL);
                        sheetLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                        // The padding is 20 dp on the left, top and right, and half of that at the
                        // bottom.
                        int padding = AppUtils.dpToPx(settingActivity, 20);
                        sheetLayout.setPadding(padding, padding, padding, padding / 2);
                        sheetLayout.addView(AppUtils.createTextView(settingActivity, settingActivity.getString(R.string.str_contact_us), 20, true, Color.parseColor("#FFD56B")));
                        // The name line is added only when the name is set.
                        if (!supportName.isEmpty()) {
                            sheetLayout.addView(AppUtils.createTextView(settingActivity, supportName, 16, true, Color.WHITE));
                        }

                        // The dialog is held in a one-element array so the share and close
                        // listeners, built before the dialog exists, can reach it later. The slot
                        // is filled only after show(), so until then these listeners see null.
                        final AlertDialog[] dialogBox = new AlertDialog[1];
                        if (whatsAppLink.isEmpty()) {
                            // Resellers get their own fallback text; everyone else is told no
                            // number is set.
                            sheetLayout.addView(AppUtils.createTextView(settingActivity, settingActivity.getString(isReseller ? R.string.support_reseller_fallback : R.string.support_no_number), 14, false, Color.parseColor("#C8D0E4")));
                        } else {
                            // This is the same digit string as sanitizedNumber.
                            String digits = supportWhatsApp == null ? "" : supportWhatsApp.replaceAll("\\D+", "");
                            String displayNumber;
                            // Brazilian numbers are shown as +55 (DD) XXXXX-XXXX.
                            if (digits.startsWith("55") && (digits.length() == 13 || digits.length() == 12)) {
                                // For digits 55AABBBBBCCCC (13 digits), areaCode is AA and the
                                // local part BBBBBCCCC is split before its last four digits,
                                // giving +55 (AA) BBBBB-CCCC; a 12-digit number gives a 4-4 split
                                // instead.
                                String areaCode = digits.substring(2, 4);
                                String localNumber = digits.substring(4);
                                displayNumber = "+55 (" + areaCode + ") " + localNumber.substring(0, localNumber.length() - 4) + "-"
                                        + localNumber.substring(localNumber.length() - 4);
                            } else {
                                // This branch runs only when the link exists, which needs at least
                                // 10 digits, so the empty fallback cannot occur here.
                                displayNumber = !digits.isEmpty() ? "+".concat(digits) : "";
                            }
                            sheetLayout.addView(AppUtils.createTextView(settingActivity, "WhatsApp: " + displayNumber, 15, false, Color.WHITE));
                            if (!supportNote.isEmpty()) {
                                sheetLayout.addView(AppUtils.createTextView(settingActivity, supportNote, 13, false, Color.parseColor("#C8D0E4")));
                            }
                            // The QR image can be null, and then its caption is left out as well.
                            ImageView qrImage = AppUtils.createQrImageView(settingActivity, whatsAppLink);
                            if (qrImage != null) {
                                sheetLayout.addView(qrImage);
                                sheetLayout.addView(AppUtils.createTextView(settingActivity, settingActivity.getString(R.string.support_qr_caption), 12, false, Color.parseColor("#9AA6C2")));
                            }
                            // The open-WhatsApp button is added only when the device is not a TV
                            // box; a TV box shows just the number and the QR code.
                            if (!AppUtils.isTvBox(settingActivity)) {
                                sheetLayout.addView(AppUtils.createButton(settingActivity, settingActivity.getString(R.string.support_open_whatsapp), true, new ActivityLinkClickListener(settingActivity, whatsAppLink, 2)));
                            }
                        }
                        // The device id line and the share and close buttons are added whether or
                        // not a number is set.
                        sheetLayout.addView(AppUtils.createTextView(settingActivity, settingActivity.getString(R.string.device_id) + ": " + AppUtils.getDeviceId(settingActivity), 13, false, Color.parseColor("#9AA6C2")));
                        sheetLayout.addView(AppUtils.createButton(settingActivity, settingActivity.getString(R.string.support_share), whatsAppLink.isEmpty(), new MultiActionClickListener(dialogBox, 2, settingActivity)));
                        sheetLayout.addView(AppUtils.createButton(settingActivity, settingActivity.getString(R.string.support_close), false, new DialogDismissListener(dialogBox, 1)));

                        ScrollView scrollView = new ScrollView(settingActivity);
                        scrollView.addView(sheetLayout);
                        // The sheet is wrapped in a ScrollView so a long sheet can scroll inside
                        // the dialog.
                        AlertDialog supportDialog = new AlertDialog.Builder(settingActivity, R.style.AppTheme_AlertDialog).setView(scrollView).create();
                        supportDialog.show();
                        dialogBox[0] = supportDialog;
                    } else if (CommonHelper.matchesString(settingActivity, R.string.change_user, navigationKey)) {
                        // Title and message are written straight into the builder's parameters. No
                        // closes the dialog with no action, and Yes runs ClickAction with code 2.
                        AlertDialog.Builder logoutBuilder = new AlertDialog.Builder(settingActivity, R.style.AppTheme_AlertDialog);
                        logoutBuilder.P.mTitle = logoutBuilder.P.mContext.getText(R.string.change_user);
                        logoutBuilder.P.mMessage = logoutBuilder.P.mContext.getText(R.string.unlink_message);
                        AlertDialog logoutDialog = logoutBuilder.setNegativeButton(R.string.dialog_no, null)
                                .setPositiveButton(R.string.dialog_yes, new ClickAction(settingActivity, 2))
                                .create();
                        // DialogFocusListener is attached before show() so it runs when the dialog
                        // appears.
                        logoutDialog.setOnShowListener(new DialogFocusListener(logoutDialog));
                        logoutDialog.show();
                    } else if (CommonHelper.matchesString(settingActivity, R.string.str_player_settings, navigationKey)) {
                        // Each label joins a buffer mode's name and its description with a dash.
                        String[] bufferLabels = new String[]{
                                settingActivity.getString(R.string.buffer_normal) + " — " + settingActivity.getString(R.string.buffer_normal_desc),
                                settingActivity.getString(R.string.buffer_large) + " — " + settingActivity.getString(R.string.buffer_large_desc)
                        };
                        // The checked row is the buffer_mode stored in the "bestpro_player"
                        // preferences, or 0 (the first label) when nothing is stored.
                        settingActivity.showChoiceDialog(settingActivity.getString(R.string.str_player_settings), bufferLabels,
                                settingActivity.getApplicationContext().getSharedPreferences("bestpro_player", Context.MODE_PRIVATE).getInt("buffer_mode", 0),
                                new SettingActivityCallbacks(settingActivity));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.str_upstar, navigationKey)) {
                        // The update starts only when the known latest version code is 35 or more
                        // and an update URL is set; otherwise a toast reports the app as up to
                        // date.
                        if (AppState.latestVersionCode > 34 && !AppState.updateUrl.isEmpty()) {
                            AppUtils.startUpdate(settingActivity, AppState.updateUrl);
                        } else {
                            Toast.makeText(settingActivity, settingActivity.getString(R.string.up_to_date) + " (1.0.33)", Toast.LENGTH_SHORT).show();
                        }
                    } else if (CommonHelper.matchesString(settingActivity, R.string.change_language, navigationKey)) {
                        // The order of these names must match SettingActivity.LANGUAGE_CODES,
                        // because the checked index found below is used against this array.
                        String[] languageNames = new String[]{
                                settingActivity.getString(R.string.language_default),
                                "Português",
                                "English",
                                "Español"
                        };
                        // Only the language part of the first app locale is compared, so a region
                        // such as pt-BR counts as pt.
                        String currentLocale = "";
                        LocaleListCompat localeHolder = AppCompatDelegate.getApplicationLocales();
                        if (!localeHolder.mImpl.isEmpty()) {
                            LocaleListInterface localeList = localeHolder.mImpl;
                            if (localeList.get(0) != null) {
                                currentLocale = localeList.get(0).getLanguage();
                            }
                        }
                        // The loop has no break, so the last matching code wins; with no match,
                        // row 0 stays checked. It reads exactly four codes, so LANGUAGE_CODES
                        // needs at least four entries.
                        int checkedItem = 0;
                        for (int k = 0; k < 4; k++) {
                            if (SettingActivity.LANGUAGE_CODES[k].equals(currentLocale)) {
                                checkedItem = k;
                            }
                        }
                        // Callback with code 8 gets the language the user picks.
                        settingActivity.showChoiceDialog(settingActivity.getString(R.string.change_language), languageNames, checkedItem, new Callback(8));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.wifi_settings, navigationKey)) {
                        settingActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.str_streams_format, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingFormatActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.notifications, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, NotificationsActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.notification_settings, navigationKey)) {
                        // From API 26 the app's own notification page is opened by package name;
                        // older versions open the app details page instead. Any exception, such as
                        // no activity handling the intent, is printed.
                        try {
                            Intent intent2 = new Intent();
                            if (Build.VERSION.SDK_INT >= 26) {
                                intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent2.putExtra("android.provider.extra.APP_PACKAGE", settingActivity.getPackageName());
                            } else {
                                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent2.addCategory("android.intent.category.DEFAULT");
                                intent2.setData(Uri.parse("package:" + settingActivity.getPackageName()));
                            }
                            settingActivity.startActivity(intent2);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else if (CommonHelper.matchesString(settingActivity, R.string.clear_history, navigationKey)) {
                        // The clear task runs only when cacheSize differs from the exact text "0
                        // MB", so a zero size written in another format still starts it.
                        if (!settingActivity.cacheSize.equals("0 MB")) {
                            new TaskRunner(settingActivity, 6).execute(new String[0]);
                        }
                    } else if (CommonHelper.matchesString(settingActivity, R.string.str_security, navigationKey)) {
                        // Constructing the ApiHelper with code 2 is the whole action; the instance
                        // is not kept.
                        new ApiHelper(settingActivity, 2);
                    } else if (CommonHelper.matchesString(settingActivity, R.string.profile, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, ProfileActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.speed_test, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, NetworkSpeedActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.str_multi_screen, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingMultiScreenActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.str_input_data, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingAutomationActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.str_clock_type, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingTimeFormatActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.report_problem, navigationKey)) {
                        new ShareHelper(settingActivity).show(settingActivity.getString(R.string.report_problem));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.str_setting_general, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingGeneralActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.str_appearance_settings, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingUIActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, R.string.about_us, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, AboutUsActivity.class));
                    }
                }
                return;
            default:
                MultiListAdapter channelAdapter = (MultiListAdapter) this.owner;
                // Same lookup as mode 1, from items (shown) to data (full). MultiListAdapter built
                // with a SelectionHandler holds one list in both, so the result is the first
                // position with this id, or -1.
                String itemId = ((ChannelItem) ((ArrayList) channelAdapter.items).get(this.position)).streamId;
                int index = -1;
                List channels = (ArrayList) channelAdapter.data;
                for (int k = 0; k < channels.size(); k++) {
                    if (itemId.equals(((ChannelItem) channels.get(k)).streamId)) {
                        index = k;
                        break;
                    }
                }
                ((SelectionHandler) channelAdapter.helper).host.controller.selectIndex(index);
                return;
        }
    }

    /**
     * The SettingItem argument is not stored; onClick looks the title up again by position in
     * settingActivity.items.
     */
    public RowClickListener(SettingsAdapter adapter, SettingItem settingItem, int position) {
        this.mode = 2;
        this.owner = adapter;
        this.position = position;
    }
}
