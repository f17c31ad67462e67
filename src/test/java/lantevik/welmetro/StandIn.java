package lantevik.welmetro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import lantevik.welmetro.activity.SignInActivity;

import org.robolectric.Robolectric;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** For the tests: the stand-in server on 127.0.0.1, and a main looper that runs while the app's threads answer. */
public final class StandIn {

    private static HttpServer running;

    /** Starts the stand-in server once, points the app's server setting at it and returns its address. */
    public static synchronized String start() throws Exception {
        if (running == null) running = server.StandInServer.start(0);
        String url = "http://127.0.0.1:" + running.getAddress().getPort();
        System.setProperty("welmetro.server", url);
        return url;
    }

    /** Runs the main looper until done holds, for 15 s at most; true if it came. */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (done.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** Signs in at the stand-in through SignInActivity as a user does; returns the home screen's intent. */
    public static Intent signIn(String user, String password) throws Exception {
        return next(form(user, password));
    }

    /** The sign-in form filled in with the stand-in's address and sent. */
    static SignInActivity form(String user, String password) throws Exception {
        SignInActivity form = Robolectric.buildActivity(SignInActivity.class).setup().get();
        form.urlInput.setText(start());
        form.usernameInput.setText(user);
        form.passwordInput.setText(password);
        form.findViewById(R.id.btn_sign_in_now).performClick();
        return form;
    }

    /** The next screen that activity starts, once it has started one. */
    static Intent next(Activity activity) throws InterruptedException {
        assertTrue(until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }
}
