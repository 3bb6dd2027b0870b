// Stand-in for the maker's image editing library (not served): shows a garment over what lies
// beneath, moved by touch, inside a helper frame that is hidden before the view is captured.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StickerView extends View {

    private final Paint framePaint = new Paint();
    private final RectF dst = new RectF();
    private Bitmap clothes;
    private boolean showHelpTool = true;
    private float dx, dy, lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.parseColor("#7087FF"));
    }

    /** Shows the garment across the bottom of the view, as wide as the view. */
    public void setClothesBitmap(Bitmap bitmap) {
        clothes = bitmap;
        dx = dy = 0;
        invalidate();
    }

    /** Shows or hides the frame drawn around the garment. */
    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clothes == null) return;
        float h = (float) getWidth() * clothes.getHeight() / clothes.getWidth();
        dst.set(dx, getHeight() - h + dy, getWidth() + dx, getHeight() + dy);
        canvas.drawBitmap(clothes, null, dst, null);
        if (showHelpTool) canvas.drawRect(dst, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clothes == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dx += event.getX() - lastX;
            dy += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
