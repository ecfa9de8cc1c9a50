package com.rallario.lazyshop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds MainActivity's annotated views to its fields; unbind() clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    target.idIndicatorOne = Utils.findRequiredViewAsType(source, R.id.id_indicator_one, "field 'idIndicatorOne'", RadioButton.class);
    target.idIndicatorTwo = Utils.findRequiredViewAsType(source, R.id.id_indicator_two, "field 'idIndicatorTwo'", RadioButton.class);
    target.idIndicatorThree = Utils.findRequiredViewAsType(source, R.id.id_indicator_three, "field 'idIndicatorThree'", RadioButton.class);
    target.idIndicatorFour = Utils.findRequiredViewAsType(source, R.id.id_indicator_four, "field 'idIndicatorFour'", RadioButton.class);
    target.tabsRg = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'tabsRg'", RadioGroup.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idIndicatorOne = null;
    target.idIndicatorTwo = null;
    target.idIndicatorThree = null;
    target.idIndicatorFour = null;
    target.tabsRg = null;
    target.container = null;
  }
}
