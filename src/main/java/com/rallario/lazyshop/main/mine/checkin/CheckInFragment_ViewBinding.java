/*
 * Connects CheckInFragment's annotated fields to views in its layout and sends taps on the
 * check-in button to onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type. It keeps the button so unbind can later detach its listener. unbind sets
 * every field to null and may run only once.
 */
package com.rallario.lazyshop.main.mine.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.rallario.lazyshop.R;

public class CheckInFragment_ViewBinding implements Unbinder {
  private CheckInFragment target;

  /**
   * Holds the check-in button so unbind can remove its click listener.
   */
  private View view2131296357;

  @UiThread
  public CheckInFragment_ViewBinding(final CheckInFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mAvatarsView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarsView'", ImageView.class);
    target.mIntegralView = Utils.findRequiredViewAsType(source, R.id.integral, "field 'mIntegralView'", TextView.class);
    target.mContinuesDaysView = Utils.findRequiredViewAsType(source, R.id.continues_days, "field 'mContinuesDaysView'", TextView.class);
    target.mTotalDaysView = Utils.findRequiredViewAsType(source, R.id.total_days, "field 'mTotalDaysView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check_in, "field 'mCheckInBtn' and method 'onViewClicked'");
    target.mCheckInBtn = Utils.castView(view, R.id.check_in, "field 'mCheckInBtn'", ImageView.class);
    view2131296357 = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCurrentMonth = Utils.findRequiredViewAsType(source, R.id.current_month, "field 'mCurrentMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarsView = null;
    target.mIntegralView = null;
    target.mContinuesDaysView = null;
    target.mTotalDaysView = null;
    target.mCheckInBtn = null;
    target.mCalendarView = null;
    target.mCurrentMonth = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
