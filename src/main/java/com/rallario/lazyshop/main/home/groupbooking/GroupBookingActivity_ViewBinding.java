/*
 * Binds the group-booking list view from the given root into the activity's field. unbind clears
 * it once and throws IllegalStateException on a second call.
 */
package com.rallario.lazyshop.main.home.groupbooking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class GroupBookingActivity_ViewBinding implements Unbinder {
  private GroupBookingActivity target;

  @UiThread
  public GroupBookingActivity_ViewBinding(GroupBookingActivity target) {
    // The window's decor view serves as the root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBookingActivity_ViewBinding(GroupBookingActivity target, View source) {
    this.target = target;

    target.listGroupbooking = Utils.findRequiredViewAsType(source, R.id.list_groupbooking, "field 'listGroupbooking'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.listGroupbooking = null;
  }
}
