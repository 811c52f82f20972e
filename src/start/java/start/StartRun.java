// The README's start (mvn -B -Pstart test): starts the backend stand-in (stubs.server.BackendServer) on a
// free loopback port and points the app at it (hunting.backend.url), launches the manifest's launcher
// activity under Robolectric with the manifest's own Application, and follows the screens the app opens
// the way a first-time user goes: the location permission is granted, a dialog's button is pressed,
// "remind me later" is tapped on the login screen (anonymous sign-in). Each screen is written to
// target/start/ as NN-<Activity>.png (native graphics; a dialog is drawn over its activity) and
// NN-<Activity>.txt (the text of every shown TextView and Button, and of a new toast). Then the
// launcher is started once more with the stored tokens. requests.txt lists what the stand-in served.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import stubs.server.BackendServer;

@RunWith(StartRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartRun {
    static final File OUT = new File(System.getProperty("hunting.start.out", "target/start"));
    /** Waits this long at most for a screen to settle, and this long without change counts as settled. */
    static final long MAX_WAIT_MS = 30_000, QUIET_MS = 2_500;

    /** What the user taps on the start path, each once, by activity and view id name, in this order. */
    static final String[][] TAPS = {
            // TermsAndPrivacyPolicyFragment (when the account has not approved the terms): agree, accept
            {"LoginActivity", "accept_check_box"},
            {"LoginActivity", "accept_button"},
            // LoginFragment's subtitle text: "remind me later", signs in anonymously
            {"LoginActivity", "login_subtitle_text"},
    };

    /**
     * Outside Robolectric's sandbox: checks that the manifest's Application and launcher activity are
     * in the build, then runs the backend stand-in for the whole start.
     */
    public static final class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            List<String> missing = new ArrayList<>();
            for (String name : manifestNames()) {
                if (getClass().getClassLoader().getResource(name.replace('.', '/') + ".class") == null) {
                    missing.add(name);
                }
            }
            if (!missing.isEmpty()) {
                throw new InitializationError("The start needs " + String.join(" and ", missing)
                        + " (the manifest's Application and launcher activity) to compile; they are not in the"
                        + " build yet (see left-out.txt).");
            }
        }

        @Override
        public void run(RunNotifier notifier) {
            BackendServer server = new BackendServer();
            try {
                server.start(0);
                System.setProperty("hunting.backend.url", server.url());
                System.out.println("[start] backend stand-in at " + server.url());
                super.run(notifier);
                OUT.mkdirs();
                Files.write(new File(OUT, "requests.txt").toPath(), server.requestLog(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                System.clearProperty("hunting.backend.url");
                try {
                    server.stop();
                } catch (Exception ignored) {
                }
            }
        }

        /** The Application and launcher activity that the manifest Robolectric reads names. */
        static List<String> manifestNames() throws InitializationError {
            try (InputStream in = Runner.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
                Properties p = new Properties();
                p.load(in);
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new File(p.getProperty("android_merged_manifest"))).getDocumentElement();
                String pkg = root.getAttribute("package");
                List<String> names = new ArrayList<>();
                Element app = (Element) root.getElementsByTagName("application").item(0);
                names.add(full(pkg, app.getAttribute("android:name")));
                NodeList activities = app.getElementsByTagName("activity");
                for (int i = 0; i < activities.getLength(); i++) {
                    Element a = (Element) activities.item(i);
                    NodeList categories = a.getElementsByTagName("category");
                    for (int j = 0; j < categories.getLength(); j++) {
                        if ("android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"))) {
                            names.add(full(pkg, a.getAttribute("android:name")));
                        }
                    }
                }
                return names;
            } catch (Exception e) {
                throw new InitializationError(e);
            }
        }

        static String full(String pkg, String name) {
            return name.startsWith(".") ? pkg + name : name;
        }
    }

    private final List<String> log = new ArrayList<>();
    private int screen;
    /** The activity launched last. */
    private Activity last;
    private int toasts;

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        log("application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("the manifest names no launcher activity");
        try {
            follow(launch, "first start");
            // a fresh start of the launcher with what the first one stored (tokens, settings)
            follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "second start");
        } finally {
            writeLog();
        }
    }

    /** Launches an intent's activity and follows what the app opens, until a screen waits for nothing. */
    void follow(Intent intent, String what) throws Exception {
        log("== " + what);
        try {
            steps(launch(intent));
        } catch (Throwable e) {
            log("fails: " + e);
            try {
                // what the screen showed when it failed
                if (last != null) snapshot(last);
            } catch (Throwable ignored) {
            }
            throw e;
        }
    }

    private void steps(Activity current) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.PermissionsRequest answered = null;
        List<String> tapped = new ArrayList<>();
        for (int step = 0; ; step++) {
            if (step == 40) throw new AssertionError("the start goes round in circles on " + current);
            settle(current, answered);
            ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (asked != null && asked != answered) {
                // the user allows what the app asks for
                answered = asked;
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                log("allow " + String.join(", ", asked.requestedPermissions));
                current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                continue;
            }
            if (next != null) {
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                    log("opens outside the app: " + next);
                } else {
                    current = launch(next);
                }
                continue;
            }
            snapshot(current);
            Dialog dialog = shownDialog();
            if (dialog != null) {
                View button = firstButton(dialog.getWindow().getDecorView());
                if (button == null) {
                    log("dialog without a button: stop");
                    break;
                }
                log("tap the dialog's \"" + text(button) + "\"");
                button.performClick();
                continue;
            }
            View tap = tapFor(current, tapped);
            if (tap == null) break;
            log("tap " + current.getResources().getResourceEntryName(tap.getId()));
            tap.performClick();
        }
        log("stays on " + current.getClass().getSimpleName());
    }

    private Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        log("start " + cls.getSimpleName());
        last = Robolectric.buildActivity(cls, intent).setup().get();
        return last;
    }

    /**
     * Runs the main looper, in step with the clock, while the app's background work (network, timers)
     * goes on, until something waits for the user or the screen has not changed for QUIET_MS.
     */
    private void settle(Activity activity, ShadowActivity.PermissionsRequest answered) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        String seen = null;
        long since = System.currentTimeMillis(), end = since + MAX_WAIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (shadowOf(app).peekNextStartedActivity() != null || (asked != null && asked != answered)) return;
            String now = state(activity);
            if (!now.equals(seen)) {
                seen = now;
                since = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since >= QUIET_MS) {
                return;
            }
        }
    }

    private String state(Activity activity) {
        StringBuilder b = new StringBuilder(activity.isFinishing() ? "finishing " : "");
        b.append(fragments(activity)).append(texts(activity.getWindow().getDecorView()));
        Dialog d = shownDialog();
        if (d != null) b.append(texts(d.getWindow().getDecorView()));
        return b.toString();
    }

    /** Writes NN-<Activity>.png and .txt for what the screen shows now. */
    private void snapshot(Activity activity) throws Exception {
        String name = String.format("%02d-%s", ++screen, activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        Dialog dialog = shownDialog();
        List<String> lines = new ArrayList<>();
        lines.add("activity: " + activity.getClass().getName());
        String fragments = fragments(activity);
        if (!fragments.isEmpty()) lines.add("fragments: " + fragments);
        lines.addAll(texts(decor));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            lines.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            if (dialog != null) {
                View d = dialog.getWindow().getDecorView();
                lines.add("dialog:");
                lines.addAll(texts(d));
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                canvas.save();
                canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
            try (OutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Files.write(new File(OUT, name + ".txt").toPath(), lines, StandardCharsets.UTF_8);
        log("screen " + name + (dialog != null ? " (with a dialog)" : ""));
    }

    /** The text of every shown TextView (buttons included), top to bottom in the view tree. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            String t = text(v);
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static String text(View v) {
        return v instanceof TextView ? String.valueOf(((TextView) v).getText()).trim().replace('\n', ' ') : "";
    }

    /** Fragments resumed in the activity, nested ones after their parent. */
    static String fragments(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return "";
        List<String> names = new ArrayList<>();
        fragments(((FragmentActivity) activity).getSupportFragmentManager(), names);
        return String.join(", ", names);
    }

    private static void fragments(FragmentManager fm, List<String> names) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isResumed()) continue;
            names.add(f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager(), names);
        }
    }

    static Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    /** A dialog's button: the first shown Button, else the first shown view that takes clicks. */
    static View firstButton(View root) {
        View button = find(root, true);
        return button != null ? button : find(root, false);
    }

    private static View find(View v, boolean buttonsOnly) {
        if (!v.isShown()) return null;
        if ((buttonsOnly ? v instanceof android.widget.Button : v.hasOnClickListeners()) && v.isEnabled()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), buttonsOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The start path's next tap on this activity (each once), if its view is shown. */
    private static View tapFor(Activity activity, List<String> tapped) {
        for (String[] t : TAPS) {
            if (!t[0].equals(activity.getClass().getSimpleName()) || tapped.contains(t[1])) continue;
            int id = activity.getResources().getIdentifier(t[1], "id", activity.getPackageName());
            View v = id == 0 ? null : activity.findViewById(id);
            if (v != null && v.isShown()) {
                tapped.add(t[1]);
                return v;
            }
        }
        return null;
    }

    void writeLog() throws java.io.IOException {
        Files.write(new File(OUT, "start.txt").toPath(), log, StandardCharsets.UTF_8);
    }

    private void log(String line) {
        System.out.println("[start] " + line);
        log.add(line);
    }
}
