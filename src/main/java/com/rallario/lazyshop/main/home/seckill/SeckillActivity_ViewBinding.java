package com.rallario.lazyshop.main.home.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds SeckillActivity's annotated views to its fields and sends clicks on 5 views to
 * onViewClicked. unbind() clears the fields and removes the listeners again.
 */
public class SeckillActivity_ViewBinding implements Unbinder {
  private SeckillActivity target;

  private View view2131296626;

  private View view2131296839;

  private View view2131296840;

  private View view1;

  private View view2;

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillActivity_ViewBinding(final SeckillActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.iv_groupbooking_back, "field 'ivGroupbookingBack' and method 'onViewClicked'");
    target.ivGroupbookingBack = Utils.castView(view, R.id.iv_groupbooking_back, "field 'ivGroupbookingBack'", ImageView.class);
    view2131296626 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_time1, "field 'rbTime1' and method 'onViewClicked'");
    target.rbTime1 = Utils.castView(view, R.id.rb_time1, "field 'rbTime1'", RadioButton.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_time2, "field 'rbTime2' and method 'onViewClicked'");
    target.rbTime2 = Utils.castView(view, R.id.rb_time2, "field 'rbTime2'", RadioButton.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_time3, "field 'rbTime3' and method 'onViewClicked'");
    target.rbTime3 = Utils.castView(view, R.id.rb_time3, "field 'rbTime3'", RadioButton.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_time4, "field 'rbTime4' and method 'onViewClicked'");
    target.rbTime4 = Utils.castView(view, R.id.rb_time4, "field 'rbTime4'", RadioButton.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    target.lvSeckillList = Utils.findRequiredViewAsType(source, R.id.lv_seckill_list, "field 'lvSeckillList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroupbookingBack = null;
    target.rbTime1 = null;
    target.rbTime2 = null;
    target.rbTime3 = null;
    target.rbTime4 = null;
    target.rgTop = null;
    target.lvSeckillList = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
