/*
 * Runs the app's home screen from a plain main method. main starts JUnit on this class's start
 * test and turns the outcome into the process exit code. The test has to route HTTP through
 * StandIn before building MainActivity, then wait for the home list, because only a loaded list
 * gives texts and a drawing worth recording.
 */
package com.sydevo.xinhua;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sydevo.boluo.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the phone would, on Robolectric, against the stand-in in stubs/: prints what
 * the home screen shows once its list has loaded and writes target/screenshot.png.
 * mvn -q test-compile exec:java -Dexec.mainClass=com.sydevo.xinhua.AppStart -Dexec.classpathScope=test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        // This is set before JUnitCore runs, because Robolectric reads its system properties when
        // the runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code reflects the test result, so a shell or build step can tell a pass from a
        // failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Routing must be in place before the activity starts, or its first requests would not
        // reach StandIn's server.
        StandIn.up();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The list is shown only once its data has loaded, so waiting for isShown waits out the
        // background request.
        StandIn.waitFor(() -> activity.findViewById(R.id.sub_page_content_fragment_list).isShown());
        View root = activity.getWindow().getDecorView();
        System.out.print(StandIn.texts(root));
        // The window must already be laid out here, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
