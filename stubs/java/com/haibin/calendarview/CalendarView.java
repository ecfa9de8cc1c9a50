/*
 * Stand-in for the CalendarView library (com.haibin.calendarview), which no registry serves.
 * Here it is a plain View that draws one month as a grid of days under a row of weekday names,
 * today's day in red and the scheme dates on a filled circle; a horizontal swipe shows the next
 * or previous month and reports it to the month listener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Month calendar. It opens on the current month; months are numbered 1-12.
 */
public class CalendarView extends View {

    /** Receives the month shown: when set, and after each change. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int WEEK_COLOR = 0xFF999999;
    private static final int TODAY_COLOR = 0xFFE4393C;
    private static final int SCHEME_COLOR = 0xFFFF9800;
    private static final int SCHEME_TEXT_COLOR = 0xFFFFFFFF;

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;

    /** The month shown. */
    private int mYear;
    private int mMonth;

    private final Set<Calendar> mSchemeDates = new HashSet<>();
    private OnMonthChangeListener mMonthChangeListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRowHeight;
    private final GestureDetector mGestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mYear = mCurYear;
        mMonth = mCurMonth;

        float density = getResources().getDisplayMetrics().density;
        mRowHeight = (int) (44 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * density);
        mSchemePaint.setColor(SCHEME_COLOR);

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A swipe to the left shows the next month, to the right the previous one.
                showMonth(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /** Sets the listener and tells it the month shown now. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
        if (listener != null) {
            listener.onMonthChange(mYear, mMonth);
        }
    }

    /**
     * Marks the given dates, replacing the earlier marks.
     */
    public void setSchemeDate(List<Calendar> schemeDates) {
        mSchemeDates.clear();
        if (schemeDates != null) {
            mSchemeDates.addAll(schemeDates);
        }
        invalidate();
    }

    /** Moves the month shown by delta months and tells the listener. */
    private void showMonth(int delta) {
        int months = mYear * 12 + (mMonth - 1) + delta;
        mYear = months / 12;
        mMonth = months % 12 + 1;
        requestLayout();
        invalidate();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mYear, mMonth);
        }
    }

    /** Column (0 = Sunday) of the 1st of the month shown. */
    private int firstColumn() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int weekRows() {
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(7 * mRowHeight, widthMeasureSpec);
        int height = resolveSize((weekRows() + 1) * mRowHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float textOffset = -(mTextPaint.descent() + mTextPaint.ascent()) / 2;

        mTextPaint.setColor(WEEK_COLOR);
        for (int column = 0; column < 7; column++) {
            canvas.drawText(WEEK_DAYS[column], cellWidth * (column + 0.5f), mRowHeight / 2f + textOffset, mTextPaint);
        }

        Calendar date = new Calendar();
        date.setYear(mYear);
        date.setMonth(mMonth);
        int firstColumn = firstColumn();
        int days = daysInMonth();
        float radius = Math.min(cellWidth, mRowHeight) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int cell = firstColumn + day - 1;
            float x = cellWidth * (cell % 7 + 0.5f);
            float y = mRowHeight * (cell / 7 + 1.5f);
            date.setDay(day);
            if (mSchemeDates.contains(date)) {
                canvas.drawCircle(x, y, radius, mSchemePaint);
                mTextPaint.setColor(SCHEME_TEXT_COLOR);
            } else if (mYear == mCurYear && mMonth == mCurMonth && day == mCurDay) {
                mTextPaint.setColor(TODAY_COLOR);
            } else {
                mTextPaint.setColor(TEXT_COLOR);
            }
            canvas.drawText(String.valueOf(day), x, y + textOffset, mTextPaint);
        }
    }
}
