package net.brilerio.sectioncalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android does: splash from the launcher intent, its 3 s
 * waited out, then FirstTime and its Start button to Activity_main. Prints each screen and saves
 * a PNG of it under target/. Not part of the test run: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Screens.launch();
        show(splash);
        Activity firstTime = Screens.next(splash);
        show(firstTime);
        firstTime.findViewById(R.id.btn_firsttime_start).performClick();
        show(Screens.next(firstTime));
    }

    private static void show(Activity activity) throws Exception {
        // Layout must be finished first: a decor that was never laid out has width 0, and
        // createBitmap throws on that.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // target/ must already exist, since FileOutputStream does not create folders.
        String file = "target/" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (" + file + ")");
    }
}
