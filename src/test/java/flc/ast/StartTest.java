/*
 * Launches the activity the package manager reports as launcher, not a fixed class, and checks
 * that three home entries show their string resources. It then renders the decor view into
 * target/start.png.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import kwly.ypsp.zbge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does: the launcher activity named by the manifest. The README's start
 * command runs this test alone; it writes a PNG of the screen and prints where.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheEntriesOfEachFlow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when no activity declares the MAIN/LAUNCHER filter; assertNotNull reports
        // that before the class lookup.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(intent);
        // setup() runs create, start, postCreate, resume and visible, so the views exist and are
        // laid out before they are read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();

        assertEquals(context.getString(R.string.home_id_photo), ((TextView) activity.findViewById(R.id.tvIdPhoto)).getText().toString());
        assertEquals(context.getString(R.string.home_photo_edit), ((TextView) activity.findViewById(R.id.tvPhotoEdit)).getText().toString());
        assertEquals(context.getString(R.string.home_water_mark), ((TextView) activity.findViewById(R.id.tvWaterMark)).getText().toString());

        // The path is relative to the working directory, so the PNG lands under target/ of
        // wherever the test runs.
        File png = new File("target/start.png").getAbsoluteFile();
        System.out.println("start screen: " + screenshot(activity, png));
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the window must already be laid out;
        // setup() making it visible covers that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates target/ when it is missing; an existing directory is fine, and its result
        // is ignored.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
