/*
 * Text-overlay tool inside the photo editor. It binds an edit field and a color strip to the
 * editor's shared text sticker, so typing updates the sticker's text and picking a swatch or a
 * custom picker color recolors it. Applying renders the sticker into a mutable copy of the
 * editor's main bitmap in the background, mapping its screen placement to bitmap pixels through
 * the inverse of the image view's matrix, and hands the result to the editor as the new main
 * bitmap. Returning to the main screen hides the keyboard and the sticker and resets the editor's
 * mode.
 */
package flc.ast.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.stark.imgedit.ui.ColorPicker;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.adapter.ColorListAdapter;
import flc.ast.databinding.FragmentAddTextBinding;

import matrix.MatrixTransform;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kwly.ypsp.zbge.R;

import stark.common.basic.utils.RxUtil;

public class AddTextFragment extends BaseEditFragment<FragmentAddTextBinding> implements TextWatcher, ColorListAdapter
        .ColorSelectListener {

    public static final String TAG = com.stark.imgedit.fragment.AddTextFragment.class.getName();
    /**
     * Written into the editor's mode while this tool is showing.
     */
    public static final int INDEX = 5;

    public static AddTextFragment newInstance() {
        return new AddTextFragment();
    }

    /**
     * Never read: the sticker is given mPaintColors[0] in initView instead.
     */
    private int mTextColor = Color.WHITE;
    private TextStickerView mTextStickerView;
    private ColorListAdapter mColorAdapter;
    private InputMethodManager imm;
    private ColorPicker mColorPicker;
    /**
     * Swatches for the color strip; the first, opaque black, is the sticker's initial text color.
     */
    public int[] mPaintColors = new int[]{0xFF000000, 0xFF444444, 0xFF888888, 0xFFCCCCCC, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF};

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mColorPicker = new ColorPicker(getActivity(), 255, 0, 0);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The sticker view belongs to the editor activity, so the editor must have created it
        // before initView runs.
        mTextStickerView = mImgEditActivity.mTextStickerView;

        mDataBinding.etText.addTextChangedListener(this);
        mTextStickerView.setEditText(mDataBinding.etText);

        LinearLayoutManager manager = new LinearLayoutManager(mImgEditActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvColor.setLayoutManager(manager);
        mColorAdapter = new ColorListAdapter(getContext(), mPaintColors, this);

        mTextStickerView.setTextColor(mPaintColors[0]);
        mDataBinding.rvColor.setAdapter(mColorAdapter);

        // Ending with onShow gives the first display the same state that later re-shows set up.
        onShow();
    }

    @Override
    public void onShow() {
        // backToMain sets it back to MODE_NONE.
        mImgEditActivity.mode = INDEX;
        // Shows the current main bitmap unchanged, with the sticker layered above it for
        // placement.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mTextStickerView.setVisibility(View.VISIBLE);
        mDataBinding.etText.clearFocus();
    }

    @Override
    public void backToMain() {
        hideInput();
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mTextStickerView.setVisibility(View.GONE);
        mImgEditActivity.showFunc();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_add_text;
    }

    public void applyTextImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                // The sticker's text and transform are cleared before the new bitmap is committed,
                // so the next use of the tool starts empty.
                dismissDialog();
                mTextStickerView.clearTextContent();
                mTextStickerView.resetView();
                mImgEditActivity.changeMainBitmap(bitmap, true);
                backToMain();
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix imageMatrix = mImgEditActivity.mImgView.getImageViewMatrix();
                Bitmap mainBit = mImgEditActivity.getMainBit();
                // createBitmap followed by copy yields a mutable ARGB_8888 bitmap, so the canvas
                // draws into a new image and leaves the main bitmap as it is.
                Bitmap bitmap = Bitmap.createBitmap(mainBit).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);
                float[] values = new float[9];
                imageMatrix.getValues(values);
                // The view matrix maps bitmap pixels to the screen, and its inverse maps the
                // screen back to the bitmap. For example, a view scale of 2 with offset (100, 50)
                // inverts to scale 0.5 with offset (-50, -25), so a sticker centered at screen
                // (300, 250) lands at bitmap (100, 100).
                MatrixTransform transform = new MatrixTransform(values)
                        .inverse();
                Matrix matrix = new Matrix();
                matrix.setValues(transform.getValues());
                float[] matrixValues = new float[9];
                matrix.getValues(matrixValues);
                // Only the translation and scale terms reach the canvas, and the translation is
                // cut to whole pixels.
                int transX = (int) matrixValues[Matrix.MTRANS_X];
                int transY = (int) matrixValues[Matrix.MTRANS_Y];
                float scaleX = matrixValues[Matrix.MSCALE_X];
                float scaleY = matrixValues[Matrix.MSCALE_Y];
                canvas.save();
                canvas.translate(transX, transY);
                canvas.scale(scaleX, scaleY);
                // The sticker draws itself with its on-screen center, scale and rotation, and the
                // canvas transform turns these into bitmap coordinates.
                mTextStickerView.drawText(canvas, mTextStickerView.centerX, mTextStickerView.centerY, mTextStickerView.scale, mTextStickerView.rotateAngle);
                canvas.restore();
                emitter.onNext(bitmap);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces are trimmed before the text reaches the sticker, so input
        // made only of spaces gives an empty sticker.
        String content = s.toString().trim();
        mTextStickerView.setText(content);
    }

    public void hideInput() {
        // The keyboard is hidden only when the activity exists, some view has focus and the input
        // method is active; hideSoftInputFromWindow needs the focused view's window token.
        if (getActivity() != null && getActivity().getCurrentFocus() != null)
            if (isInputMethodShow()) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
    }

    public boolean isInputMethodShow() {
        // isActive() with no argument reports whether the input method is active for any view, not
        // whether the keyboard is visible.
        return imm.isActive();
    }

    @Override
    public void onColorSelected(int pos, int color) {
        mTextStickerView.setTextColor(color);
    }

    @Override
    public void onMoreSelected(int pos) {
        // The OK handler is attached again each time the picker opens, and the picked color
        // reaches the sticker only through that button.
        mColorPicker.show();
        TextView button = mColorPicker.findViewById(R.id.okColorButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextStickerView.setTextColor(mColorPicker.getColor());
                mColorPicker.dismiss();
            }
        });
    }
}
