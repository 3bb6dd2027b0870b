/*
 * Lets the user pick an aspect ratio from a horizontal list and crops the editing activity's main
 * bitmap to the rectangle drawn on the activity's shared crop view. initView wires the ratio
 * adapter so that each selection reshapes the crop rectangle inside the displayed bitmap's bounds.
 * onShow puts the activity into mode INDEX, shows the main bitmap fitted to the screen with zoom
 * turned off, and resets the rectangle to the whole bitmap. applyCropImage maps the rectangle back
 * into bitmap pixels on a background thread, swaps in the cropped bitmap and calls backToMain,
 * which clears the mode, hides the crop view and turns zoom back on.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.stark.imgedit.adapter.CropAdapter;
import com.stark.imgedit.model.RatioItem;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.stark.imgedit.widget.RecycleViewDivider;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.databinding.FragmentCropBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import kwly.ypsp.zbge.R;

import matrix.MatrixTransform;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class CropFragment extends BaseEditFragment<FragmentCropBinding> {

    /**
     * Stored in the activity's mode field while this fragment is showing; backToMain replaces it
     * with PhotoEditActivity.MODE_NONE.
     */
    public static final int INDEX = 3;

    /**
     * Static, so it is built once and shared by every instance. Each ratio is width over height,
     * so "1:2" gives 0.5 and "4:3" gives about 1.333.
     */
    private static List<RatioItem> dataList = new ArrayList<>();

    static {
        // The first entry's ratio of -1 is the same value backToMain passes to setCropRatio, so
        // leaving the fragment puts the crop view back into this entry's setting.
        dataList.add(new RatioItem("\u65e0", -1 * 1.f, R.drawable.crop_source));
        dataList.add(new RatioItem("1:1", 1 * 1.0f / 1, R.drawable.crop_1v1));
        dataList.add(new RatioItem("1:2", 1 * 1.0f / 2, R.drawable.crop_1v2));
        dataList.add(new RatioItem("1:3", 1 * 1.0f / 3, R.drawable.crop_1v3));
        dataList.add(new RatioItem("2:3", 2 * 1.0f / 3, R.drawable.crop_2v3));
        dataList.add(new RatioItem("3:4", 3 * 1.0f / 4, R.drawable.crop_3v4));
        dataList.add(new RatioItem("2:1", 2 * 1.0f / 1, R.drawable.crop_2v1));
        dataList.add(new RatioItem("3:1", 3 * 1.0f / 1, R.drawable.crop_3v1));
        dataList.add(new RatioItem("3:2", 3 * 1.0f / 2, R.drawable.crop_3v2));
        dataList.add(new RatioItem("4:3", 4 * 1.0f / 3, R.drawable.crop_4v3));
    }

    private CropAdapter cropAdapter;
    public CropImageView mCropView;

    @Override
    public int onCreate() {
        return R.layout.fragment_crop;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mCropView = mImgEditActivity.mCropView;
        mDataBinding.rvRatio.setLayoutManager(new LinearLayoutManager(mImgEditActivity, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvRatio.addItemDecoration(new RecycleViewDivider(mImgEditActivity, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(mImgEditActivity, 16), Color.parseColor("#ffffff")));
        cropAdapter = new CropAdapter(dataList);
        cropAdapter.cropRatioListener = new CropAdapter.CropRatioListener() {
            @Override
            public void onCropRatioChanged(float ratio) {
                // The ratio is applied within the bitmap's current on-screen rectangle, which is
                // why onShow fixes the display type before any selection is made.
                mCropView.setCropRatio(mImgEditActivity.mImgView.getBitmapRect(), ratio);
            }
        };
        mDataBinding.rvRatio.setAdapter(cropAdapter);
        onShow();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        // The null check lets onShow run before initView has built the adapter. Otherwise the
        // highlight goes back to the first entry, matching the rectangle reset below.
        if (cropAdapter != null) {
            cropAdapter.selectedIndex = 0;
            cropAdapter.notifyDataSetChanged();
        }
        mImgEditActivity.mCropView.setVisibility(View.VISIBLE);
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
        // Posted, so the bounds are read from a later message on the view's queue, after the
        // bitmap and display type set above have been taken in.
        mImgEditActivity.mImgView.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = mImgEditActivity.mImgView.getBitmapRect();
                mImgEditActivity.mCropView.setCropRect(bitmapRect);
            }
        });
    }

    public static CropFragment newInstance() {
        return new CropFragment();
    }

    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The crop rectangle is in view coordinates and is changed in place by mapRect
                // below.
                RectF rect = mCropView.getCropRect();
                Matrix imageMatrix = mImgEditActivity.mImgView.getImageViewMatrix();
                float[] data = new float[9];
                imageMatrix.getValues(data);
                // Map the crop rectangle from view coordinates back to bitmap coordinates
                MatrixTransform transform = new MatrixTransform(data);
                // Inverting the display matrix turns view points into bitmap points. For example,
                // with scale 0.5 and translation (20, 40), a left edge at view x 120 maps to (120
                // - 20) / 0.5 = 200 in the bitmap.
                transform = transform.inverse();
                Matrix m = new Matrix();
                m.setValues(transform.getValues());
                m.mapRect(rect);
                // The casts truncate toward zero, so a mapped left edge of 200.7 starts the crop
                // at pixel 200.
                emitter.onNext(Bitmap.createBitmap(mImgEditActivity.getMainBit(), (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height()));
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // When no bitmap is produced the dialog still closes, but the fragment stays in
                // crop mode.
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                    mImgEditActivity.mCropView.setCropRect(mImgEditActivity.mImgView.getBitmapRect());
                    backToMain();
                }
            }
        });
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mCropView.setVisibility(View.GONE);
        mImgEditActivity.mImgView.setScaleEnabled(true);
        // Passing the bitmap rectangle with ratio -1 restores the first list entry's setting, so
        // the next visit starts from the same state that onShow selects.
        mCropView.setCropRatio(mImgEditActivity.mImgView.getBitmapRect(), -1);
        mImgEditActivity.showFunc();
    }
}
