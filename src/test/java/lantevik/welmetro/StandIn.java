package lantevik.welmetro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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
        SignInActivity form = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.et_base_url)).setText(start());
        ((TextView) form.findViewById(R.id.et_username)).setText(user);
        ((TextView) form.findViewById(R.id.et_password)).setText(password);
        form.findViewById(R.id.btn_sign_in_now).performClick();
        until(() -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }
}
