package com.FenlaVan.NairaandKartikVideoStatus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import standin.WebStandIn;

/** Shared by the tests and Start: frames, the web stand-in, the main looper, the texts shown. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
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
        System.clearProperty("api.host");
    }

    /** Serves the data folder on a free port and points the app at it. */
    void serve(File data) throws IOException {
        server = WebStandIn.start(0, data);
        System.setProperty("api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Runs the main looper, frames included, until the condition holds; fetches run on real
     * background threads.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The texts of the shown text views under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
