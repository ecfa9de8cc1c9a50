package com.rallario.lazyshop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows a picture under a square clip frame centred in the view, with the area outside the frame
 * dimmed. The user moves the picture with one finger and zooms it with two; the picture always
 * covers the frame. clip() returns the part of the picture inside the frame.
 */
public class ClipImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    /** Space, in dp, between the frame and the view's nearer edges. */
    private static final int FRAME_MARGIN_DP = 20;
    /** How far past the fit-the-frame size the picture can be zoomed. */
    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final Paint mMaskPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final ScaleGestureDetector mScaleDetector;
    private final int mFrameMargin;
    /** Scale at which the picture just covers the frame. */
    private float mMinScale = 1f;
    private float mLastX;
    private float mLastY;
    private int mLastPointerCount;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        mFrameMargin = (int) (FRAME_MARGIN_DP * getResources().getDisplayMetrics().density + 0.5f);
        mScaleDetector = new ScaleGestureDetector(context, this);
        mMaskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The picture inside the clip frame, as many pixels as the frame has on screen.
     */
    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap(Math.round(mFrame.width()), Math.round(mFrame.height()), Bitmap.Config.ARGB_8888);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-mFrame.left, -mFrame.top);
            canvas.concat(mMatrix);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h) - 2 * mFrameMargin;
        mFrame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        resetMatrix();
    }

    /**
     * Scales the picture to just cover the frame and centres it on the frame.
     */
    private void resetMatrix() {
        Drawable drawable = getDrawable();
        // mFrame is still null when ImageView's constructor sets an XML src.
        if (drawable == null || mFrame == null || mFrame.isEmpty()) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        mMinScale = Math.max(mFrame.width() / dw, mFrame.height() / dh);
        mMatrix.setScale(mMinScale, mMinScale);
        mMatrix.postTranslate(mFrame.centerX() - dw * mMinScale / 2, mFrame.centerY() - dh * mMinScale / 2);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);

        // One finger or several: the picture follows the centre of the fingers.
        int pointerCount = event.getPointerCount();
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
                mMatrix.postTranslate(x - mLastX, y - mLastY);
                keepFrameCovered();
                setImageMatrix(mMatrix);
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

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float current = currentScale();
        float factor = detector.getScaleFactor();
        float target = Math.max(mMinScale, Math.min(mMinScale * MAX_ZOOM, current * factor));
        factor = target / current;
        mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        keepFrameCovered();
        setImageMatrix(mMatrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the picture back where it leaves part of the frame empty.
     */
    private void keepFrameCovered() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.left > mFrame.left) {
            dx = mFrame.left - rect.left;
        } else if (rect.right < mFrame.right) {
            dx = mFrame.right - rect.right;
        }
        if (rect.top > mFrame.top) {
            dy = mFrame.top - rect.top;
        } else if (rect.bottom < mFrame.bottom) {
            dy = mFrame.bottom - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Dim everything around the frame, then outline the frame.
        canvas.drawRect(0, 0, w, mFrame.top, mMaskPaint);
        canvas.drawRect(0, mFrame.bottom, w, h, mMaskPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame.right, mFrame.top, w, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame, mBorderPaint);
    }
}
