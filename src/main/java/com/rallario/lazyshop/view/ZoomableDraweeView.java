package com.rallario.lazyshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco image view that, with gestures enabled, zooms with two fingers (1x to 3x) and pans
 * the zoomed image with one. While zoomed it keeps the drags from its parents (so a pager does
 * not turn the page). A tap clicks the view, or its parent when the view has no click listener
 * of its own.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private boolean mEnableGesture;
    private float mScale = 1f;
    private float mTransX;
    private float mTransY;
    private float mLastX;
    private float mLastY;
    private int mLastPointerCount;
    /** False while the superclasses construct (ImageView may set a scale type from XML then). */
    private boolean mConstructed;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!performClick() && getParent() instanceof View) {
                    ((View) getParent()).performClick();
                }
                return true;
            }
        });
        mConstructed = true;
    }

    /**
     * Turns zoom and pan on or off; turning them off also returns to the unzoomed image.
     */
    public void setEnableGesture(boolean enableGesture) {
        this.mEnableGesture = enableGesture;
        if (!enableGesture) {
            mScale = 1f;
            mTransX = 0;
            mTransY = 0;
            invalidate();
        }
    }

    /**
     * Applies the scale type to the loaded image (Fresco draws the image itself, so ImageView's
     * own scale type has no effect on it). MATRIX keeps Fresco's default.
     */
    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        super.setScaleType(scaleType);
        if (!mConstructed || !hasHierarchy()) {
            return;
        }
        ScalingUtils.ScaleType actual = toFrescoScaleType(scaleType);
        if (actual != null) {
            getHierarchy().setActualImageScaleType(actual);
        }
    }

    private static ScalingUtils.ScaleType toFrescoScaleType(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            default:
                return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnableGesture) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);

        int pointerCount = event.getPointerCount();
        if (getParent() != null && (pointerCount > 1 || mScale > 1f)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        if (pointerCount != mLastPointerCount) {
            mLastX = x;
            mLastY = y;
            mLastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mScale > 1f) {
                    mTransX += x - mLastX;
                    mTransY += y - mLastY;
                    clampTranslation();
                    invalidate();
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastPointerCount = 0;
                break;
        }
        return true;
    }

    private void zoom(float factor, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        factor = target / mScale;
        // The point under the fingers stays where it is.
        mTransX = focusX - (focusX - mTransX) * factor;
        mTransY = focusY - (focusY - mTransY) * factor;
        mScale = target;
        clampTranslation();
        invalidate();
    }

    /**
     * Keeps the zoomed image over the whole view: no gap at any edge.
     */
    private void clampTranslation() {
        float minX = getWidth() - getWidth() * mScale;
        float minY = getHeight() - getHeight() * mScale;
        mTransX = Math.max(minX, Math.min(0, mTransX));
        mTransY = Math.max(minY, Math.min(0, mTransY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.translate(mTransX, mTransY);
        canvas.scale(mScale, mScale);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
