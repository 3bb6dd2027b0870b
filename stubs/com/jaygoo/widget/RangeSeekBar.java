// Stand-in for a slider library (com.jaygoo RangeSeekBar, not served): a one-thumb slider with
// tick labels spread under the track.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSeekBar extends SeekBar {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mTickMarkTextArray;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This stub has one thumb, so left and right both get its whole-number progress;
                // the library's RangeSeekBar reports its two thumbs separately in range mode.
                listener.onRangeChanged(RangeSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // isLeft is always true in this stub, whichever thumb is touched.
                listener.onStartTouch(RangeSeekBar.this, true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTouch(RangeSeekBar.this, true);
            }
        });
    }

    public void setTickMarkTextArray(String[] texts) {
        mTickMarkTextArray = texts;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTickMarkTextArray == null || mTickMarkTextArray.length < 2) {
            return;
        }
        float left = getPaddingLeft(), width = getWidth() - left - getPaddingRight();
        for (int i = 0; i < mTickMarkTextArray.length; i++) {
            canvas.drawText(mTickMarkTextArray[i], left + width * i / (mTickMarkTextArray.length - 1),
                    getHeight() - mTextPaint.descent(), mTextPaint);
        }
    }
}
