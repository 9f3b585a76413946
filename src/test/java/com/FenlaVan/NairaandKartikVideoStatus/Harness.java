package com.FenlaVan.NairaandKartikVideoStatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.WebStandIn;

/** Shared by the tests and Start: frames, the web stand-in, the main looper, the texts shown. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    /**
     * Playlist names in index order. Tests map a name back to its position with indexOf, so Beta
     * is 1.
     */
    static final String[] NAMES = {"Alpha", "Beta", "Gamma"};
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set only by serve, so stopServer skips it when a test never served.
     */
    HttpServer server;

    @Before
    public void pauseFrames() {
        // The splash background bounces forever; frames run only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        // api.host is a JVM-wide property. Clearing it keeps one test's port from leaking into the
        // next.
        System.clearProperty("api.host");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    void write(String name, String json) throws IOException {
        File file = new File(folder.getRoot(), name);
        // Names may include subfolders, as in playlists/PL0.json.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
    }

    /** The index of playlists PL0..PL2 (key "key"), and PL0's three videos video000000..2. */
    void writeSample() throws IOException {
        StringBuilder index = new StringBuilder();
        StringBuilder videos = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // A comma goes before every entry but the first, so three entries give two commas.
            // Every playlist shares key "key" and an empty image. Only PL0 gets a video file.
            index.append(i == 0 ? "" : ",").append("{\"name\":\"").append(NAMES[i])
                    .append("\",\"image\":\"\",\"id\":\"PL").append(i).append("\",\"api\":\"key\"}");
            videos.append(i == 0 ? "" : ",").append("{\"videoId\":\"video00000").append(i)
                    .append("\",\"title\":\"Title ").append(i)
                    .append("\",\"description\":\"d\",\"publishedAt\":\"2020-01-01T00:00:00Z\"}");
        }
        write("kartiknaira.json", "{\"raw\":[" + index + "]}");
        write("playlists/PL0.json", "{\"channelTitle\":\"Chan\",\"videos\":[" + videos + "]}");
    }

    /** Serves the data folder on a free port and points the app at it. */
    void serve() throws IOException {
        serve(folder.getRoot());
    }

    void serve(File data) throws IOException {
        // Port 0 lets the system pick a free port, and the port actually bound is read back.
        server = WebStandIn.start(0, data);
        // HttpHandler reads this property, so every app fetch comes here with its path and query
        // kept.
        System.setProperty("api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Runs the main looper for 200 ms, frames included (a pending frame holds back posts). */
    static void idle() {
        // idleFor moves the looper's clock, so posts delayed up to 200 ms also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Runs the main looper, frames included, until the condition holds; fetches run on real
     * background threads.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This deadline uses the wall clock, not looper time, because the fetch threads run in
        // real time. That gives ten real seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each turn moves the looper 50 ms so results posted from those threads get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The real sleep gives background threads time to progress between looper turns.
            Thread.sleep(20);
        }
    }

    /** Opens the home from intent (null: a plain start), waits for its pager and lays it out. */
    static MainActivity home(Intent intent) throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits for both the pager view and its adapter. The adapter is set even when the fetch
        // fails, so it marks the fetch's end.
        waitFor(() -> home.findViewById(R.id.viewpager) != null
                && ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter() != null);
        // Pages become pager children only after measure and layout, and page() searches those
        // children.
        layout(home);
        return home;
    }

    /** Opens the playlist screen on PL0 (stored as a home tap stores it) and waits for its grid. */
    static Activity_Main playlist() throws InterruptedException {
        // Stores the same values a home tap on the first entry stores, with "0_" as its index
        // marker.
        Shard_Pref.settemp_id(app(), "PL0");
        Shard_Pref.settemp_api(app(), "key");
        Shard_Pref.settemp_name(app(), "Alpha");
        Shard_Pref.settemp_fav_unfav(app(), "0_");
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        // The loading dialog is the one plain Dialog; a rate prompt may show on resume beside it.
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> !(dialog instanceof AlertDialog) && dialog.isShowing()));
        return main;
    }

    /** Whether an alert with this message was shown (a random rate prompt may come after it). */
    static boolean alerted(String message) {
        // Checks every shown dialog, not just the latest, since a rate prompt may follow the
        // alert.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertDialog
                && message.equals(shadowOf((AlertDialog) dialog).getMessage().toString()));
    }

    /** Lays the activity's window out at the display's size and returns its root. */
    static View layout(Activity activity) {
        DisplayMetrics metrics = app().getResources().getDisplayMetrics();
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the root to the full display size, so children such as grid cells
        // get real sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        return root;
    }

    /** The texts of the shown text views under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown leaves out views under a hidden parent, and empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first with the parent before its children, so the order follows the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
