package com.zallalio.apps.kamusi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: the app started as a user starts it, the backend stand-in (stubs/server.py) on a
 * free port with its own copy of kyk.db, and the paid tier, which only a test may write.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts MainActivity, which copies kyk.db and opens the app-wide databases. */
    public static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a row of MainActivity's section list and starts the screen it asks for. */
    public static <T extends Activity> T fromDashboard(MainActivity main, int row, Class<T> screen) {
        ((ListView) main.findViewById(R.id.list_view)).performItemClick(null, row, row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types into the screen's action-bar search box. */
    public static void search(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), SearchView.class).setQuery(text, false);
        idle();
    }

    static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row showing that text in the screen's list and returns the screen it starts. */
    public static Intent tap(Activity activity, String row) {
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        int position = shown(list).indexOf(row);
        assertTrue(row + " is shown", position >= 0);
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Writes the subscription row, as only a SUCCESS from the backend would. */
    public static void pay() {
        MainActivity.subDBFunctions.add("test-token", "2099-12-31 00:00:00");
    }

    public static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs what the main thread has queued, background tasks' results included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The picture an entry's image view shows, as "width x height". */
    public static String picture(View entry) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) entry.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        return bitmap.getWidth() + " x " + bitmap.getHeight();
    }

    /** The rows a list shows now, after any filtering. */
    public static List<String> shown(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(list.getItemAtPosition(i).toString());
        }
        return rows;
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The backend stand-in, pointed at by ConstantValues; AsyncTasks then run on the calling thread. */
    public static final class Backend implements AutoCloseable {
        public final File db;
        private final File log;
        private final Process process;

        public Backend() throws Exception {
            db = File.createTempFile("kyk", ".db");
            Files.copy(new File("src/main/assets/kyk.db").toPath(), db.toPath(), StandardCopyOption.REPLACE_EXISTING);
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            log = File.createTempFile("server", ".log");
            process = new ProcessBuilder("python3", "stubs/server.py", String.valueOf(port), db.getPath())
                    .redirectError(log).start();
            // the server prints one line once it listens
            new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            ConstantValues.BASE_URL = "http://localhost:" + port + "/kamusi/";
            ConstantValues.BASE_URL_KUU = ConstantValues.BASE_URL + "kuu/";
            ConstantValues.MEDIA_URL = "http://localhost:" + port + "/kamusikuu/media/";
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        }

        /** The requests served so far, as "GET /kamusi/getMaana.php?neno=kaa". */
        public List<String> requests() throws Exception {
            List<String> requests = new ArrayList<>();
            for (String line : Files.readAllLines(log.toPath())) {
                int start = line.indexOf('"');
                if (start >= 0) {
                    requests.add(line.substring(start + 1, line.indexOf(" HTTP/", start)));
                }
            }
            return requests;
        }

        @Override
        public void close() {
            process.destroy();
            db.delete();
            log.delete();
        }
    }
}
