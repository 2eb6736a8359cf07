/*
 * Renders the screen the app settles on under Robolectric, using native graphics and a 360×640 dp
 * xhdpi configuration. start grants the manifest's requested permissions, starts
 * resserver.ResServer and registers its video with the media shadows. It then resolves the target
 * activity from the start.activity property or the launcher intent. It follows finishing screens
 * to the ones they start, then passes the final window's decor view to print for a text tree and
 * to writePng for an image.
 */
package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric: the launcher activity, or the one named by -Dstart.activity.
 * Starts the resource server stand-in, grants the permissions the app asks for, prints the view tree and writes a PNG (-Dstart.png).
 * Run with: mvn -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // requestedPermissions is null when the manifest asks for none.
        if (info.requestedPermissions != null) {
            Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        // The resource server stand-in serves the lists; the player knows its video, and the
        // metadata retriever its length.
        String base = resserver.ResServer.start();
        // The media shadows match by DataSource, so only this exact URL under the server's base
        // reports 60000 ms to MediaPlayer and MediaMetadataRetriever.
        DataSource video = DataSource.toDataSource(base + "/res/video.mp4");
        ShadowMediaPlayer.addMediaInfo(video, new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        String name = System.getProperty("start.activity", "");
        Intent intent;
        // A value starting with "${" is an unsubstituted build property and counts as unset.
        if (name.isEmpty() || name.startsWith("${")) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                System.out.println("StartApp: the manifest has no launcher activity yet");
                // Returns without failing, so the run still passes while no launcher exists.
                return;
            }
        } else {
            intent = new Intent(app, Class.forName(name));
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(cls, intent).setup().get();
        // Follow the screens that a finishing screen hands on to (the splash opens the main screen).
        for (int hop = 0; hop < 5; hop++) {
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
            if (next == null || !shown.isFinishing()) break;
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View decor = shown.getWindow().getDecorView();
        System.out.println("StartApp: " + shown.getClass().getName());
        print(decor, "");
        writePng(decor);
    }

    private static void print(View v, String indent) {
        // Builds one line per view: indent, simple class name, resource id, left and top, size,
        // GONE or INVISIBLE, and the text of a TextView. Children follow two spaces deeper.
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                sb.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() == View.GONE) sb.append(" GONE");
        if (v.getVisibility() == View.INVISIBLE) sb.append(" INVISIBLE");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }

    private static void writePng(View decor) {
        String path = System.getProperty("start.png", "");
        // Defaults to target/start.png when the property is unset or unsubstituted.
        if (path.isEmpty() || path.startsWith("${")) path = "target/start.png";
        try {
            // createBitmap rejects a zero width or height, so a decor that has not been laid out
            // still gets a 1×1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File(path);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("StartApp: screenshot " + file.getAbsolutePath());
        } catch (Throwable t) {
            System.out.println("StartApp: no screenshot (" + t + ")");
        }
    }
}
