package app.base;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's list, form and settings screens: sets the screen's layout, given by
 * {@link #getLayoutResource()}, before the subclass looks its views up.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The layout this screen shows (R.layout....); 0 for none. */
    public abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayoutResource();
        if (layout != 0) {
            setContentView(layout);
        }
    }
}
