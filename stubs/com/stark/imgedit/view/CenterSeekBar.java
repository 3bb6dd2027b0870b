// Stand-in for the maker's image-edit library (not served): a slider whose middle is the neutral
// value; progressChangeListener hears the user's moves, setProgressQuietly() sets it quietly.
package com.stark.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CenterSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnProgressChangeListener {
        void onProgressChanged(CenterSeekBar seekBar, int progress);
    }

    public OnProgressChangeListener progressChangeListener;
    private boolean mQuiet;

    public CenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public int getMinProgress() {
        return getMin();
    }

    public int getMaxProgress() {
        return getMax();
    }

    public void setProgressQuietly(int progress) {
        mQuiet = true;
        setProgress(progress);
        mQuiet = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!mQuiet && progressChangeListener != null) {
            progressChangeListener.onProgressChanged(this, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
