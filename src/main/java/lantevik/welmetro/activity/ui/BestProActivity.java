package lantevik.welmetro.activity.ui;

import app.main.AccountSettings;
import lantevik.welmetro.R;

/**
 * Home screen of the BestPro UI: the live, movies and series tiles with their dates and counts, a
 * bar while a catalogue loads, and the tiles of the other screens. NoticeLifecycleCallbacks adds
 * its continue-watching button and reload button to this screen.
 */
public class BestProActivity extends HomeActivity {

    public AccountSettings accountSettings;

    @Override
    public int getLayoutResource() {
        return R.layout.home_bestpro;
    }

    @Override
    protected AccountSettings account() {
        return accountSettings;
    }

    @Override
    protected void bindScreen() {
        accountSettings = new AccountSettings(this, 2);
    }
}
