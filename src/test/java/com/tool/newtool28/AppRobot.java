/*
 * Drives the app under Robolectric. Before each test it clears the app's database singleton, its
 * preferences and Glide, then serves the stubs folder over HTTP and routes the app's plain HTTP to
 * that server as a proxy; the server stops after the test. The static helpers launch the app from
 * its launch intent, follow started activities, run the main looper while io threads work, and
 * find, read and click views by their text.
 */
package com.tool.newtool28;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;
import com.tool.newtool28.dao.DatabaseManager;
import com.tool.newtool28.ui.mime.launcher.LauncherActivity;
import com.tool.newtool28.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dataserver.DataServer;

/**
 * Starts the app as the launcher does and works its screens as a user would, under Robolectric;
 * each test has the data server serving stubs/data.
 */
public abstract class AppRobot {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = startDataServer(new File("stubs/data"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Serves folder as the data server and points the app's HTTP at it; also forgets earlier runs. */
    public static HttpServer startDataServer(File folder) throws Exception {
        // The database singleton outlives a test in the same JVM, so it is closed and cleared by
        // reflection, and the next getInstance builds a fresh one. The field names must match
        // DatabaseManager's, or getDeclaredField throws.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        Field database = DatabaseManager.class.getDeclaredField("database");
        instance.setAccessible(true);
        database.setAccessible(true);
        if (instance.get(null) != null) {
            ((RoomDatabase) database.get(instance.get(null))).close();
            instance.set(null, null);
        }
        // With preferences cleared, the initData flag that awaitFirstLoad waits for can only come
        // from this run.
        SPUtils.getInstance().clear(true);
        Glide.tearDown();
        HttpServer server = DataServer.start(folder, 0);
        // Java's default proxy selection reads these properties, so plain http requests go to the
        // local server whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    public static LauncherActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ning.zuo.yangguang");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        idle();
        return launcher;
    }

    /** Launches, presses 同意 and opens main. */
    public static MainActivity launchAndAgree() {
        LauncherActivity launcher = launch();
        // getLatestDialog must find the dialog that launch left showing; with no dialog, the click
        // throws before main is started.
        click(ShadowDialog.getLatestDialog(), "同意");
        return next(launcher, MainActivity.class);
    }

    /** Launches and agrees, then waits until the first-run load has filled tabs one and two. */
    public static MainActivity launchAndLoad() {
        return awaitFirstLoad(launchAndAgree());
    }

    /** Waits until the first-run load has ended and filled main's tabs one and two. */
    public static MainActivity awaitFirstLoad(MainActivity main) {
        // The lists are awaited as well, because the flag alone does not show that tabs one and
        // two have drawn their items.
        idleUntil(() -> SPUtils.getInstance().getBoolean("initData"));
        idleUntilListsFilled(main.getWindow().getDecorView());
        return main;
    }

    /** Lets io threads and the main thread run until every list under root shows items. */
    public static void idleUntilListsFilled(View root) {
        idleUntil(() -> listsFilled(root));
    }

    private static boolean listsFilled(View root) {
        // A list counts as filled by its laid-out children, so a list not yet laid out counts as
        // empty. A screen with no lists passes at once, because allMatch over nothing is true.
        return views(root).stream().filter(RecyclerView.class::isInstance)
                .allMatch(list -> ((RecyclerView) list).getChildCount() > 0);
    }

    /** Builds the screen that {@code from} started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity also removes the intent it returns, so each started activity can
        // be followed only once.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs only the main-looper tasks already due; delayed posts, such as the banner's, wait
        // until looper time is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets io threads and the main thread run until condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // Gives up after 10 seconds of wall time. Each 20 ms sleep lets io threads work, then idle
        // delivers what they posted to the main thread.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idleFor(20);
        }
    }

    private static void idleFor(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** The text of the toast shown last. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // No toast gives an empty string; otherwise every text in the toast's view is joined,
        // whether on screen or not.
        return toast == null ? "" : String.join("", texts(toast.getView(), false));
    }

    public static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        // The text found is often a label inside a clickable row or button, so the climb stops at
        // the nearest clickable ancestor; if none is clickable, the topmost view reached gets the
        // click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static View find(View root, String text) {
        // contentEquals compares characters, so styled text matches too; the first match in
        // parent-before-child order wins.
        return views(root).stream()
                .filter(view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                .findFirst().orElse(null);
    }

    /** The texts under root that are on the screen, in order. */
    public static List<String> texts(View root) {
        return texts(root, true);
    }

    private static List<String> texts(View root, boolean onScreen) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0
                    && (!onScreen || view.isShown() && view.getGlobalVisibleRect(new Rect()))) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** root and every view under it, in drawing order (each parent before its children). */
    private static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // Example: a root A with children B, which holds C, and D yields A, B, C, D.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }
}
