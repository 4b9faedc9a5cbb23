/*
 * Starts MainActivity, lets three seconds of looper time pass so its delayed start-up work runs,
 * then draws the window's decor view into a bitmap of its laid-out size and writes it out as a
 * PNG.
 */
package com.synolio.basevoicemail;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.synolio.basevoicemail.activities.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: MainActivity as Android starts it, in Robolectric (its host here); after a few seconds of app
 * time its window is written to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        View window = activity.getWindow().getDecorView();
        // ARGB_8888 with native graphics renders real pixels, and the qualifiers give the window a
        // fixed 360×640 dp size on an xhdpi screen.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must exist there or
        // the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
