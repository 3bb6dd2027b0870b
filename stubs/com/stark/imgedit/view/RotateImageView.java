// Stand-in for the maker's image-edit library (not served): shows a bitmap turned by angle and
// flipped, shrunk to fit the view; the editor renders the result from the same values.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {

    /** Degrees, clockwise. */
    public int angle;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public float scale = 1;
    private Bitmap mBitmap;
    private final RectF mShowRect = new RectF();

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** showRect is where the image was shown unturned, in view pixels. */
    public void setImage(Bitmap bitmap, RectF showRect) {
        mBitmap = bitmap;
        mShowRect.set(showRect);
        invalidate();
    }

    public float getRotateAngle() {
        return angle;
    }

    /** The scale with the horizontal flip as its sign. */
    @Override
    public float getScaleX() {
        return flipHorizontal ? -scale : scale;
    }

    /** The scale with the vertical flip as its sign. */
    @Override
    public float getScaleY() {
        return flipVertical ? -scale : scale;
    }

    public boolean isChanged() {
        return angle % 360 != 0 || flipHorizontal || flipVertical || scale != 1;
    }

    /** The bounds of the turned bitmap, in bitmap pixels, at 0, 0. */
    public RectF getImageNewRect() {
        double rad = Math.toRadians(angle);
        float cos = (float) Math.abs(Math.cos(rad)), sin = (float) Math.abs(Math.sin(rad));
        int w = mBitmap.getWidth(), h = mBitmap.getHeight();
        return new RectF(0, 0, w * cos + h * sin, w * sin + h * cos);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        RectF r = getImageNewRect();
        float fit = Math.min(mShowRect.width() / mBitmap.getWidth(), Math.min(getWidth() / r.width(), getHeight() / r.height()));
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.scale(fit * getScaleX(), fit * getScaleY());
        canvas.rotate(angle);
        canvas.drawBitmap(mBitmap, -mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f, null);
        canvas.restore();
    }
}
