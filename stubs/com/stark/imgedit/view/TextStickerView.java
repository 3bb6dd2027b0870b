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
    public float centerX, centerY;
    /** Turn in degrees. */
    public float rotateAngle;
    /** Scale. */
    public float scale = 1;
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private EditText mEditText;
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(28 * getResources().getDisplayMetrics().density);
    }

    /** The input whose text clearTextContent() clears. */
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
    public void clearTextContent() {
        mEditText.setText(null);
        setText("");
    }

    /** Puts the text back in the middle, unscaled and unturned. */
    public void resetView() {
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        scale = 1;
        rotateAngle = 0;
        invalidate();
    }

    /** Draws the text, line by line, centred at x, y. */
    public void drawText(Canvas canvas, float x, float y, float scale, float rotate) {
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
        resetView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas, centerX, centerY, scale, rotateAngle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            centerX += event.getX() - mLastX;
            centerY += event.getY() - mLastY;
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
