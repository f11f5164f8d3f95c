/*
 * Starts the app headless and dumps its first screen. An optional kamusi.server system property
 * repoints the three server addresses before MainActivity is built, so its first requests go to
 * that server. The activity is driven through its start-up and the main looper is drained. The
 * decor view is then laid out at 720 by 1280 pixels, drawn to a bitmap and saved, and print walks
 * the same view tree.
 */
package com.zallalio.apps.kamusi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: the app's start on Robolectric, its Android host here (tools/start runs it). It
 * launches MainActivity, writes the first screen to target/start.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        String server = System.getProperty("kamusi.server");
        if (server != null) {
            // The property must end in "/", like the defaults: a value X/ gives X/kamusi/,
            // X/kamusi/kuu/ and X/kamusikuu/media/.
            ConstantValues.BASE_URL = server + "kamusi/";
            ConstantValues.BASE_URL_KUU = server + "kamusi/kuu/";
            ConstantValues.MEDIA_URL = server + "kamusikuu/media/";
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks already posted to the main thread, so the dumped screen includes their
        // results.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // Exact 720 by 1280 measure and layout give a fixed phone-sized frame to draw.
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("== " + activity.getSupportActionBar().getTitle());
        print(root);
        System.out.println("Screenshot: target/start.png");
    }

    static void print(View view) {
        // An invisible view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text wins over hint: a TextView prints its hint, in brackets, only while its text is
        // empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            // A ListView is read through its adapter rather than its child views, so rows out of
            // sight print too, and its children are not walked.
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println("  - " + list.getItemAtPosition(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
