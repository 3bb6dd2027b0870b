/*
 * Opens WaterMarkCameraActivity from HomeActivity, and PicPreviewActivity with a bitmap set in its
 * static field. Tests check the date labels, flash and facing toggles, the watermark style dialog,
 * location labels fed by simulated fixes, the shot reaching the preview, and save, share and edit
 * from the preview. setUp grants camera, audio and fine location and runs io work inline; click
 * moves the fake clock a second and idles the looper. Private fields are reached by reflection:
 * the debounce timestamp, the activity's location client and its geocoder.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Shots;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kwly.ypsp.zbge.R;

import stark.common.basic.utils.FastClickUtil;

/** The watermark camera, opened from the home screen, and the preview of its shot. */
@RunWith(RobolectricTestRunner.class)
public class WaterMarkCameraTest {

    /**
     * Holds the camera or the preview activity; view, text and started read from it.
     */
    private Activity activity;
    /**
     * Kept so the location test can pause, stop and destroy the camera screen.
     */
    private ActivityController<WaterMarkCameraActivity> camera;

    @Before
    public void setUp() throws Exception {
        // The fake clock starts anew in each test; the last click of the one before must not count.
        field(FastClickUtil.class, null, "sLastClick").setLong(null, -1000);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Returns the declared field made accessible; callers pass the owner to get or set.
     */
    private static Field field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private void openCamera() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvWaterMark).performClick();
        // Built from the intent HomeActivity recorded, since Robolectric starts nothing itself.
        camera = Robolectric.buildActivity(WaterMarkCameraActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        activity = camera.get();
        idle();
    }

    private void openPreview() {
        // The preview takes its bitmap from this static field, so it is set before the activity is
        // built.
        PicPreviewActivity.sBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        PicPreviewActivity.sBitmap.eraseColor(Color.BLUE);
        activity = Robolectric.buildActivity(PicPreviewActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openingShowsTimeDateAndWeekday() {
        openCamera();
        Date now = new Date();
        assertEquals(new SimpleDateFormat("HH:mm").format(now), text(R.id.tvTime1));
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(now), text(R.id.tvData1));
        assertEquals(new SimpleDateFormat("yyyy").format(now), text(R.id.tvYear1));
        // tvData2 shows month/day and then the Chinese-locale weekday without its first character,
        // in 「」 brackets.
        String weekday = new SimpleDateFormat("E", Locale.CHINA).format(now);
        assertEquals(new SimpleDateFormat("MM/dd").format(now) + " 「" + weekday.substring(1) + "」", text(R.id.tvData2));
        assertTrue(text(R.id.tvData4).endsWith("  " + weekday));
        // The camera is not opened under Robolectric.
        assertFalse(((CameraView) view(R.id.cameraView)).isOpened());
    }

    @Test
    public void flashTogglesTorchAndSwitchTogglesFacing() {
        openCamera();
        CameraView camera = (CameraView) view(R.id.cameraView);
        click(view(R.id.ivLight));
        // One click sets torch and selects the icon; the next turns flash off again.
        assertEquals(Flash.TORCH, camera.getFlash());
        assertTrue(view(R.id.ivLight).isSelected());
        click(view(R.id.ivLight));
        assertEquals(Flash.OFF, camera.getFlash());
        assertFalse(view(R.id.ivLight).isSelected());
        click(view(R.id.tvReversal));
        assertEquals(Facing.FRONT, camera.getFacing());
        click(view(R.id.tvReversal));
        assertEquals(Facing.BACK, camera.getFacing());
    }

    private static int rowColor(Dialog dialog, int id) {
        // Rows are told apart by the solid colour of their GradientDrawable background.
        return ((GradientDrawable) dialog.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void chosenStyleShowsItsOverlayAndClearHidesAll() {
        openCamera();
        click(view(R.id.tvWaterMark));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 1 is not chosen yet, so its colour is the plain baseline.
        int plain = rowColor(dialog, R.id.llStyle1);
        click(dialog.findViewById(R.id.llStyle3));
        assertTrue(rowColor(dialog, R.id.llStyle3) != plain);
        click(dialog.findViewById(R.id.ivConfirm));
        // On confirm the camera screen shows only the chosen overlay.
        assertEquals(View.VISIBLE, view(R.id.llStyle3).getVisibility());
        assertEquals(View.GONE, view(R.id.llStyle1).getVisibility());

        click(view(R.id.tvWaterMark));
        dialog = ShadowDialog.getLatestDialog();
        // Opening the dialog again keeps the earlier choice marked.
        assertTrue(rowColor(dialog, R.id.llStyle3) != plain);
        click(dialog.findViewById(R.id.ivClear));
        for (int id : new int[]{R.id.llStyle1, R.id.llStyle2, R.id.llStyle3, R.id.llStyle4}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
    }

    private static Location fix(int hour) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.25);
        location.setLongitude(120.17);
        // Each fix gets its own elapsed time, so fix(3) is later than fix(1).
        location.setElapsedRealtimeNanos(TimeUnit.HOURS.toNanos(hour));
        return location;
    }

    @Test
    public void locationAfterSettingsReachesTheThreeLabels() throws Exception {
        openCamera();
        String before = text(R.id.tvLocation1);
        // Tapping a location label opens system settings; on return, even cancelled, a progress
        // dialog shows while waiting for a fix.
        click(view(R.id.tvLocation3));
        Intent settings = started();
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A fix with no address fails: only the progress dialog goes.
        LocationManager manager = activity.getSystemService(LocationManager.class);
        // With no geocoder result the fix fails, closing the dialog and leaving the labels
        // unchanged.
        shadowOf(manager).simulateLocation(fix(1));
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, text(R.id.tvLocation1));

        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        // The geocoder is reached through the activity's location client so its shadow can return
        // the address.
        Object client = field(WaterMarkCameraActivity.class, activity, "mLocClient").get(activity);
        shadowOf((Geocoder) field(client.getClass(), client, "geocoder").get(client))
                .setFromLocation(Collections.singletonList(address));
        shadowOf(manager).simulateLocation(fix(3));
        idle();
        for (int id : new int[]{R.id.tvLocation1, R.id.tvLocation3, R.id.tvLocation4}) {
            // Admin area, locality and sub-locality are joined with no separator in all three
            // labels.
            assertEquals("浙江省杭州市西湖区", text(id));
        }

        // Leaving the screen ends the updates.
        camera.pause().stop().destroy();
        // After destroy no GPS listener is left registered.
        assertTrue(shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void locationServicesOffEndTheWaitAndLeaveTheHint() {
        openCamera();
        String hint = text(R.id.tvLocation1);
        // With GPS off no fix can come, so the wait must end by itself.
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(view(R.id.tvLocation1));
        shadowOf(activity).receiveResult(started(), Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (int id : new int[]{R.id.tvLocation1, R.id.tvLocation3, R.id.tvLocation4}) {
            assertEquals(hint, text(id));
        }
    }

    @Test
    public void shotOpensThePreviewWithTheCapturedView() throws Exception {
        openCamera();
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Shots.take((CameraView) view(R.id.cameraView), jpeg.toByteArray(), 60, 80);
        // Polls up to 100 times, sleeping 20 ms of real time between idles so work on other
        // threads can progress.
        for (int i = 0; i < 100 && view(R.id.ivImage).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        // Extra looper time runs delayed work before the preview is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(PicPreviewActivity.class.getName(), started().getComponent().getClassName());
        Bitmap shot = PicPreviewActivity.sBitmap;
        // The shot has the size of the camera frame, not of the 60x80 photo.
        assertEquals(view(R.id.flCamera).getWidth(), shot.getWidth());
        assertEquals(view(R.id.flCamera).getHeight(), shot.getHeight());
        int middle = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
        // Loose bounds allow for JPEG loss in the red photo.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 50);
    }

    private static File sharedFile(Intent chooser) {
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file is found by the uri's last segment inside the app's internal cache dir.
        return new File(PathUtils.getInternalAppCachePath(), stream.getLastPathSegment());
    }

    @Test
    public void shareWithoutSaveSavesFirstAndBackLeaves() throws Exception {
        openPreview();
        // Sharing before any save still writes a file, holding the 40-wide bitmap.
        click(view(R.id.tvShare));
        Bitmap sent = BitmapFactory.decodeStream(new FileInputStream(sharedFile(started())));
        assertEquals(40, sent.getWidth());
        click(view(R.id.ivBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveShowsSuccessAndLaterSharesReuseTheFile() {
        openPreview();
        click(view(R.id.ivSave));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.save_success), toast.getText().toString());
        click(view(R.id.tvShare));
        File first = sharedFile(started());
        click(view(R.id.tvShare));
        // A second share reuses the file instead of writing a new one.
        assertEquals(first, sharedFile(started()));
        assertTrue(first.getName().endsWith(".png") && first.exists());
    }

    @Test
    public void editWritesAJpegAndOpensTheEditor() throws Exception {
        openPreview();
        click(view(R.id.tvPs));
        Intent edit = started();
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        String path = edit.getStringExtra("path");
        assertTrue(path.contains("/myAlbum/") && path.endsWith(".jpg"));
        // 30 is the height of the 40x30 preview bitmap.
        assertEquals(30, BitmapFactory.decodeStream(new FileInputStream(path)).getHeight());
        // The editor must set up from this intent without throwing.
        Robolectric.buildActivity(PhotoEditActivity.class, edit).setup();
    }
}
