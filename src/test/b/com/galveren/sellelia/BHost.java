package com.galveren.sellelia;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galveren.sellelia.network.SBCertificateManager;
import com.galveren.sellelia.network.SBService;
import com.galveren.sellelia.ui.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import standin.b.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host for program B under Robolectric: the stand-in server at R.string.app_url (and what it holds), the
 * RoboSpice service binding, moving from screen to screen, the drawer's lists and their cards, and dumping a screen
 * (texts and PNG).
 */
public final class BHost {

    /** Port of R.string.app_url (https://localhost:8443/). */
    public static final int PORT = 8443;
    private static ApiServer server;

    private BHost() {}

    /** Starts the stand-in server once per test JVM (B trusts its certificate through SBCertificateManager). */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer();
            server.start(PORT);
            final ApiServer s = server;
            Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        }
        return server;
    }

    /** GETs path (e.g. "heroes/my/quests.json?x=1") from the stand-in server as the signed-in user: what the server holds. */
    public static JsonElement get(String path) throws Exception {
        String url = "https://localhost:" + PORT + "/" + path + (path.contains("?") ? "&" : "?") + "auth_token="
                + SB.settings().getAuthenticationToken();
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setSSLSocketFactory(SBCertificateManager.sslContext(RuntimeEnvironment.getApplication()).getSocketFactory());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /**
     * Binds RoboSpice's SBService for this test's application: without it Robolectric's bindService hands the
     * SpiceManager a null binder. Also forgets the screens of the test before.
     */
    public static void bindService() {
        front = null;
        behind.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SBService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SBService.class),
                Robolectric.setupService(SBService.class).onBind(intent));
    }

    /**
     * Starts the activity class with the intent, through create, start, resume and visible; an activity that
     * finishes in onCreate goes no further, as on a device. The activity shown before is paused and stopped first,
     * as the device does when another comes to the front.
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (front != null && !front.get().isDestroyed()) {
            if (front.get().isFinishing()) front.pause().stop().destroy(); else front.pause().stop();
            if (!front.get().isDestroyed()) behind.push(front);
            front = null;
        }
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
            front = controller;
        }
        idle();
        return controller.get();
    }

    private static org.robolectric.android.controller.ActivityController<? extends Activity> front;
    private static final java.util.ArrayDeque<org.robolectric.android.controller.ActivityController<? extends Activity>> behind = new java.util.ArrayDeque<>();

    /** Leaves the front activity (as the back key does) and brings the one behind it back; returns that one. */
    public static Activity back() throws Exception {
        front.get().onBackPressed();
        front.pause().stop().destroy();
        front = behind.pop();
        if (front.get() instanceof MainActivity) {  // RoboSpice stops its manager on a thread of its own
            com.octo.android.robospice.SpiceManager spice = ((MainActivity) front.get()).getSpiceManager();
            waitFor("the stopped spice manager", () -> !spice.isStarted());
        }
        front.restart().resume();  // restart runs onRestart and onStart
        idle();
        return front.get();
    }

    /** Turns the device: the front activity is re-created with its saved state and its retained fragments; returns the new one. */
    public static Activity rotate() {
        front.recreate();
        idle();
        return front.get();
    }

    /** Starts the activity the app asked for last (startActivity), or returns null if it asked for none. */
    @SuppressWarnings("unchecked")
    public static Activity follow() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return null;
        return launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive from RoboSpice's threads). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle();
            Thread.sleep(50);
        }
    }

    /** The texts of the activity's visible text views (an empty field shows its hint in brackets). */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim();
            if (s.isEmpty() && v instanceof EditText && t.getHint() != null) s = "[" + t.getHint() + "]";
            if (!s.isEmpty()) out.add(s);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Prints the activity's name and texts, and draws its window into a PNG (needs @GraphicsMode(NATIVE)). */
    public static void dump(Activity activity, File png) throws Exception {
        System.out.println("Showing " + activity.getClass().getSimpleName() + ": " + texts(activity));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + png.getAbsolutePath());
    }

    /**
     * A new user's way in through B's own screens: the launcher MainActivity, the welcome screen ("register"), the
     * login screen's register form (group code GROUP7), then the drawer home once the server has answered. Each screen is dumped when
     * pngPrefix is given (prefix-N-Activity.png). Returns the home activity.
     */
    public static Activity signUp(String username, String email, String password, String pngPrefix) throws Exception {
        int step = 0;
        Activity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        if (pngPrefix != null) System.out.println("Started " + main.getClass().getSimpleName() + (main.isFinishing() ? " (finished)" : ""));
        Activity welcome = follow();
        if (pngPrefix != null) dump(welcome, new File(pngPrefix + "-" + ++step + "-" + welcome.getClass().getSimpleName() + ".png"));
        welcome.findViewById(R.id.welcome_register_button).performClick();
        Activity login = follow();
        ((EditText) login.findViewById(R.id.register_username_edit)).setText(username);
        ((EditText) login.findViewById(R.id.register_email_edit)).setText(email);
        ((EditText) login.findViewById(R.id.register_password_edit)).setText(password);
        ((EditText) login.findViewById(R.id.register_password_confirmation_edit)).setText(password);
        ((EditText) login.findViewById(R.id.register_group_code)).setText("GROUP7");
        ((android.widget.CheckBox) login.findViewById(R.id.register_accept_checkbox)).setChecked(true);
        idle();
        if (pngPrefix != null) dump(login, new File(pngPrefix + "-" + ++step + "-" + login.getClass().getSimpleName() + ".png"));
        login.findViewById(R.id.register_button).performClick();
        final Activity from = login;
        waitFor("the home screen after sign-up", () -> shadowOf(from).peekNextStartedActivity() != null);
        Activity home = follow();
        waitFor("the signed-in user", () -> SB.user() != null);
        idle();
        if (pngPrefix != null) dump(home, new File(pngPrefix + "-" + ++step + "-" + home.getClass().getSimpleName() + ".png"));
        return home;
    }

    /** Picks the drawer item with the title on the home screen and waits until its list has loaded. */
    public static SBListFragment drawer(Activity home, String title) throws Exception {
        android.widget.ListView list = (android.widget.ListView) home.findViewById(R.id.navigation_drawer_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) list.performItemClick(null, i, i);
        idle();
        SBListFragment f = (SBListFragment) home.getFragmentManager().findFragmentById(R.id.container);
        waitFor(title + " loaded", () -> f.getLoadable() == null || !f.getLoadable().isLoading());
        return f;
    }

    /** The card with the title in the list fragment's adapter, drawn as the list draws it. */
    public static View card(SBListFragment list, String title) {
        for (int i = 0; i < list.mAdapter.getCount(); i++)
            if (title.equals(((SBCard) list.mAdapter.getItem(i)).mTitle))
                return list.mAdapter.getView(i, null, (ViewGroup) list.getView());
        throw new AssertionError("no card " + title);
    }

    /** The titles of the list fragment's cards. */
    public static List<String> titles(SBListFragment list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.mAdapter.getCount(); i++) out.add(((SBCard) list.mAdapter.getItem(i)).mTitle);
        return out;
    }

    /** Picks the item of the popup menu shown last (a card's long-click or overflow menu). */
    public static void popup(int itemId) {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }
}
