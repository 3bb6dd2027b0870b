/*
 * Lets the user draw over the editing activity's main bitmap with a chosen color and width, or
 * switch the shared paint view into eraser mode, and then flattens the drawing into a new main
 * bitmap. initView builds the color list, the width seek bar and the paint and eraser buttons, and
 * every color or width change goes through updatePaintView, which pushes the current color and
 * width to the paint view. applyPaintImage draws the paint layer onto a copy of the main bitmap on
 * a background thread, using the inverse of the image view's matrix so that strokes land at the
 * matching bitmap pixels. After it completes, and in backToMain, the paint view is cleared and
 * hidden and the mode is reset.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.stark.imgedit.ui.ColorPicker;
import com.stark.imgedit.view.CustomPaintView;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.adapter.ColorListAdapter;
import flc.ast.databinding.FragmentPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kwly.ypsp.zbge.R;

import matrix.MatrixTransform;

import stark.common.basic.utils.RxUtil;

public class PaintFragment extends BaseEditFragment<FragmentPaintBinding> implements View.OnClickListener, ColorListAdapter.ColorSelectListener {

    public static final String TAG = com.stark.imgedit.fragment.PaintFragment.class.getName();
    /**
     * Stored in the activity's mode field while this fragment is showing.
     */
    public static final int INDEX = 6;

    private CustomPaintView mPaintView;
    private ColorListAdapter mColorAdapter;
    private ColorPicker mColorPicker;
    /**
     * Opaque black, the same as the first palette entry, and used until another color is picked.
     */
    private int color = 0xff000000;
    /**
     * Matches seek bar progress 0 under the formula in initSeekBar.
     */
    private int paintWidth = 5;

    /**
     * Each entry is ARGB with a full alpha byte of ff, so every palette color is opaque.
     */
    public int[] mPaintColors = {
        0xff000000,
        0xff444444,
        0xff888888,
        0xffCCCCCC,
        0xffff0000,
        0xff00ff00,
        0xff0000ff,
        0xffffff00,
        0xff00ffff,
        0xffff00ff
    };

    private void initColorListView() {
        mDataBinding.colorList.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mImgEditActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.colorList.setLayoutManager(layoutManager);
        // The fragment is passed as the listener, so taps arrive at onColorSelected and
        // onMoreSelected.
        mColorAdapter = new ColorListAdapter(getContext(), mPaintColors, this);
        mDataBinding.colorList.setAdapter(mColorAdapter);
    }

    private void initSeekBar() {
        // With a maximum of 10, the widths run from 5 at progress 0 up to 25 at progress 10.
        mDataBinding.widthSeekBar.setMax(10);
        mDataBinding.widthSeekBar.setProgress(0);
        mDataBinding.widthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Odd widths in steps of two: progress 3 gives 3 * 2 + 5 = 11.
                paintWidth = progress * 2 + 5;
                updatePaintView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_paint;
    }

    @Override
    public void initView() {
        mPaintView = mImgEditActivity.mPaintView;
        mColorPicker = new ColorPicker(getActivity(), 255, 0, 0);
        initColorListView();
        initSeekBar();
        mDataBinding.paintButton.setSelected(true);
        mDataBinding.paintButton.setOnClickListener(this);
        mDataBinding.eraserButton.setOnClickListener(this);
        onShow();
    }

    @Override
    public void onClick(View v) {
        if (v == mDataBinding.paintButton) {
            mDataBinding.paintButton.setSelected(true);
            mDataBinding.eraserButton.setSelected(false);
            mDataBinding.widthSeekBar.setVisibility(View.VISIBLE);
            mDataBinding.colorList.setVisibility(View.VISIBLE);
            mDataBinding.eraserPanel.setVisibility(View.GONE);
            // Switching back from the eraser turns eraser mode off here directly; colors and
            // widths are not sent again until the next change.
            mPaintView.setEraser(false);
        } else if (v == mDataBinding.eraserButton) {
            mDataBinding.paintButton.setSelected(false);
            mDataBinding.eraserButton.setSelected(true);
            mDataBinding.widthSeekBar.setVisibility(View.GONE);
            mDataBinding.colorList.setVisibility(View.GONE);
            mDataBinding.eraserPanel.setVisibility(View.VISIBLE);
            mPaintView.setEraser(true);
        }
    }

    /**
     * Color and width changes come only from controls that onClick hides in eraser mode, and
     * updatePaintView also switches the paint view back to painting.
     */
    @Override
    public void onColorSelected(int position, int color) {
        setPaintColor(color);
    }

    @Override
    public void onMoreSelected(int position) {
        // The OK button's listener is set after show() and replaced on every call, so it always
        // reads the picker's current color when tapped.
        mColorPicker.show();
        TextView okColorButton = mColorPicker.findViewById(R.id.okColorButton);
        okColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPaintColor(mColorPicker.getColor());
                mColorPicker.dismiss();
            }
        });
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mPaintView.setVisibility(View.VISIBLE);
        // The buttons and panels are reset to paint mode each time the fragment is shown, and
        // updatePaintView below keeps the paint view in step with them.
        mDataBinding.paintButton.setSelected(true);
        mDataBinding.eraserButton.setSelected(false);
        mDataBinding.widthSeekBar.setVisibility(View.VISIBLE);
        mDataBinding.colorList.setVisibility(View.VISIBLE);
        mDataBinding.eraserPanel.setVisibility(View.GONE);
        updatePaintView();
    }

    public void setPaintColor(int color) {
        this.color = color;
        updatePaintView();
    }

    private void updatePaintView() {
        // Turning the eraser off here means that any color or width update leaves the view in
        // paint mode.
        mPaintView.setEraser(false);
        mPaintView.setColor(color);
        mPaintView.setWidth(paintWidth);
    }

    public static PaintFragment newInstance() {
        return new PaintFragment();
    }

    public void applyPaintImage() {

        showDialog(getString(R.string.handling));

        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix imageMatrix = mImgEditActivity.mImgView.getImageViewMatrix();

                // Canvas needs a mutable bitmap, hence the ARGB_8888 copy; the main bitmap itself
                // is left untouched until accept.
                Bitmap bitmap = Bitmap.createBitmap(mImgEditActivity.getMainBit());
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);

                float[] data = new float[9];
                imageMatrix.getValues(data);
                MatrixTransform transform = new MatrixTransform(data);
                // The inverse maps view coordinates back to bitmap coordinates, and the paint
                // layer is treated as being in view coordinates.
                transform = transform.inverse();
                Matrix m = new Matrix();
                m.setValues(transform.getValues());

                // Draw the paint layer onto the bitmap in bitmap coordinates
                {
                    float[] matrixValues = new float[9];
                    m.getValues(matrixValues);
                    // Only translation and scale are taken, and the translation is truncated to
                    // whole pixels. With image scale 0.5 and translation (20, 40), the inverse has
                    // scale 2 and translation (-40, -80), so a stroke at view (120, 140) lands at
                    // bitmap (2 * 120 - 40, 2 * 140 - 80) = (200, 200).
                    int tx = (int) matrixValues[Matrix.MTRANS_X], ty = (int) matrixValues[Matrix.MTRANS_Y];
                    float sx = matrixValues[Matrix.MSCALE_X], sy = matrixValues[Matrix.MSCALE_Y];
                    canvas.save();
                    canvas.translate(tx, ty);
                    canvas.scale(sx, sy);

                    // A null paint layer leaves the copy unchanged, and it is still emitted and
                    // applied.
                    if (mPaintView.getPaintBit() != null) {
                        canvas.drawBitmap(mPaintView.getPaintBit(), 0f, 0f, null);
                    }

                    canvas.restore();
                }

                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                }
                // The paint layer is cleared and the fragment leaves paint mode even when no
                // bitmap arrives, so the strokes are dropped in that case.
                mPaintView.reset();
                backToMain();
            }
        });
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mPaintView.setVisibility(View.GONE);
        // Clearing here as well means that strokes left unapplied when leaving the fragment never
        // show up on the next visit.
        mPaintView.reset();
        mImgEditActivity.showFunc();
    }
}
