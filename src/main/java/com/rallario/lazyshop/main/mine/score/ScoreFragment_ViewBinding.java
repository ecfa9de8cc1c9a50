/*
 * Connects ScoreFragment's annotated fields and click handler to the views of an inflated layout,
 * and later undoes that. The constructor looks up each required view by id, casts it, stores it in
 * the fragment, and attaches debounced click listeners on the check-in and title-info views that
 * forward to onViewClicked. unbind must run once when the views are no longer used; it clears
 * every field and detaches both listeners.
 */
package com.rallario.lazyshop.main.mine.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class ScoreFragment_ViewBinding implements Unbinder {
  private ScoreFragment target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View goToCheckInView;
  private View titleBarInfoView;

  @UiThread
  public ScoreFragment_ViewBinding(final ScoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the named field when an id is missing or has the wrong
    // type, so a layout mismatch shows up at binding time.
    target.mMemLevel = Utils.findRequiredViewAsType(source, R.id.member_level, "field 'mMemLevel'", TextView.class);
    target.mMemScore = Utils.findRequiredViewAsType(source, R.id.member_score, "field 'mMemScore'", TextView.class);
    target.mMemIcon1 = Utils.findRequiredViewAsType(source, R.id.mem_icon_1, "field 'mMemIcon1'", ImageView.class);
    target.mMemIcon2 = Utils.findRequiredViewAsType(source, R.id.mem_icon_2, "field 'mMemIcon2'", ImageView.class);
    target.mMemIcon3 = Utils.findRequiredViewAsType(source, R.id.mem_icon_3, "field 'mMemIcon3'", ImageView.class);
    target.mContinuesLabel = Utils.findRequiredViewAsType(source, R.id.continues_label, "field 'mContinuesLabel'", TextView.class);
    // This view both fills a field and receives a click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.go_to_check_in, "field 'mGotoCheckIn' and method 'onViewClicked'");
    target.mGotoCheckIn = Utils.castView(view, R.id.go_to_check_in, "field 'mGotoCheckIn'", TextView.class);
    goToCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScorePager = Utils.findRequiredViewAsType(source, R.id.score_pager, "field 'mScorePager'", ViewPager.class);
    target.mScoreTab = Utils.findRequiredViewAsType(source, R.id.score_tab, "field 'mScoreTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_info, "method 'onViewClicked'");
    titleBarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreFragment target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemLevel = null;
    target.mMemScore = null;
    target.mMemIcon1 = null;
    target.mMemIcon2 = null;
    target.mMemIcon3 = null;
    target.mContinuesLabel = null;
    target.mGotoCheckIn = null;
    target.mScorePager = null;
    target.mScoreTab = null;

    goToCheckInView.setOnClickListener(null);
    goToCheckInView = null;
    titleBarInfoView.setOnClickListener(null);
    titleBarInfoView = null;
  }
}
