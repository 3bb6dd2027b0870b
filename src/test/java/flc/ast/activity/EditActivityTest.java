/*
 * Tests EditActivity on a drawn 100 by 140 portrait: a grey background, with a head circle and a
 * body rectangle in the colour PERSON. The portrait is saved as a PNG, and its path and size go
 * into EditActivity's static fields before each test. The tests cover the progress dialog and size
 * labels on opening, the cut-away background, a swatch colouring the saved background, a garment
 * drawn over the person and dragged, Next saving into myAlbum and starting ComposeTypeActivity,
 * and ErrorDialog for a file that is no image. ComposeTypeActivityTest reuses the static helpers.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import flc.ast.databinding.ActivityEditBinding;
import flc.ast.dialog.ErrorDialog;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kwly.ypsp.zbge.R;
import stark.common.basic.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * The person's colour, found again later in the cut-out, in the saved photo and in the edit
     * frame.
     */
    private static final int PERSON = Color.rgb(60, 30, 30);

    /** Io work runs at once; FastClickUtil forgets the clicks of earlier tests, whose clock was reset. */
    static void prepare() throws Exception {
        // Trampoline runs io work on the calling thread, so background loads finish inside the
        // launch or click that started them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Field last = FastClickUtil.class.getDeclaredField("sLastClick");
        last.setAccessible(true);
        // A last-click time before the clock's start, so the first click of this test is never
        // taken for a repeat.
        last.setLong(null, -1000);
    }

    @Before
    public void setUp() throws Exception {
        prepare();
        Bitmap photo = Bitmap.createBitmap(100, 140, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(220, 220, 220));
        Paint paint = new Paint();
        paint.setColor(PERSON);
        // The head spans x 30 to 70 and y 15 to 55, and the body fills x 20 to 80 from y 60 to the
        // bottom. So (50, 100) lies in the body, and (5, 5) is grey background.
        canvas.drawCircle(50, 35, 20, paint);
        canvas.drawRect(20, 60, 80, 140, paint);
        EditActivity.editUrl = save(photo, "photo.png").getPath();
        // The labels must show these four values, read by the first test as "25mm 35mm 295px
        // 413px".
        EditActivity.editCyW = 25;
        EditActivity.editCyH = 35;
        EditActivity.editPixelW = 295;
        EditActivity.editPixelH = 413;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    static File save(Bitmap bitmap, String name) throws Exception {
        // name becomes the file's suffix, so ".png" or "photo.png" ends the name; deleteOnExit
        // removes the file when the JVM exits.
        File file = File.createTempFile("idphoto", name);
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        // Advances the main looper's clock by one second and runs everything that is due by then,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private EditActivity open() {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        // Lets the cut-out load and the progress dialog close before the test touches the screen.
        idle();
        return activity;
    }

    private static ActivityEditBinding binding(EditActivity activity) {
        // findBinding climbs from this view to its layout root, which carries the binding.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.ivEditBack));
    }

    private static void clickItem(RecyclerView rv, int position) {
        idle();
        // A view holder exists only after layout, so idling comes first; idling afterwards lets
        // the click's posted work run.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Clicks Next and returns the saved photo, checking that ComposeTypeActivity opens with it. */
    private static Bitmap next(EditActivity activity) {
        binding(activity).tvEditNext.performClick();
        idle();
        // Takes the next recorded start intent; if nothing was started it is null and the test
        // fails here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComposeTypeActivity.class.getName(), started.getComponent().getClassName());
        // The saved photo is read from the path the activity left in
        // ComposeTypeActivity.sPhotoPath.
        return BitmapFactory.decodeFile(ComposeTypeActivity.sPhotoPath);
    }

    @Test
    public void opensWithTheSizeAndShowsTheCutOutOnceTheDialogGoes() {
        // Only create() runs at first, so the progress dialog can be caught showing before
        // visible() and idling let the load finish.
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class).create();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ActivityEditBinding b = binding(controller.visible().get());
        idle();
        assertFalse(progress.isShowing());
        assertEquals("25mm 35mm 295px 413px", b.tvTextWidth.getText() + " " + b.tvTextHeight.getText() + " "
                + b.tvTextPixelWidth.getText() + " " + b.tvTextPixelHeight.getText());
        Bitmap cutOut = ((BitmapDrawable) b.photoModelView.getDrawable()).getBitmap();
        // (5, 5) was grey in the source, so transparency there shows the background was removed;
        // (50, 100) lies in the body.
        assertEquals(Color.TRANSPARENT, cutOut.getPixel(5, 5));
        assertEquals(PERSON, cutOut.getPixel(50, 100));
    }

    @Test
    public void aSwatchColoursTheBackgroundOfTheSavedPhoto() {
        EditActivity activity = open();
        RecyclerView rv = binding(activity).rvBgColor;
        // Selecting 3 and then 1 checks that the mark moves: afterwards only position 1 shows its
        // selector among the first six.
        clickItem(rv, 3);
        clickItem(rv, 1);
        for (int i = 0; i < 6; i++) {
            View selector = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivSelector);
            assertEquals(i == 1, selector.getVisibility() == View.VISIBLE);
        }
        // Each swatch keeps its own colour.
        View swatch = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewColor);
        // getColor gives a ColorStateList, whose default colour is the swatch's fill.
        assertEquals(Color.parseColor("#508DDD"), ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor());
        Bitmap saved = next(activity);
        // (3, 3) lies in a corner, away from the person, so it shows the chosen background.
        assertEquals(Color.parseColor("#508DDD"), saved.getPixel(3, 3));
        // A third of the way down the middle maps to about (50, 47) in the source, 12 pixels from
        // the head's centre and so inside its radius of 20.
        assertEquals(PERSON, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 3));
    }

    @Test
    public void aGarmentShowsOverThePersonAndMovesByTouch() {
        EditActivity activity = open();
        ActivityEditBinding b = binding(activity);
        b.tvClothes.performClick();
        // Clicking tvClothes must fill the garment list with 20 items.
        assertEquals(20, b.rvClothes.getAdapter().getItemCount());
        clickItem(b.rvClothes, 0);

        int w = b.flEdit.getWidth(), h = b.flEdit.getHeight();
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.flEdit.draw(new Canvas(frame));
        int man1 = Color.rgb(26, 46, 98);
        // At nine tenths of the height the frame shows the garment colour man1, while mid-height
        // still shows PERSON, so at first the garment covers only the lower part.
        assertEquals(man1, frame.getPixel(w / 2, h * 9 / 10));
        assertEquals(PERSON, frame.getPixel(w / 2, h / 2));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE}) {
            // A down at nine tenths of the height, then a move to six tenths, drags the garment up
            // by three tenths; action 0 is ACTION_DOWN, and no ACTION_UP follows.
            b.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, w / 2f, action == 0 ? h * 0.9f : h * 0.6f, 0));
        }
        // The frame's coordinates also work on the saved photo because it is saved at flEdit's
        // width, as the next test checks.
        assertEquals(man1, next(activity).getPixel(w / 2, h / 2));
    }

    @Test
    public void nextSavesThePhotoAndOpensComposeTypeWithIt() {
        EditActivity activity = open();
        Bitmap saved = next(activity);
        // The path must end in myAlbum, then digits only, then .png, such as .../myAlbum/123.png.
        assertTrue(ComposeTypeActivity.sPhotoPath.matches(".*/myAlbum/\\d+\\.png"));
        assertEquals(binding(activity).flEdit.getWidth(), saved.getWidth());
    }

    @Test
    public void aFileThatIsNoImageShowsTheErrorDialogWhoseButtonLeaves() throws Exception {
        // A .jpg suffix with text inside, so decoding fails despite the extension.
        File text = File.createTempFile("idphoto", ".jpg");
        text.deleteOnExit();
        java.nio.file.Files.write(text.toPath(), "not an image".getBytes());
        EditActivity.editUrl = text.getPath();
        EditActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ErrorDialog && dialog.isShowing());
        // The back button must both dismiss the dialog and finish the activity.
        dialog.findViewById(R.id.tvErrorBack).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
