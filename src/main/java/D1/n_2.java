package D1;

import android.content.ClipData;
import android.content.ClipboardManager;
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

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemAdapter;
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

/**
 * Shared click listener. k picks the branch in onClick, m is the adapter that built it, and l is
 * the position captured at bind time. Mode 0 expects an o_2 owner, mode 1 an ItemAdapter, mode 2 a
 * SettingsAdapter, and any other mode an r_2. A mismatched owner fails its cast only when clicked.
 */
public final class n_2 implements View.OnClickListener {
    public final int k;
    public final RecyclerView.Adapter m;
    public final int l;

    public n_2(RecyclerView.Adapter owner, int position, int mode) {
        this.k = mode;
        this.m = owner;
        this.l = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.k) {
            case 0:
                // Selecting the option that is already current skips w_2.b. u.dismiss() runs
                // either way. The float array is indexed by the same position as the labels, so it
                // must be at least as long as the label array.
                o_2 speedAdapter = (o_2) this.m;
                int selectedIndex = speedAdapter.e;
                int position = this.l;
                w_2 controlView = (w_2) speedAdapter.h;
                if (position != selectedIndex) {
                    w_2.b(controlView, ((float[]) speedAdapter.g_2)[position]);
                }
                controlView.u.dismiss();
                return;
            case 1:
                // Maps the position in the displayed list to the index in the full list.
                ItemAdapter adapter = (ItemAdapter) this.m;
                // The first item in fullList with an equal id wins. If nothing matches, -1 reaches
                // onSelected. A null id here throws.
                String key = ((CategoryItem) adapter.displayList.get(this.l)).id;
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
                SettingActivity settingActivity = ((SettingsAdapter) this.m).owner.settingActivity;
                // The row title is the dispatch key. It is compared against each resource string
                // in turn and the first match wins. A null title, or one that matches nothing,
                // does nothing.
                String navigationKey = ((SettingItem) settingActivity.items.get(this.l)).title;
                if (navigationKey != null) {
                    if (CommonHelper.matchesString(settingActivity, 2131886117, navigationKey)) {
                        String deviceId = AppUtils.getDeviceId(settingActivity);
                        try {
                            ((ClipboardManager) settingActivity.getSystemService("clipboard"))
                                    .setPrimaryClip(ClipData.newPlainText("Device ID", deviceId));
                        } catch (Exception e) {
                            // Clipboard unavailable; the toast still shows the ID.
                        }
                        Toast.makeText(settingActivity, settingActivity.getString(2131886117) + ": " + deviceId, Toast.LENGTH_LONG).show();
                    } else if (CommonHelper.matchesString(settingActivity, 2131886579, navigationKey)) {
                        String supportName = AppUtils.getConfigString(settingActivity, "support_name");
                        String supportWhatsApp = AppUtils.getConfigString(settingActivity, "support_whatsapp");
                        String supportNote = AppUtils.getConfigString(settingActivity, "support_note");
                        // Only an "owner" value of exactly "reseller" switches the fallback text
                        // shown when no usable number exists.
                        boolean isReseller = "reseller".equals(AppUtils.getConfigString(settingActivity, "owner"));
                        // All non-digits are stripped and null becomes empty. For example, "+55
                        // (11) 91234-5678" becomes "5511912345678".
                        String sanitizedNumber = supportWhatsApp == null ? "" : supportWhatsApp.replaceAll("\\D+", "");
                        // Fewer than 10 digits leaves the link empty. That hides the number, note,
                        // QR code and open button, shows the fallback text instead, and flips the
                        // flag on the button below.
                        String whatsAppLink = sanitizedNumber.length() >= 10 ? "https://wa.me/" + sanitizedNumber : "";

                        LinearLayout sheetLayout = new LinearLayout(settingActivity);
                        sheetLayout.setOrientation(LinearLayout.VERTICAL);
                        sheetLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                        int padding = AppUtils.dpToPx(settingActivity, 20);
                        sheetLayout.setPadding(padding, padding, padding, padding / 2);
                        sheetLayout.addView(AppUtils.createTextView(settingActivity, settingActivity.getString(2131886579), 20, true, Color.parseColor("#FFD56B")));
                        if (!supportName.isEmpty()) {
                            sheetLayout.addView(AppUtils.createTextView(settingActivity, supportName, 16, true, -1));
                        }

                        // The dialog does not exist yet when the button listeners are built. They
                        // share this one-slot array, which is filled only after show(), so they
                        // must read dialogBox[0] when clicked, not when created.
                        final AlertDialog[] dialogBox = new AlertDialog[1];
                        if (whatsAppLink.isEmpty()) {
                            sheetLayout.addView(AppUtils.createTextView(settingActivity, settingActivity.getString(isReseller ? 2131886578 : 2131886574), 14, false, Color.parseColor("#C8D0E4")));
                        } else {
                            String digits = supportWhatsApp == null ? "" : supportWhatsApp.replaceAll("\\D+", "");
                            String displayNumber;
                            // Brazilian numbers are shown as +55 (DD) XXXXX-XXXX.
                            if (digits.startsWith("55") && (digits.length() == 13 || digits.length() == 12)) {
                                String areaCode = digits.substring(2, 4);
                                String localNumber = digits.substring(4);
                                displayNumber = "+55 (" + areaCode + ") " + localNumber.substring(0, localNumber.length() - 4) + "-"
                                        + localNumber.substring(localNumber.length() - 4);
                            } else {
                                displayNumber = !digits.isEmpty() ? "+".concat(digits) : "";
                            }
                            sheetLayout.addView(AppUtils.createTextView(settingActivity, "WhatsApp: " + displayNumber, 15, false, -1));
                            if (!supportNote.isEmpty()) {
                                sheetLayout.addView(AppUtils.createTextView(settingActivity, supportNote, 13, false, Color.parseColor("#C8D0E4")));
                            }
                            // A null QR view skips both the image and its caption.
                            ImageView qrImage = AppUtils.createQrImageView(settingActivity, whatsAppLink);
                            if (qrImage != null) {
                                sheetLayout.addView(qrImage);
                                sheetLayout.addView(AppUtils.createTextView(settingActivity, settingActivity.getString(2131886576), 12, false, Color.parseColor("#9AA6C2")));
                            }
                            // On TV boxes no button opens the link; the number and QR code remain.
                            if (!AppUtils.isTvBox(settingActivity)) {
                                sheetLayout.addView(AppUtils.createButton(settingActivity, settingActivity.getString(2131886575), true, new ActivityLinkClickListener(settingActivity, whatsAppLink, 2)));
                            }
                        }
                        sheetLayout.addView(AppUtils.createTextView(settingActivity, settingActivity.getString(2131886117) + ": " + AppUtils.getDeviceId(settingActivity), 13, false, Color.parseColor("#9AA6C2")));
                        sheetLayout.addView(AppUtils.createButton(settingActivity, settingActivity.getString(2131886577), whatsAppLink.isEmpty(), new MultiActionClickListener(dialogBox, 2, settingActivity)));
                        sheetLayout.addView(AppUtils.createButton(settingActivity, settingActivity.getString(2131886573), false, new DialogDismissListener(dialogBox, 1)));

                        // The sheet is wrapped in a ScrollView so tall content scrolls instead of
                        // being cut off.
                        ScrollView scrollView = new ScrollView(settingActivity);
                        scrollView.addView(sheetLayout);
                        AlertDialog finalPaymentDialog = new AlertDialog.Builder(settingActivity, 2131952298).setView(scrollView).create();
                        finalPaymentDialog.show();
                        // Assigned right after show() on the same thread, so any later button
                        // click finds it set.
                        dialogBox[0] = finalPaymentDialog;
                    } else if (CommonHelper.matchesString(settingActivity, 2131886369, navigationKey)) {
                        AlertDialog.Builder logoutBuilder = new AlertDialog.Builder(settingActivity, 2131952298);
                        logoutBuilder.P.mTitle = logoutBuilder.P.mContext.getText(2131886369);
                        logoutBuilder.P.mMessage = logoutBuilder.P.mContext.getText(2131886372);
                        AlertDialog logoutDialog = logoutBuilder.setNegativeButton(2131886368, null)
                                .setPositiveButton(2131886374, new ClickAction(settingActivity, 2))
                                .create();
                        logoutDialog.setOnShowListener(new DialogFocusListener(logoutDialog));
                        logoutDialog.show();
                    } else if (CommonHelper.matchesString(settingActivity, 2131886180, navigationKey)) {
                        String[] bufferLabels = new String[]{
                                settingActivity.getString(2131886178) + " — " + settingActivity.getString(2131886179),
                                settingActivity.getString(2131886176) + " — " + settingActivity.getString(2131886177)
                        };
                        // The stored "buffer_mode" value (default 0) is used directly as the
                        // checked index. It must stay within 0..1 to match one of the two labels.
                        settingActivity.showChoiceDialog(settingActivity.getString(2131886180), bufferLabels,
                                settingActivity.getApplicationContext().getSharedPreferences("bestpro_player", 0).getInt("buffer_mode", 0),
                                new SettingActivityCallbacks(settingActivity));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886611, navigationKey)) {
                        // An update starts only when latestVersionCode exceeds 34 and updateUrl is
                        // non-empty. Otherwise a toast reports the current version.
                        if (AppState.latestVersionCode > 34 && !AppState.updateUrl.isEmpty()) {
                            AppUtils.startUpdate(settingActivity, AppState.updateUrl);
                        } else {
                            Toast.makeText(settingActivity, settingActivity.getString(2131886605) + " (1.0.33)", Toast.LENGTH_SHORT).show();
                        }
                    } else if (CommonHelper.matchesString(settingActivity, 2131886122, navigationKey)) {
                        String[] languageNames = new String[]{
                                settingActivity.getString(2131886121),
                                "Português",
                                "English",
                                "Español"
                        };
                        // Stays empty if the locale list is empty or its first entry is null. In
                        // that case checkedItem keeps 0 unless a code equals it.
                        String currentLocale = "";
                        M.h_2 localeHolder = AppCompatDelegate.getApplicationLocales();
                        if (!localeHolder.a.isEmpty()) {
                            M.j localeList = localeHolder.a;
                            if (localeList.get(0) != null) {
                                currentLocale = localeList.get(0).getLanguage();
                            }
                        }
                        int checkedItem = 0;
                        // The loop has no break, so the last matching index wins. languageCodes
                        // must hold at least four entries, lined up with languageNames.
                        for (int k = 0; k < 4; k++) {
                            if (SettingActivity.LANGUAGE_CODES[k].equals(currentLocale)) {
                                checkedItem = k;
                            }
                        }
                        settingActivity.showChoiceDialog(settingActivity.getString(2131886122), languageNames, checkedItem, new Callback(8));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886626, navigationKey)) {
                        settingActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886567, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingFormatActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886511, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, NotificationsActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886529, navigationKey)) {
                        try {
                            Intent intent2 = new Intent();
                            // API 26 and up opens this app's notification settings. Older versions
                            // open the app details page instead. Failures such as a missing
                            // handler are only printed.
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
                    } else if (CommonHelper.matchesString(settingActivity, 2131886200, navigationKey)) {
                        // Clearing runs only when the size text differs from exactly "0 MB", so
                        // this depends on that format.
                        if (!settingActivity.cacheSize.equals("0 MB")) {
                            new TaskRunner(settingActivity, 6).execute(new String[0]);
                        }
                    } else if (CommonHelper.matchesString(settingActivity, 2131886147, navigationKey)) {
                        // Built only for what its constructor does; the instance is not kept.
                        new ApiHelper(settingActivity, 2);
                    } else if (CommonHelper.matchesString(settingActivity, 2131886530, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, ProfileActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886564, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, NetworkSpeedActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886505, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingMultiScreenActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886160, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingAutomationActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886591, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingTimeFormatActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886344, navigationKey)) {
                        new ShareHelper(settingActivity).show(settingActivity.getString(2131886344));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886349, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingGeneralActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886597, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingUIActivity.class));
                    } else if (CommonHelper.matchesString(settingActivity, 2131886111, navigationKey)) {
                        settingActivity.startActivity(new Intent(settingActivity, AboutUsActivity.class));
                    }
                }
                return;
            default:
                r_2 channelAdapter = (r_2) this.m;
                // Same lookup as mode 1, from e (shown) to f (full). r_2 built with a
                // SelectionHandler holds one list in both, so the result is the first position
                // with this id, or -1.
                String itemId = ((ChannelItem) ((ArrayList) channelAdapter.e).get(this.l)).streamId;
                int index = -1;
                List channels = (ArrayList) channelAdapter.f;
                for (int k = 0; k < channels.size(); k++) {
                    if (itemId.equals(((ChannelItem) channels.get(k)).streamId)) {
                        index = k;
                        break;
                    }
                }
                ((SelectionHandler) channelAdapter.h).host.controller.selectIndex(index);
                return;
        }
    }

    /**
     * Always mode 2.
     */
    public n_2(SettingsAdapter adapter, SettingItem settingItem, int position) {
        this.k = 2;
        this.m = adapter;
        this.l = position;
    }
}
