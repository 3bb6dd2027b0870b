/*
 * Drives ComposeTypeActivity's save button in both of its modes and checks what reaches the
 * MediaStore. A 50 by 70 photo of one colour is written to a file, and its path goes into
 * ComposeTypeActivity.sPhotoPath before launch. A test ContentProvider registered for the
 * MediaStore authority answers every insert with one fixed item URI, and whatever is written there
 * is collected in a byte array. The electronic photo must be copied byte for byte, while the print
 * must be rendered from the format container.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import flc.ast.databinding.ActivityComposeTypeBinding;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kwly.ypsp.zbge.R;

@RunWith(RobolectricTestRunner.class)
public class ComposeTypeActivityTest {

    private ComposeTypeActivity activity;
    private ActivityComposeTypeBinding binding;
    /**
     * Collects what the activity writes to Album.ITEM. JUnit builds a new test object per test, so
     * each test starts with an empty stream.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // Same preparation as the edit tests: io work on the calling thread and a reset click
        // guard, so the save finishes inside performClick.
        EditActivityTest.prepare();
        Bitmap photo = Bitmap.createBitmap(50, 70, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(80, 141, 221));
        // Set before the activity is built, since the activity reads this static field.
        ComposeTypeActivity.sPhotoPath = EditActivityTest.save(photo, ".png").getPath();
        activity = Robolectric.buildActivity(ComposeTypeActivity.class).setup().get();
        // findBinding climbs to the layout's root, so any view inside the layout finds the
        // binding.
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.ivBack));
        // Registered after setup, because nothing is saved until the save button is clicked.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        shadowOf(activity.getContentResolver()).registerOutputStream(Album.ITEM, written);
        // save2Album answers the saved item as a file, read back through the resolver.
        shadowOf(activity.getContentResolver()).registerInputStream(Album.ITEM, new ByteArrayInputStream(new byte[0]));
    }

    @After
    public void tearDown() {
        // Undoes the io scheduler override from prepare, so later tests get the real schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void savingTheElectronicPhotoCopiesItsFile() throws Exception {
        // The save is clicked only once Glide has put an image into the electronic photo view.
        waitForGlide(binding.ivPhotoElectric);
        binding.tvSave.performClick();
        assertEquals(activity.getString(R.string.save_success), toast());
        // The written bytes must equal the source file's bytes exactly, so this path copies the
        // file without re-encoding it.
        assertArrayEquals(Files.readAllBytes(Paths.get(ComposeTypeActivity.sPhotoPath)), written.toByteArray());
    }

    @Test
    public void savingThePrintRendersTheSheetOfEight() throws Exception {
        // tvFormat switches to the print layout; the test then waits for the eighth copy's image
        // before saving.
        binding.tvFormat.performClick();
        waitForGlide(binding.ivPhoto8);
        binding.tvSave.performClick();
        assertEquals(activity.getString(R.string.save_success), toast());
        Bitmap sheet = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        // The sheet is rendered at the container's width, not at the photo's 50 pixels.
        assertEquals(binding.flFormatContainer.getWidth(), sheet.getWidth());
        int w = binding.ivPhoto8.getWidth();
        // the eighth copy, bottom right
        assertEquals(Color.rgb(80, 141, 221), sheet.getPixel(sheet.getWidth() - w / 2, sheet.getHeight() - w / 2));
    }

    private static String toast() {
        // Idling first lets the toast posted by the save appear.
        EditActivityTest.idle();
        // getLatestToast is null if no toast was shown, and the text is read from the toast's
        // message view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Robolectric's own MediaStore refuses the "image/*" that ImageUtils.save2Album inserts. */
    public static class Album extends ContentProvider {
        /**
         * Every insert returns this URI, so the activity writes to it and reads from it through
         * the streams registered in setUp.
         */
        static final Uri ITEM = Uri.parse("content://media/external/images/media/7");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Accepts any values and MIME type and stores nothing.
            return ITEM;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Nothing is stored, so queries return null and update and delete change 0 rows.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    private static void waitForGlide(ImageView view) throws Exception {
        // Polls at most 200 times, 20 ms apart. Each pass also advances the main looper by one
        // second, so Glide's main-thread callbacks can set the drawable.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            EditActivityTest.idle();
            Thread.sleep(20);
        }
        // Fails the test if no image ever appeared.
        assertNotNull(view.getDrawable());
    }
}
