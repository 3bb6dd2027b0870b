// Stand-in for a slider library (com.jaygoo RangeSeekBar, not served): its change listener.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser);

    void onStartTouch(RangeSeekBar rangeSeekBar, boolean isLeft);

    void onStopTouch(RangeSeekBar rangeSeekBar, boolean isLeft);
}
