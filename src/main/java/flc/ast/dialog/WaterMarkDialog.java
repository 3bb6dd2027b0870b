/*
 * Bottom sheet for picking one of four watermark styles, with the chosen position held only in
 * mCurrentPos. Tapping a style row only records its number and moves the highlight, without
 * notifying anyone. Only the confirm and clear buttons close the sheet and report a position to
 * the listener through onStyleSelected, and clear always reports 0. A caller can preset the
 * position with setCurrentPos, and initView paints the highlight from it when the view is built.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import flc.ast.activity.WaterMarkCameraListener;
import flc.ast.databinding.DialogWaterMarkStyleBinding;

import kwly.ypsp.zbge.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Bottom sheet for picking a watermark style, where mCurrentPos is 0 for none and 1 to 4 for the
 * four style rows llStyle1 to llStyle4.
 */
public class WaterMarkDialog extends BaseSmartDialog<DialogWaterMarkStyleBinding> implements View.OnClickListener {
    public interface WaterMarkListener {
    }

    private WaterMarkListener listener;
    private int mCurrentPos = 0;

    public WaterMarkDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_water_mark_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.ivClear.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
        mDataBinding.llStyle1.setOnClickListener(this);
        mDataBinding.llStyle2.setOnClickListener(this);
        mDataBinding.llStyle3.setOnClickListener(this);
        mDataBinding.llStyle4.setOnClickListener(this);
        // Highlights the row for any position already set through setCurrentPos before the view
        // was built.
        setSelStyle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                clearSelector();
                // Clear resets the position after removing the highlights, so the listener is told
                // 0.
                mCurrentPos = 0;
                dismiss();
                // Both exit buttons dismiss first; with no listener they stop here, otherwise the
                // break leads to the onStyleSelected call after the switch.
                if (listener == null) {
                    return;
                }
                break;
            case R.id.ivConfirm:
                dismiss();
                if (listener == null) {
                    return;
                }
                break;
            case R.id.llStyle1:
                // Row taps return before the listener call, so a pick takes effect only on
                // confirm: tapping row 3 then confirm reports 3, while tapping row 3 then clear
                // reports 0.
                mCurrentPos = 1;
                clearSelector();
                mDataBinding.llStyle1.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
                return;
            case R.id.llStyle2:
                mCurrentPos = 2;
                clearSelector();
                mDataBinding.llStyle2.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
                return;
            case R.id.llStyle3:
                mCurrentPos = 3;
                clearSelector();
                mDataBinding.llStyle3.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
                return;
            case R.id.llStyle4:
                mCurrentPos = 4;
                clearSelector();
                mDataBinding.llStyle4.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
                return;
            default:
                return;
        }
        ((WaterMarkCameraListener) listener).onStyleSelected(mCurrentPos);
    }

    /**
     * Resets all four rows to the plain background; every highlight change calls this first, so at
     * most one row shows the selected background.
     */
    private void clearSelector() {
        mDataBinding.llStyle1.setBackgroundResource(R.drawable.shape_gray_bg_color);
        mDataBinding.llStyle2.setBackgroundResource(R.drawable.shape_gray_bg_color);
        mDataBinding.llStyle3.setBackgroundResource(R.drawable.shape_gray_bg_color);
        mDataBinding.llStyle4.setBackgroundResource(R.drawable.shape_gray_bg_color);
    }

    private void setSelStyle() {
        clearSelector();
        LinearLayout layout = null;
        // Maps positions 1 to 4 to their rows; 0 or any other value returns after clearing, so no
        // row is highlighted.
        switch (mCurrentPos) {
            case 1:
                layout = mDataBinding.llStyle1;
                break;
            case 2:
                layout = mDataBinding.llStyle2;
                break;
            case 3:
                layout = mDataBinding.llStyle3;
                break;
            case 4:
                layout = mDataBinding.llStyle4;
                break;
            default:
                return;
        }
        layout.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
    }

    public void setListener(WaterMarkListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value; a value outside 1 to 4 leaves every row unhighlighted but is still
     * reported as it is on confirm.
     */
    public void setCurrentPos(int mCurrentPos) {
        this.mCurrentPos = mCurrentPos;
    }
}
