/*
 * Test helper that the tests call first. up starts StubServer once per JVM and routes
 * HttpURLConnection through it as an HTTP proxy, and down breaks that routing. waitFor, texts and
 * follow let a test poll the main thread, read what a view shows, and step into the next screen.
 */
package com.sydevo.xinhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

/**
 * Points the app's HTTP at the stand-in in stubs/, as a phone's requests would reach the servers,
 * and runs the main thread until what a test waits for shows.
 */
public final class StandIn {
    /**
     * Zero until the first up; being static, it lets later tests reuse the same server instead of
     * starting another.
     */
    private static int port;

    public static void up() throws IOException {
        if (port == 0) {
            // Port 0 lets the system choose a free port, which is then read back from the server's
            // address.
            port = StubServer.start(0).getAddress().getPort();
        }
        // These properties send plain-HTTP URL connections through the proxy, so the app's
        // absolute addresses reach the local server unchanged; setting them again after down
        // restores the routing.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Nothing listens on port 1: every request fails as with the servers down. */
    public static void down() {
        System.setProperty("http.proxyPort", "1");
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 20 ms, about ten seconds in all, idling the main looper each
        // round so that callbacks posted by background tasks can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** The texts of the shown TextViews in a view, each on a line. */
    public static String texts(View view) {
        // A hidden view adds nothing, and neither do its children, so the result mirrors what is
        // on screen.
        if (!view.isShown()) {
            return "";
        }
        // Any TextView subclass, such as a Button, is read as text.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        // Walks the children depth-first in child order; a view that is neither a TextView nor a
        // ViewGroup gives an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Starts the screen that the given one has just asked for, with the intent that it gave. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Consumes the recorded Intent and fails unless it names the expected screen class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views exist when it
        // returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
