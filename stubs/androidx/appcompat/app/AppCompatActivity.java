// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat): an activity that reports its lifecycle.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * The base of the app's compat activities. getLifecycle() tells the current state, which follows
 * the activity's callbacks.
 */
public class AppCompatActivity extends Activity {

    private final ActivityLifecycle lifecycle = new ActivityLifecycle();

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.state = Lifecycle.State.CREATED;
        AppCompatDelegate.register(this, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.state = Lifecycle.State.STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.state = Lifecycle.State.RESUMED;
    }

    @Override
    protected void onPause() {
        lifecycle.state = Lifecycle.State.STARTED;
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.state = Lifecycle.State.CREATED;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.state = Lifecycle.State.DESTROYED;
        AppCompatDelegate.register(this, false);
        super.onDestroy();
    }

    /** The state holder behind getLifecycle(). */
    static final class ActivityLifecycle extends Lifecycle {
        Lifecycle.State state = Lifecycle.State.INITIALIZED;

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }
    }
}
