package lantevik.welmetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start of ./run (not a test: mvn test does not pick it up). Launches the activity named in RUN_ARGS
 * (LauncherActivity by default) with its name=value extras, lets the main looper run through the screen's
 * delays, and follows each screen that the app starts. For each screen it writes target/screens/NN-Name.png
 * and prints the visible texts, those of an open dialog too. @id=text types into a view and !id clicks it (in
 * place of an id, a view's text or a field's hint, in an open dialog first); | ends one screen's actions and
 * begins the next screen's; >Name starts that screen next. login=user:pass signs in at the stand-in server first; $SERVER is the server's
 * address. A "quoted" extra (name="1001", name="Two words") stays a string. As a device does, it starts each
 * service that the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    static final Map<Class<?>, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    static int starts;

    static final String[] PACKAGES = {"activity.", "activity.ui.", "activity.player.", "activity.setting.",
            "activity.epg.", "activity.catchup."};

    @Test
    public void run() throws Exception {
        // ./run starts the stand-in server and names it here; AppUtils.serverUrl maps the panel and
        // speed-test addresses onto this property.
        String server = System.getenv("WELMETRO_SERVER");
        if (server != null && !server.isEmpty()) System.setProperty("welmetro.server", server);
        String[] args = System.getenv().getOrDefault("RUN_ARGS", "").trim().replace("$SERVER", server == null ? "" : server).split("\\s+(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
        String name = args.length > 0 && !args[0].isEmpty() && !args[0].matches("[@!>|].*|.*=.*") ? args[0] : "LauncherActivity";
        Intent intent = intent(name);
        List<List<String>> actions = new ArrayList<>(List.of(new ArrayList<>()));
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (arg.equals("|")) actions.add(new ArrayList<>());
            else if (arg.matches("[@!>].+")) actions.get(actions.size() - 1).add(arg);
            else if (arg.startsWith("login=")) signIn(arg.substring(6).split(":", 2), server);
            else if (arg.startsWith("playlist=")) importPlaylist(arg.substring(9));
            else if (eq > 0) putExtra(intent, arg.substring(0, eq), arg.substring(eq + 1));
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
            show(activity, base, dir);
            List<String> mine = screen <= actions.size() ? actions.get(screen - 1) : List.of();
            if (!mine.isEmpty()) {
                act(activity, mine);
                settle(seconds);
                show(activity, base + "-after", dir);
            }
            intent = shadowOf(activity).getNextStartedActivity();
            for (String a : mine) if (a.startsWith(">")) intent = intent(a.substring(1));
            if (intent != null && intent.getComponent() != null) {
                System.out.println("-> " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
            } else {
                intent = null;
            }
        }
    }

    static Intent intent(String name) throws ClassNotFoundException {
        return new Intent().setComponent(new ComponentName("lantevik.welmetro", find(name).getName()));
    }

    /** login=user:pass: signs in first through the sign-in screen, as a user does, at the stand-in server. */
    static void signIn(String[] account, String server) throws Exception {
        Activity signIn = Robolectric.buildActivity(find("SignInActivity"), intent("SignInActivity")).setup().get();
        settle(2);
        act(signIn, List.of("@et_base_url=" + server, "@et_username=" + account[0], "@et_password=" + account[1],
                "!btn_sign_in_now"));
        settle(10);
        // the home screen that sign-in opens loads the catalogues
        Intent home = shadowOf(signIn).getNextStartedActivity();
        System.out.println("signed in as " + account[0] + ", then: " + home);
        if (home != null) {
            Robolectric.buildActivity(find(home.getComponent().getClassName()), home).setup();
            settle(10);
        }
    }

    /** playlist=URL: imports that M3U playlist first through the add-playlist screen, as a user does. */
    static void importPlaylist(String url) throws Exception {
        Activity add = Robolectric.buildActivity(find("AddPlaylistActivity"), intent("AddPlaylistActivity")).setup().get();
        act(add, List.of("@edt_playlist_name=Playlist", "@edt_playlist_url=" + url, "!tv_save_changes"));
        settle(5);
        System.out.println("playlist imported, then: " + shadowOf(add).getNextStartedActivity());
    }

    /**
     * @id=text types text into the view with that id; !id clicks it (on a text field: its keyboard's action key);
     * an id that the app lacks is taken as the text of a view (or a field's hint), in the open dialog first, else on the
     * screen, and !text clicks it or the row around it.
     */
    static void act(Activity activity, List<String> actions) throws Exception {
        for (String a : actions) {
            if (a.startsWith(">")) continue;
            int eq = a.indexOf('=');
            String id = a.substring(1, a.startsWith("@") ? eq : a.length()).replace("\"", "");
            int resId = activity.getResources().getIdentifier(id, "id", "lantevik.welmetro");
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = resId != 0 ? activity.findViewById(resId)
                    : SettingsTest.find(SettingsTest.root(dialog != null && dialog.isShowing() ? dialog : activity), id);
            if (view == null) throw new IllegalArgumentException("no view for " + a + " on " + activity.getLocalClassName());
            while (resId == 0 && a.startsWith("!") && !view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            if (a.startsWith("@")) ((TextView) view).setText(a.substring(eq + 1).replace("\"", ""));
            else if (view instanceof EditText) ((TextView) view).onEditorAction(((TextView) view).getImeOptions() & 255);
            else view.performClick();
            settle(1);
        }
    }

    static void show(Activity activity, String base, File dir) throws Exception {
        System.out.println("== " + base + (activity.isFinishing() ? " (finishing)" : ""));
        shoot(activity.getWindow().getDecorView(), new File(dir, base + ".png"));
        printTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == activity)) {
            System.out.println("-- dialog");
            shoot(dialog.getWindow().getDecorView(), new File(dir, base + "-dialog.png"));
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Runs the main looper in steps while background threads (network) get real time to answer, and starts
     * the services that the app asked for.
     */
    static void settle(int seconds) throws Exception {
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            startServices();
            Thread.sleep(100);
        }
    }

    /** The host's part: a service that the app started is created once and gets each start command. */
    @SuppressWarnings("unchecked")
    static void startServices() throws Exception {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
            ServiceController<? extends Service> service = SERVICES.get(cls);
            if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                service = Robolectric.buildService(cls, i).create();
                SERVICES.put(cls, service);
            }
            service.withIntent(i).startCommand(0, ++starts);
            System.out.println("service " + cls.getSimpleName() + " started " + i.getExtras());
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
        if (value.startsWith("\"")) intent.putExtra(key, value.replace("\"", "")); // "..." stays a string
        else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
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
