package app.settings.ui;

/**
 * Receives the index picked in a single-choice dialog of the settings screen
 * (SettingActivity.showChoiceDialog): the buffer mode, or the language.
 */
public interface ChoiceCallback {

    void setBufferMode(int which);
}
