// Stand-in for the maker's image-edit library (not served): the crop box over the image; a ratio
// fits the largest box of that shape, dragging inside moves it and a corner resizes it.
package com.stark.imgedit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchSize;
    private float mRatio = -1;
    /** 0..3 the corner dragged (left/right in bit 0, top/bottom in bit 1), 4 moving, -1 none. */
    private int mDrag = -1;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSize = 24 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mTouchSize / 8);
        mPaint.setColor(Color.WHITE);
    }

    /** The image's bounds on screen; the box becomes all of it. */
    public void setCropRect(RectF rect) {
        mImageRect.set(rect);
        mCropRect.set(rect);
        invalidate();
    }

    /** ratio is width / height; below 0 the box is free and starts as the whole image. */
    public void setCropRatio(RectF rect, float ratio) {
        mRatio = ratio;
        setCropRect(rect);
        if (ratio > 0) {
            float w = Math.min(rect.width(), rect.height() * ratio), h = w / ratio;
            mCropRect.set(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2);
        }
    }

    /** A copy of the box, in view pixels. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipOutRect(mCropRect);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(mCropRect, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDrag = -1;
            for (int i = 0; i < 4; i++) {
                float cx = (i & 1) == 0 ? mCropRect.left : mCropRect.right;
                float cy = (i & 2) == 0 ? mCropRect.top : mCropRect.bottom;
                if (Math.abs(x - cx) < mTouchSize && Math.abs(y - cy) < mTouchSize) {
                    mDrag = i;
                }
            }
            if (mDrag < 0 && mCropRect.contains(x, y)) {
                mDrag = 4;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mDrag == 4) {
            mCropRect.offset(clamp(x - mLastX, mImageRect.left - mCropRect.left, mImageRect.right - mCropRect.right),
                    clamp(y - mLastY, mImageRect.top - mCropRect.top, mImageRect.bottom - mCropRect.bottom));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mDrag >= 0) {
            boolean left = (mDrag & 1) == 0, top = (mDrag & 2) == 0;
            float ax = left ? mCropRect.right : mCropRect.left, ay = top ? mCropRect.bottom : mCropRect.top;
            x = left ? clamp(x, mImageRect.left, ax - mTouchSize) : clamp(x, ax + mTouchSize, mImageRect.right);
            y = top ? clamp(y, mImageRect.top, ay - mTouchSize) : clamp(y, ay + mTouchSize, mImageRect.bottom);
            if (mRatio > 0) {
                float h = Math.min(Math.abs(x - ax) / mRatio, Math.abs(y - ay));
                x = left ? ax - h * mRatio : ax + h * mRatio;
                y = top ? ay - h : ay + h;
            }
            mCropRect.set(Math.min(x, ax), Math.min(y, ay), Math.max(x, ax), Math.max(y, ay));
        }
        mLastX = event.getX();
        mLastY = event.getY();
        invalidate();
        return mDrag >= 0;
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
