/*
 * A rotate-and-flip panel inside the photo editor activity, sharing that activity's image view,
 * rotate view, main bitmap and mode. onShow hides the zoomable image view, loads the main bitmap
 * into the rotate view and resets its angle, flips and scale. The slider and the four buttons set
 * in initView only change the rotate view's angle and flip flags and redraw it; the bitmap stays
 * the same. applyRotateImage draws the main bitmap again with the view's scale and rotation, on a
 * callback with a progress dialog. It then replaces the activity's main bitmap and returns to the
 * main view.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.jaygoo.widget.RangeSeekBar;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.databinding.FragmentRotateBinding;

import com.jaygoo.widget.OnRangeChangedListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kwly.ypsp.zbge.R;

import stark.common.basic.utils.RxUtil;

public class RotateFragment extends BaseEditFragment<FragmentRotateBinding> {

    /**
     * Written into the activity's mode field while this panel is open; backToMain replaces it with
     * MODE_NONE.
     */
    public static final int INDEX = 4;

    private RotateImageView mRotateView;
    /**
     * Degrees last applied to the rotate view, reset to 0 by onShow; the slider and the 90-degree
     * buttons share it, so a button steps from the slider's last value.
     */
    private int currentAngle;

    public static RotateFragment newInstance() {
        return new RotateFragment();
    }

    @Override
    public void onShow() {
        currentAngle = 0;

        mImgEditActivity.mode = INDEX;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // The main bitmap is loaded before the rect below is read, and the touch view is hidden so
        // that only the rotate view is visible while rotating.
        mImgEditActivity.mImgView.setVisibility(View.GONE);

        // Matches the slider to the currentAngle of 0 set above.
        mDataBinding.sbRotate.setProgress(0);
        mImgEditActivity.mRotateView.setImage(mImgEditActivity.getMainBit(), mImgEditActivity.mImgView.getBitmapRect());
        // Reset the rotate view: no rotation, no flips, normal scale
        RotateImageView rotateView = mImgEditActivity.mRotateView;
        rotateView.angle = 0;
        rotateView.flipVertical = false;
        rotateView.flipHorizontal = false;
        rotateView.scale = 1.0F;
        rotateView.invalidate();
        mImgEditActivity.mRotateView.setVisibility(View.VISIBLE);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_rotate;
    }

    @Override
    public void initView() {
        mDataBinding.sbRotate.setProgress(0);
        mDataBinding.sbRotate.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
                // The right value is not read, and the left one is truncated to whole degrees,
                // e.g. 45.7 gives 45.
                currentAngle = (int) leftValue;
                mRotateView.angle = currentAngle;
                mRotateView.invalidate();
            }

            @Override
            public void onStartTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override
            public void onStopTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }
        });

        mDataBinding.ivRotateRight90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentAngle += 90;
                // The angle wraps only on exactly 360: 270 goes to 360, then to 0, but a slider
                // value of 300 gives 390, which is kept.
                if (currentAngle == 360) {
                    currentAngle = 0;
                }
                mRotateView.angle = currentAngle;
                mRotateView.invalidate();
            }
        });

        mDataBinding.ivRotateLeft90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentAngle -= 90;
                // An exact 0 becomes 360, e.g. 90 gives 0 and then 360; starting from 0 the result
                // is -90, which is kept.
                if (currentAngle == 0) {
                    currentAngle = 360;
                }
                mRotateView.angle = currentAngle;
                mRotateView.invalidate();
            }
        });

        mDataBinding.ivRotateLr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // XOR with true toggles the horizontal flip and the vertical flip is cleared, so
                // after either flip button at most one flip is on.
                mRotateView.flipHorizontal ^= true;
                mRotateView.flipVertical = false;
                mRotateView.angle = currentAngle;
                mRotateView.invalidate();
            }
        });

        mDataBinding.ivRotateUd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the left-right button: toggles the vertical flip and clears the
                // horizontal one.
                mRotateView.flipVertical ^= true;
                mRotateView.flipHorizontal = false;
                mRotateView.angle = currentAngle;
                mRotateView.invalidate();
            }
        });

        // Assigned before onShow, because onShow resets the slider, which may fire the range
        // listener, and every listener here uses mRotateView.
        mRotateView = mImgEditActivity.mRotateView;
        onShow();
        // Tick labels for the slider come from a string array resource.
        String[] arrayNum = getResources().getStringArray(R.array.array_num);
        mDataBinding.sbRotate.setTickMarkTextArray(arrayNum);
    }

    @Override
    public void initData() {
    }

    @Override
    public void backToMain() {
        // MODE_NONE returns to the main view; the visibility swap undoes onShow.
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mRotateView.setVisibility(View.GONE);
        mImgEditActivity.showFunc();
    }

    /**
     * accept hides the dialog. For a non-null bitmap it swaps the activity's main bitmap and
     * leaves the panel; otherwise the panel stays open.
     */
    private void saveRotateImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF imageNewRect = mRotateView.getImageNewRect();
                Bitmap mainBit = mImgEditActivity.getMainBit();

                // The output size is the rotate view's new image rect truncated to ints; a new
                // ARGB_8888 bitmap starts transparent, so corners the rotated image does not cover
                // stay clear.
                Bitmap rotatedBitmap = Bitmap.createBitmap((int) imageNewRect.width(), (int) imageNewRect.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(rotatedBitmap);
                // The shift halves the size and floors odd values, e.g. a width of 201 gives 100.
                int halfWidth = mainBit.getWidth() >> 1;
                int halfHeight = mainBit.getHeight() >> 1;
                // Centers the source. E.g. a 300x200 rect and 200x100 bitmap give left = 150 - 100
                // = 50 and top = 100 - 50 = 50.
                float left = imageNewRect.width() / 2 - halfWidth;
                float top = imageNewRect.height() / 2 - halfHeight;
                RectF dstRect = new RectF(left, top, left + mainBit.getWidth(), top + mainBit.getHeight());

                // Scale and rotation both pivot on the output centre, where the source is centred,
                // so the image turns in place; save and restore bracket these transforms.
                canvas.save();
                canvas.scale(mRotateView.getScaleX(), mRotateView.getScaleY(), imageNewRect.width() / 2, imageNewRect.height() / 2);
                canvas.rotate(mRotateView.getRotateAngle(), imageNewRect.width() / 2, imageNewRect.height() / 2);

                // The full source rect maps onto a destination rect of the same size, so only the
                // canvas transforms change the pixels.
                canvas.drawBitmap(mainBit, new Rect(0, 0, mainBit.getWidth(), mainBit.getHeight()), dstRect, null);
                canvas.restore();
                emitter.onNext(rotatedBitmap);
            }

            @Override
            public void accept(Bitmap rotatedBitmap) {
                dismissDialog();
                if (rotatedBitmap != null) {
                    mImgEditActivity.changeMainBitmap(rotatedBitmap, true);
                    backToMain();
                }
            }
        });
    }

    public void applyRotateImage() {
        // With no change reported by the rotate view, the panel closes without drawing a new
        // bitmap or touching the main one.
        if (!mRotateView.isChanged()) {
            backToMain();
            return;
        }

        saveRotateImage();
    }
}
