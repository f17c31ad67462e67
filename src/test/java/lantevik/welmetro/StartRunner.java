package lantevik.welmetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start of ./run (not a test: mvn test does not pick it up). Launches the activity named in RUN_ARGS
 * (LauncherActivity by default) with its name=value extras, lets the main looper run through the screen's
 * delays, and follows each screen that the app starts. For each screen it writes target/screens/NN-Name.png
 * and prints the visible texts, those of an open dialog too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    static final String[] PACKAGES = {"activity.", "activity.ui.", "activity.player.", "activity.setting.",
            "activity.epg.", "activity.catchup."};

    @Test
    public void run() throws Exception {
        // ./run starts the stand-in server and names it here; AppUtils.serverUrl maps the panel and
        // speed-test addresses onto this property.
        String server = System.getenv("WELMETRO_SERVER");
        if (server != null && !server.isEmpty()) System.setProperty("welmetro.server", server);
        String[] args = System.getenv().getOrDefault("RUN_ARGS", "").trim().split("\\s+");
        String name = args.length > 0 && !args[0].isEmpty() && !args[0].contains("=") ? args[0] : "LauncherActivity";
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("lantevik.welmetro", find(name).getName()));
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq > 0) putExtra(intent, arg.substring(0, eq), arg.substring(eq + 1));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        int seconds = Integer.parseInt(System.getenv().getOrDefault("RUN_SECONDS", "8"));
        for (int screen = 1; screen <= 8 && intent != null; screen++) {
            Class<? extends Activity> cls = find(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            settle(seconds);
            String base = String.format("%02d-%s", screen, cls.getSimpleName());
            System.out.println("== " + base + (activity.isFinishing() ? " (finishing)" : ""));
            shoot(activity.getWindow().getDecorView(), new File(dir, base + ".png"));
            printTexts(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog");
                shoot(dialog.getWindow().getDecorView(), new File(dir, base + "-dialog.png"));
                printTexts(dialog.getWindow().getDecorView());
            }
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                System.out.println("-> " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
            } else {
                intent = null;
            }
        }
    }

    /** Runs the main looper in steps while background threads (network) get real time to answer. */
    static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> find(String name) throws ClassNotFoundException {
        if (name.contains(".")) return (Class<? extends Activity>) Class.forName(name);
        for (String p : PACKAGES) {
            try {
                return (Class<? extends Activity>) Class.forName("lantevik.welmetro." + p + name);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    static void putExtra(Intent intent, String key, String value) {
        if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
        else if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
        else intent.putExtra(key, value);
    }

    static void shoot(View view, File file) throws Exception {
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void printTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        for (String t : texts) System.out.println("  " + t);
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) texts.add(t.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
