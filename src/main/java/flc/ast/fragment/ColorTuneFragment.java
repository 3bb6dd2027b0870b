/*
 * Brightness, saturation and contrast tool for the photo editor. Each slider turns its progress
 * into a real value for its ColorTuneRange and rebuilds a preview from the editor's main bitmap
 * with all three current values, then shows it and frees the previous preview. onShow resets the
 * values and sliders, applyColorTune commits the preview as the new main bitmap, and backToMain
 * restores the main bitmap and frees any preview that was not committed.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.CenterSeekBar;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.databinding.FragmentColorTuneBinding;

import imageutil.ColorFilterUtil;

import kwly.ypsp.zbge.R;

public class ColorTuneFragment extends BaseEditFragment<FragmentColorTuneBinding> {

    public static final int INDEX = 8;

    public static ColorTuneFragment newInstance() {
        return new ColorTuneFragment();
    }

    /**
     * Latest preview; null until a slider moves after onShow, and null again after backToMain.
     */
    private Bitmap mRetBitmap;

    private float mBrightness = 1;//亮度
    private float mSaturation = 1;//饱和度
    private float mContrast = 0;//对比度

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        //色彩调节
        mDataBinding.sbBrightness.progressChangeListener = (centerSeekBar, progress) -> {
            mBrightness = calSeekBarRealValue(mDataBinding.sbBrightness, progress, ColorTuneRange
                    .BRIGHTNESS);
            updateImageViewBitmap();
        };
        mDataBinding.sbSaturation.progressChangeListener = (centerSeekBar, progress) -> {
            mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange
                    .SATURATION);
            updateImageViewBitmap();
        };
        mDataBinding.sbContrast.progressChangeListener = (centerSeekBar, progress) -> {
            mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange
                    .CONTRAST);
            updateImageViewBitmap();
        };
        // Hides all three sliders and shows only the one for the checked button, so one adjustment
        // is visible at a time.
        mDataBinding.rgTune.setOnCheckedChangeListener((group, checkedId) -> {
            mDataBinding.sbBrightness.setVisibility(View.GONE);
            mDataBinding.sbSaturation.setVisibility(View.GONE);
            mDataBinding.sbContrast.setVisibility(View.GONE);
            if (checkedId == mDataBinding.rbBrightness.getId()) {
                mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
            } else if (checkedId == mDataBinding.rbSaturation.getId()) {
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
            } else if (checkedId == mDataBinding.rbContrast.getId()) {
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
            }
        });
        // Checking this button fires the group listener above, leaving only the brightness slider
        // visible on first display.
        mDataBinding.rbBrightness.setChecked(true);
        onShow();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        // Resets to the starting values 1, 1 and 0 and positions each slider from them, so a
        // reopened tool starts from the unmodified image.
        mRetBitmap = null;
        mBrightness = 1;
        mSaturation = 1;
        mContrast = 0;
        mDataBinding.sbBrightness.setProgressQuietly(calSeekBarProgress(mDataBinding.sbBrightness, mBrightness,
                ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbSaturation.setProgressQuietly(calSeekBarProgress(mDataBinding.sbSaturation, mSaturation,
                ColorTuneRange.SATURATION));
        mDataBinding.sbContrast.setProgressQuietly(calSeekBarProgress(mDataBinding.sbContrast, mContrast,
                ColorTuneRange.CONTRAST));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_color_tune;
    }

    private int calSeekBarProgress(CenterSeekBar centerSeekBar, float realValue,
                                   ColorTuneRange range) {
        // Maps a real value to slider progress linearly. For a range with min -1 and span 2 on a
        // slider from 0 to 200, value 0 gives rate 0.5 and progress 100, and the cast drops any
        // fraction.
        float rate = (realValue - range.getMin()) / range.getRange();
        float min = centerSeekBar.getMinProgress();
        float progressRange = centerSeekBar.getMaxProgress() - centerSeekBar.getMinProgress();
        return (int) (min + progressRange * rate);
    }

    /**
     * Inverse of calSeekBarProgress: with the same example, progress 100 gives rate 0.5 and
     * value 0. A slider whose max equals its min would divide by zero.
     */
    private float calSeekBarRealValue(CenterSeekBar centerSeekBar, int progress,
                                      ColorTuneRange range) {
        float progressRange = centerSeekBar.getMaxProgress() - centerSeekBar.getMinProgress();
        float rate = 1.0f * (progress - centerSeekBar.getMinProgress()) / progressRange;
        return range.getMin() + range.getRange() * rate;
    }

    private void updateImageViewBitmap() {
        Bitmap oldBitmap = mRetBitmap;
        // Always adjusts the untouched main bitmap rather than the previous preview, so effects
        // never stack across slider moves.
        mRetBitmap = ColorFilterUtil.adjust(mImgEditActivity.getMainBit(), mBrightness,
                mSaturation, mContrast);
        if (mRetBitmap != null) {
            mImgEditActivity.mImgView.setImageBitmap(mRetBitmap);
            // The old preview is recycled only after the new one is on screen, and never when it
            // is the main bitmap; if adjust returns null, the old preview stays shown and kept.
            if (oldBitmap != null && !oldBitmap.isRecycled() && oldBitmap != mImgEditActivity
                    .getMainBit()) {
                oldBitmap.recycle();
            }
        }
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.showFunc();
        if (mRetBitmap != null) {
            // If changeMainBitmap made the preview the main bitmap, this identity check keeps it
            // from being recycled.
            if (mRetBitmap != mImgEditActivity.getMainBit() && !mRetBitmap.isRecycled()) {
                mRetBitmap.recycle();
            }
            mRetBitmap = null;
        }
    }

    public void applyColorTune() {
        // With no preview, no slider has moved since onShow, so leaving needs no commit.
        if (mRetBitmap == null) {
            backToMain();
            return;
        }
        mImgEditActivity.changeMainBitmap(mRetBitmap, true);
        backToMain();
    }
}
