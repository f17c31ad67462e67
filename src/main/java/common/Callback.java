package common;

import android.os.LocaleList;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.core.os.LocaleListPlatformWrapper;

import app.settings.ui.ChoiceCallback;

import lantevik.welmetro.activity.setting.SettingActivity;

/**
 * Choice callback of the settings dialogs that need no screen of their own. Kind 8: the
 * language dialog; the picked row is an index into SettingActivity.LANGUAGE_CODES.
 */
public final class Callback implements ChoiceCallback {
    public final int kind;

    public Callback(int kind) {
        this.kind = kind;
    }

    @Override
    public void setBufferMode(int which) {
        switch (kind) {
            case 8:
            default:
                if (which < 0 || which >= SettingActivity.LANGUAGE_CODES.length) {
                    return;
                }
                // "" is the system default: an empty list, so the app follows the system again.
                String code = SettingActivity.LANGUAGE_CODES[which];
                LocaleList locales = code.isEmpty()
                        ? LocaleList.getEmptyLocaleList()
                        : LocaleList.forLanguageTags(code);
                // AppCompat recreates the open screens, so the settings grid shows the new
                // language on its tile.
                AppCompatDelegate.setApplicationLocales(new LocaleListCompat(new LocaleListPlatformWrapper(locales)));
                break;
        }
    }
}
