package com.sellelia.paid;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.sellelia.paid.ui.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.a.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host for program A under Robolectric: the stand-in server (its URL in sellelia.api.url and
 * sellelia.graph.url), a connected network, starting activities and following startActivity from
 * screen to screen, waiting for network answers, and dumping a screen (texts and PNG).
 */
public final class AHost {

    private static ApiServer server;
    private static ActivityController<? extends Activity> front;
    private static final ArrayDeque<ActivityController<? extends Activity>> behind = new ArrayDeque<>();

    private AHost() {}

    /** Starts the stand-in server once per test JVM and points the app's Retrofit clients at it. */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer();
            String url = server.start(0);
            System.setProperty("sellelia.api.url", url);
            System.setProperty("sellelia.graph.url", url);
            final ApiServer s = server;
            Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        }
        return server;
    }

    /**
     * Call first in each test: the server, a connected network (the app observed the shadow's
     * default network, which has no internet capability, while SelleLiaApp was created), the
     * Facebook SDK initialised and Play services' version in the app's meta-data (on a device the
     * libraries' own manifests, merged into the app's, do both; the manifest here has no library
     * manifests merged in), and no screens left from the test before.
     */
    public static ApiServer setUp() throws Exception {
        ApiServer s = server();
        front = null;
        behind.clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putInt("com.google.android.gms.version", com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // before the Facebook SDK, whose threads may look at Play services first (the answer is kept per process)
        com.facebook.FacebookSdk.sdkInitialize(app);
        // animations off, as on a device set up for UI tests: a tab's fragment is resumed at once, not after its enter animation
        android.animation.ValueAnimator.setDurationScale(0f);
        // the device keeps UTC, the zone of the stand-in's times, which the app reads as local time
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        // a device always has an ANDROID_ID; Robolectric's settings start without one
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a0a0a0a0a0a0a0a0");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(network);
        idle();
        shadowOf(app).clearNextStartedActivities();
        return s;
    }

    /** Starts program A from its launcher, SplashActivity. */
    public static SplashActivity start() {
        return launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /**
     * Starts the activity class with the intent, through create, start, resume and visible; one
     * that finishes in onCreate goes no further. The activity in front is paused and stopped first
     * (and destroyed if it is finishing).
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (front != null && !front.get().isDestroyed()) {
            if (front.get().isFinishing()) front.pause().stop().destroy(); else front.pause().stop();
            if (!front.get().isDestroyed()) behind.push(front);
            front = null;
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
            front = controller;
        }
        idle();
        return controller.get();
    }

    /**
     * Back from the screen in front, which has finished, to the one that started it, as the system
     * does: its result (if it was asked for one) goes to that screen, which starts and resumes again.
     */
    public static void back(Activity top, boolean forResult) throws Exception {
        waitFor("the screen to close", top::isFinishing);
        ActivityController<? extends Activity> under = behind.pop();
        front.pause();
        if (forResult) shadowOf(under.get()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        under.restart().resume();
        front.stop().destroy();
        front = under;
        idle();
    }

    /** Turns the device: the activity in front is re-created with its saved state; returns the new one. */
    public static Activity rotate() {
        front.recreate();
        idle();
        return front.get();
    }

    /** The activity in front. */
    public static Activity front() {
        return front == null ? null : front.get();
    }

    /** Starts the activity the app asked for last (startActivity), or returns null if it asked for none. */
    @SuppressWarnings("unchecked")
    public static Activity follow() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return null;
        return launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Waits until the app asks for another activity (what: for the message), then starts it. */
    public static Activity next(String what) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(what, () -> shadowOf(app).peekNextStartedActivity() != null);
        return follow();
    }

    /** Runs what is due now on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, letting its clock go on as time passes
     * (network answers come from Retrofit's and Dispatchers.IO's threads; delayed posts fall due).
     * Gives up after 20 seconds.
     */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        idle();
    }

    /** The texts of the visible text views under the view (an empty field shows its hint in brackets). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The texts of the activity's visible text views. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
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
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + png.getAbsolutePath());
    }

    /** Clicks the view with the id on the activity, then runs what is due. */
    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        v.performClick();
        idle();
    }

    /** Clicks the first visible view under the root whose text is the text, then runs what is due. */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view showing " + text + " in " + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Clicks the first visible view on the activity whose text is the text. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Types the text into the EditText with the id (replacing what it held). */
    public static void type(Activity activity, int id, String text) {
        EditText e = activity.findViewById(id);
        e.requestFocus();
        e.setText(text);
        idle();
    }

    /** The dialog shown last, if it is still showing, else null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Sets the date picker of the dialog shown last (a DatePickerDialog, or a dialog holding a
     * DatePicker) to the date (month from 0) and presses its OK button.
     */
    public static void pickDate(int year, int month, int day) {
        Dialog d = dialog();
        if (d == null) throw new AssertionError("no dialog showing");
        if (d instanceof DatePickerDialog) ((DatePickerDialog) d).updateDate(year, month, day);
        else findPicker(d.getWindow().getDecorView()).updateDate(year, month, day);
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static DatePicker findPicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker p = findPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }
}
