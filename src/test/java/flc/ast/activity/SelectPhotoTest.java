/*
 * Walks from HomeActivity through the size screen, the shoot dialog and then the album grid or a
 * camera shot, and checks what the editor screens are started with. Robolectric doesn't launch
 * started activities, so each one is read from its starter's shadow and built with that intent.
 * The nested Media provider answers MediaStore queries from a list in the test, newest insert
 * first. The debounce timestamp is reset and the fake clock is moved a second before each click,
 * so every tap gets through.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.android.material.tabs.TabLayout;

import flc.ast.dialog.ShootDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kwly.ypsp.zbge.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.FastClickUtil;

/**
 * From the home entries to a size, a photo from the album or the camera, and on to the editors.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPhotoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // Reflection sets the last-click time to -1000 so a click early in a test can't be refused
        // on account of one from a test before.
        Field lastClick = FastClickUtil.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
        // Registers the application with the utility library, through which the permission request
        // runs (UtilsTransActivity below).
        Utils.init(app);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Registered under the authority "media", which MediaStore uris use, so queries and
        // inserts in these tests reach this provider.
        Robolectric.buildContentProvider(Media.class).create("media");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void visaEntryOpensTheSecondOfTheTabsFromTheJson() {
        AllSizeActivity sizes = open(home, R.id.tvVisaPhoto, AllSizeActivity.class);
        TabLayout tabs = sizes.findViewById(R.id.tabLayout);
        // The tabs come from the size data: two of them, with the visa entry selecting the second.
        assertEquals(2, tabs.getTabCount());
        assertEquals("ID photo", tabText(tabs, 0).getText().toString());
        assertEquals(1, tabs.getSelectedTabPosition());
        // Tab 1's text takes one colour while selected and another once tab 0 is chosen.
        assertEquals(0xFF7087FF, tabText(tabs, 1).getCurrentTextColor());
        tabs.getTabAt(0).select();
        assertEquals(0xFFB3BCD8, tabText(tabs, 1).getCurrentTextColor());
        assertEquals(0, settings.SettingsHolder.getInstance().type);
        click(sizes, R.id.ivBack);
        assertTrue(sizes.isFinishing());
    }

    @Test
    public void tappingASizeMarksItAndOpensTheShootDialog() {
        AllSizeActivity sizes = open(home, R.id.tvIdPhoto, AllSizeActivity.class);
        // rows idles first so the list has laid out its children.
        View row = rows(sizes, R.id.rvIdPhoto).getChildAt(0);
        assertEquals("One inch", ((TextView) row.findViewById(R.id.tvIdPhotoTitle)).getText().toString());
        assertEquals("25x35", ((TextView) row.findViewById(R.id.tvIdPhotoCy)).getText().toString());
        row.performClick();
        // The row is read again after the click, so the check sees it as it is now bound.
        assertEquals(R.drawable.shape_bg_photo_id_sel, shadowOf(rows(sizes, R.id.rvIdPhoto).getChildAt(0).getBackground()).getCreatedFromResId());
        assertTrue(((ShootDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void albumPhotoReachesEditActivityWithTheSize() throws Exception {
        // Media puts the later insert first, so newer sits at grid position 0.
        photo("older");
        String newer = photo("newer");
        // With the permission already granted, no permission request is made.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AllSizeActivity sizes = open(home, R.id.tvVisaPhoto, AllSizeActivity.class);
        rows(sizes, R.id.rvIdPhoto).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum).performClick();
        SelectPhotoActivity select = started(sizes, SelectPhotoActivity.class);
        RecyclerView grid = rows(select, R.id.rvAlbum);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Choosing with nothing picked shows the hint toast and starts nothing.
        click(select, R.id.tvChoose);
        assertEquals(app.getString(R.string.please_choose_photo_hint),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        // Picking row 1 and then row 0 leaves only row 0 marked: a single choice.
        grid.getChildAt(1).performClick();
        rows(select, R.id.rvAlbum).getChildAt(0).performClick();
        // Called only to idle, so the new marks are bound before the checks.
        rows(select, R.id.rvAlbum);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.ivSelector).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.ivSelector).getVisibility());
        click(select, R.id.tvChoose);
        assertEquals(EditActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        // EditActivity gets the path and size through static fields, not through the intent.
        assertEquals(newer, EditActivity.editUrl);
        assertEquals(51, EditActivity.editCyW);
        assertEquals(600, EditActivity.editPixelH);
    }

    @Test
    public void placeholdersShowWithoutPermissionAndWithoutPhotos() {
        // Without the permission the click starts the utility library's request activity.
        click(home, R.id.tvPhotoEdit);
        Activity request = started(home, UtilsTransActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        // Answering the request with a denial still goes on to start SelectPhotoActivity.
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(R.drawable.aawuquanxian, placeholder(started(home, SelectPhotoActivity.class)));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // With the permission but an empty Media list, the other placeholder shows.
        assertEquals(R.drawable.aawuzhaopian, placeholder(open(home, R.id.tvPhotoEdit, SelectPhotoActivity.class)));
    }

    @Test
    public void photoEditEntryOpensTheConfirmedPhotoInPhotoEditActivity() throws Exception {
        String path = photo("only");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SelectPhotoActivity select = open(home, R.id.tvPhotoEdit, SelectPhotoActivity.class);
        rows(select, R.id.rvAlbum).getChildAt(0).performClick();
        click(select, R.id.tvChoose);
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), intent.getComponent().getClassName());
        // PhotoEditActivity gets the picked path as its "path" extra.
        assertEquals(path, intent.getStringExtra("path"));
    }

    @Test
    public void shotFromTheCameraAppReachesEditActivityWithTheSize() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AllSizeActivity sizes = open(home, R.id.tvIdPhoto, AllSizeActivity.class);
        rows(sizes, R.id.rvIdPhoto).getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShoot).performClick();
        // The capture intent was started for a result, so it is read with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult camera = shadowOf(sizes).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The test acts as the camera app and writes a 30x40 JPEG to the output uri the activity
        // put in the intent.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering RESULT_OK with the capture intent sends the activity on to EditActivity.
        shadowOf(sizes).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(EditActivity.class.getName(), shadowOf(sizes).getNextStartedActivity().getComponent().getClassName());
        // editUrl names a file holding the 30-wide shot.
        assertEquals(30, BitmapFactory.decodeFile(EditActivity.editUrl).getWidth());
        assertEquals(35, EditActivity.editCyW);
        assertEquals(579, EditActivity.editPixelH);
    }

    private static void click(Activity activity, int id) {
        // One second of fake time between clicks keeps the debounce from treating them as a double
        // tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return started(from, type);
    }

    /** The activity of type type that from started, built. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Each call takes the next recorded intent, so it consumes it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list with id id, laid out after a frame. */
    private static RecyclerView rows(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity.findViewById(id);
    }

    private static TextView tabText(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tabItemTextView);
    }

    /** The placeholder shown in place of the grid. */
    private static int placeholder(SelectPhotoActivity select) {
        // Idling lets the album load finish before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = select.findViewById(R.id.ivNoData);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, select.findViewById(R.id.rvAlbum).getVisibility());
        // Returns the drawable's resource id so callers can tell the placeholders apart.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** A JPEG file put in MediaStore as the newest image. */
    private String photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        // The insert reaches Media, which keeps only the DATA path.
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        return file.getPath();
    }

    /** MediaStore's place: the images inserted, newest first. */
    public static class Media extends ContentProvider {
        /**
         * Kept newest first; each provider instance has its own list.
         */
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Rows hold only the path, so only one-column projections are served; MatrixCursor
            // rejects rows of another length. Selection, args and sort are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Adding at index 0 keeps the newest path first; the given uri is returned unchanged.
            paths.add(0, values.getAsString(MediaStore.MediaColumns.DATA));
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
