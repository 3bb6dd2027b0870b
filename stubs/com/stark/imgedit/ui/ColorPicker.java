// Stand-in for the maker's image-edit library (not served): a dialog that mixes a colour from red,
// green and blue sliders; its OK button is R.id.okColorButton.
package com.stark.imgedit.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import kwly.ypsp.zbge.R;

public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {

    private final int[] mRgb;
    private View mPreview;

    public ColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        mRgb = new int[]{red, green, blue};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_color_picker);
        mPreview = findViewById(R.id.colorPreview);
        int[] ids = {R.id.redSeekBar, R.id.greenSeekBar, R.id.blueSeekBar};
        for (int i = 0; i < 3; i++) {
            SeekBar bar = findViewById(ids[i]);
            bar.setTag(i);
            bar.setProgress(mRgb[i]);
            bar.setOnSeekBarChangeListener(this);
        }
        mPreview.setBackgroundColor(getColor());
    }

    public int getColor() {
        return Color.rgb(mRgb[0], mRgb[1], mRgb[2]);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mRgb[(int) seekBar.getTag()] = progress;
        mPreview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
