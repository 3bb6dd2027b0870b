/*
 * Drives PhotoEditActivity under Robolectric through its six tools, checking the main bitmap's
 * size and pixels after each apply. Every test starts from one PNG written to the app cache and
 * passed as the "path" extra. The io scheduler runs inline, and the main looper is idled after
 * each tap, so loading, previews and saving finish before the asserts. The helpers tap views or
 * list rows, read the bitmap the image view shows, sample pixels at fractions of the size, drag
 * touch strokes and count pixels near a colour.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kwly.ypsp.zbge.R;

/** Each job of the photo editor on a real 200x100 image file: left half red, right half blue. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditActivityTest {

    /**
     * Built anew by setUp for each test; the broken-file test replaces it with an activity on a
     * file that is no image.
     */
    private PhotoEditActivity activity;

    @Before
    public void setUp() throws Exception {
        // With trampoline, work subscribed on the io scheduler runs synchronously on the calling
        // thread; tearDown resets the hook so it can't leak into other test classes.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(src);
        canvas.drawColor(Color.RED);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        // Red covers x 0 to 99 and blue x 100 to 199, so the colour at a sampled point tells which
        // half a transform moved there.
        canvas.drawRect(100, 0, 200, 100, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact RED and BLUE values come back on decoding and tests
            // can compare them with assertEquals.
            src.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class).putExtra("path", file.getPath());
        activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void opensTheImageFittedWithSixTools() {
        Bitmap bit = activity.getMainBit();
        // 200x100 halved until it fits half the 320x470 screen
        assertEquals(100, bit.getWidth());
        assertEquals(50, bit.getHeight());
        // assertSame checks that the view holds the main bitmap object itself, not an equal copy.
        assertSame(bit, shown());
        // The drawn bitmap spans the full view width, within half a pixel.
        assertEquals(activity.mImgView.getWidth(), activity.mImgView.getBitmapRect().width(), 0.5f);
        RecyclerView rv = activity.findViewById(R.id.rv_func);
        int[] names = {R.string.rotate_text, R.string.clips_text, R.string.adjust_text, R.string.filter_text, R.string.font_text, R.string.paint_text};
        // Tests name tools by these positions: 0 rotate, 1 crop, 2 adjust, 3 filter, 4 font, 5
        // paint.
        assertEquals(names.length, rv.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            TextView name = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvFuncName);
            assertEquals(activity.getString(names[i]), name.getText().toString());
        }
    }

    @Test
    public void rotateTurnsAndFlips() {
        tapItem(R.id.rv_func, 0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(activity.getString(R.string.rotate_text), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        tap(R.id.ivRotateRight90);
        tap(R.id.ivRotateUd);
        tap(R.id.iv_apply);
        // turned right the red half is on top, flipped upside down it is at the bottom
        assertEquals(50, activity.getMainBit().getWidth());
        assertEquals(100, activity.getMainBit().getHeight());
        // pixel(0.5, 0.1) reads x = (int)(0.5*49) = 24, y = (int)(0.1*99) = 9, near the top.
        assertEquals(Color.BLUE, pixel(0.5f, 0.1f));
        assertEquals(Color.RED, pixel(0.5f, 0.9f));
        // After apply the tool list is shown again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_func).getVisibility());
    }

    @Test
    public void cropToOneToOneGivesACentredSquare() {
        tapItem(R.id.rv_func, 1, 0);
        // Ratio row 1 is the one-to-one choice.
        tapItem(R.id.rvRatio, 1, 0);
        tap(R.id.iv_apply);
        assertEquals(50, activity.getMainBit().getHeight());
        // Width may be one pixel off from rounding in the crop.
        assertEquals(50, activity.getMainBit().getWidth(), 1);
        // Worked: a centred 50x50 square from the 100-wide image spans x 25 to 75, so its left
        // edge is red and its right edge blue.
        assertEquals(Color.RED, pixel(0.1f, 0.5f));
        assertEquals(Color.BLUE, pixel(0.9f, 0.5f));
    }

    @Test
    public void adjustPreviewsAndApplies() {
        tapItem(R.id.rv_func, 2, 0);
        SeekBar brightness = activity.findViewById(R.id.sbBrightness);
        // 100 is the starting value, and applying it unchanged keeps the same bitmap (see
        // backOrAnUnchangedToolKeepsTheImage).
        assertEquals(100, brightness.getProgress());
        // setProgress calls the listener at once, so the preview is already in the view.
        brightness.setProgress(50);
        Bitmap preview = shown();
        // At 50 the red channel of a red-half pixel drops to about half of 255.
        assertEquals(127, Color.red(preview.getPixel(10, 10)), 1);
        tap(R.id.iv_apply);
        // Apply adopts the preview bitmap object as the new main bitmap.
        assertSame(preview, activity.getMainBit());
    }

    @Test
    public void filterPreviewsAndApplies() {
        tapItem(R.id.rv_func, 3, 0);
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.rvFilter)).getAdapter().getItemCount());
        tapItem(R.id.rvFilter, 1, 0);
        // Choosing a filter shows a new bitmap, while the main one stays until apply.
        assertNotSame(activity.getMainBit(), shown());
        tap(R.id.iv_apply);
        int grey = pixel(0.1f, 0.5f);
        // Equal channels mean the filter at row 1 produced grey.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
    }

    @Test
    public void filterApplyWithNoNewChoiceKeepsTheLaterEdits() {
        tapItem(R.id.rv_func, 3, 0);
        tapItem(R.id.rvFilter, 1, 0);
        tap(R.id.iv_apply);
        tapItem(R.id.rv_func, 1, 0);
        tapItem(R.id.rvRatio, 1, 0);
        tap(R.id.iv_apply);
        Bitmap cropped = activity.getMainBit();
        tapItem(R.id.rv_func, 3, 0);
        // Applying the filter tool with no new pick must not run the earlier filter again over the
        // cropped bitmap.
        tap(R.id.iv_apply);
        assertSame(cropped, activity.getMainBit());
    }

    @Test
    public void textInThePickedColourIsDrawnIntoTheImage() {
        tapItem(R.id.rv_func, 4, 0);
        ((EditText) activity.findViewById(R.id.etText)).setText("  WWW  ");
        RecyclerView colors = activity.findViewById(R.id.rvColor);
        // The last colour row's more view opens the colour picker dialog.
        tapItem(R.id.rvColor, colors.getAdapter().getItemCount() - 1, R.id.color_panel_more);
        // the picker starts at red; adding green makes yellow
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.greenSeekBar)).setProgress(255);
        picker.findViewById(R.id.okColorButton).performClick();
        tap(R.id.iv_apply);
        // Any pixel near yellow shows the text was drawn into the bitmap, not only over it.
        assertTrue(count(Color.YELLOW) > 0);
    }

    @Test
    public void paintStrokesAndEraser() {
        tapItem(R.id.rv_func, 5, 0);
        // Colour row 5 is the one whose strokes count as green below.
        tapItem(R.id.colorList, 5, R.id.color_panel_view);
        View layer = activity.findViewById(R.id.customPaintView);
        // One stroke falls in the red half and one in the blue half.
        stroke(layer, 0.2f);
        stroke(layer, 0.8f);
        tap(R.id.eraserButton);
        // The eraser stroke goes over the second stroke only, so the first one stays.
        stroke(layer, 0.8f);
        tap(R.id.iv_apply);
        assertTrue(count(Color.GREEN) > 0);
        // Worked: pixel(0.8, 0.5) on 100x50 reads x = 79, y = 24, inside the erased stroke.
        assertEquals(Color.BLUE, pixel(0.8f, 0.5f));
    }

    @Test
    public void backOrAnUnchangedToolKeepsTheImage() {
        Bitmap bit = activity.getMainBit();
        tapItem(R.id.rv_func, 3, 0);
        tapItem(R.id.rvFilter, 3, 0);
        // Cancel drops the filter preview and closes the edit panel.
        tap(R.id.iv_cancel);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_edit).getVisibility());
        // Rotate, adjust and filter applied with no change must each keep the same bitmap object.
        for (int tool : new int[]{0, 2, 3}) {
            tapItem(R.id.rv_func, tool, 0);
            tap(R.id.iv_apply);
        }
        assertSame(bit, activity.getMainBit());
        assertSame(bit, shown());
        assertEquals(Color.RED, pixel(0.1f, 0.5f));
    }

    @Test
    public void saveCopiesAJpegToThePicturesAndReturnsItsUri() {
        // The shadow resolver sends writes for this uri into out; the last assert expects the
        // returned uri to be this one.
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        tap(R.id.tvSave);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding fills outMimeType and outWidth; width 100 shows the fitted bitmap was saved.
        BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(100, options.outWidth);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.save_sys_gallery_tip), toast.getText().toString());
        // The activity finishes its result with RESULT_OK and the uri in "ret_uri".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(uri, shadowOf(activity).getResultIntent().getParcelableExtra("ret_uri"));
    }

    @Test
    public void savingAFileThatIsNoImageEndsInTheFailureToast() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        Files.write(file.toPath(), "no image".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class).putExtra("path", file.getPath());
        activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        idle();
        tap(R.id.tvSave);
        // The progress dialog must be closed even when saving fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.save_failure), toast.getText().toString());
    }

    private void idle() {
        // idleFor runs tasks delayed by up to 100 ms of fake time as well as those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps item i of the list, or the view viewId in it, as the adapter wires it. */
    private void tapItem(int listId, int i, int viewId) {
        RecyclerView rv = activity.findViewById(listId);
        // Scrolling first makes sure a view holder exists for the position, else the lookup
        // returns null.
        rv.scrollToPosition(i);
        idle();
        View item = rv.findViewHolderForAdapterPosition(i).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        idle();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) activity.mImgView.getDrawable()).getBitmap();
    }

    private int pixel(float fx, float fy) {
        Bitmap b = activity.getMainBit();
        // Maps a fraction from 0 to 1 to an index from 0 to size-1; e.g. fx 0.1 on width 100 gives
        // x = (int)9.9 = 9.
        return b.getPixel((int) (fx * (b.getWidth() - 1)), (int) (fy * (b.getHeight() - 1)));
    }

    /** Drags across the layer at the image's middle height, over a tenth of its width around fx. */
    private void stroke(View layer, float fx) {
        RectF r = activity.mImgView.getBitmapRect();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Worked: fx 0.2 gives x at 0.15, 0.175, 0.2, 0.225 and 0.25 of the drawn width, one
            // DOWN, three MOVE and one UP event.
            layer.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, r.left + r.width() * (fx - 0.05f + 0.025f * i), r.centerY(), 0));
        }
        idle();
    }

    /** Pixels of about the given colour. */
    private int count(int color) {
        Bitmap b = activity.getMainBit();
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                // A pixel matches when its summed channel distance is under 100; e.g. (230, 240,
                // 20) against yellow gives 25 + 15 + 20 = 60, so it counts.
                n += Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 100 ? 1 : 0;
            }
        }
        return n;
    }
}
