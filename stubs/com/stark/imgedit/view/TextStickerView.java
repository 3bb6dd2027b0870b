// Stand-in for the maker's image-edit library (not served): the text typed in the editor, drawn
// over the image where the user drags it.
package com.stark.imgedit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class TextStickerView extends View {

    /** Centre of the text, in view pixels. */
    public float o, p;
    /** Turn in degrees. */
    public float s;
    /** Scale. */
    public float t = 1;
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private EditText mEditText;
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(28 * getResources().getDisplayMetrics().density);
    }

    /** The input whose text b() clears. */
    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** Clears the text and its input. */
    public void b() {
        mEditText.setText(null);
        setText("");
    }

    /** Puts the text back in the middle, unscaled and unturned. */
    public void e() {
        o = getWidth() / 2f;
        p = getHeight() / 2f;
        t = 1;
        s = 0;
        invalidate();
    }

    /** Draws the text, line by line, centred at x, y. */
    public void c(Canvas canvas, float x, float y, float scale, float rotate) {
        canvas.save();
        canvas.scale(scale, scale, x, y);
        canvas.rotate(rotate, x, y);
        String[] lines = mText.split("\n");
        float lineHeight = mPaint.getFontSpacing();
        float baseline = y - lineHeight * lines.length / 2 - mPaint.ascent();
        for (String line : lines) {
            canvas.drawText(line, x, baseline, mPaint);
            baseline += lineHeight;
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        e();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        c(canvas, o, p, t, s);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            o += event.getX() - mLastX;
            p += event.getY() - mLastY;
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
