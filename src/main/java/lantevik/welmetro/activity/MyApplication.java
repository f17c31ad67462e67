package lantevik.welmetro.activity;

import android.app.Application;

/**
 * The application class that the manifest names.
 */
public class MyApplication extends Application {
}
