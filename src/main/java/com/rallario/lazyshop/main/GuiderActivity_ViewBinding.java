/*
 * Looks up the guide's ViewPager and LinearLayout under the given root view and assigns them into
 * GuiderActivity's fields, then clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.rallario.lazyshop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class GuiderActivity_ViewBinding implements Unbinder {
  private GuiderActivity target;

  @UiThread
  public GuiderActivity_ViewBinding(GuiderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuiderActivity_ViewBinding(GuiderActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPages, "field 'viewPager'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuiderActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.linearLayout = null;
  }
}
