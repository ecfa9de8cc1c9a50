/*
 * Connects UpdateSexActivity's annotated fields and click handler to views in its layout, and can
 * undo that connection. The constructor looks up each required view by id under the source view
 * and casts it into the activity's field. For the back button and both rows it also attaches a
 * debouncing listener that forwards to onViewClicked. Those three views are kept in fields so
 * unbind can remove their listeners. unbind clears every bound field and listener and may run only
 * once.
 */
package com.rallario.lazyshop.personinfo.sex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class UpdateSexActivity_ViewBinding implements Unbinder {
  private UpdateSexActivity target;

  private View view2131297043;

  private View view2131296884;

  private View view2131296889;

  @UiThread
  public UpdateSexActivity_ViewBinding(UpdateSexActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSexActivity_ViewBinding(final UpdateSexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_addedit_back, "field 'tvAddeditBack' and method 'onViewClicked'");
    target.tvAddeditBack = Utils.castView(view, R.id.tv_addedit_back, "field 'tvAddeditBack'", ImageView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ayAddressEdit = Utils.findRequiredViewAsType(source, R.id.ay_address_edit, "field 'ayAddressEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_female, "field 'relativeFemale' and method 'onViewClicked'");
    target.relativeFemale = Utils.castView(view, R.id.relative_female, "field 'relativeFemale'", RelativeLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_male, "field 'relativeMale' and method 'onViewClicked'");
    target.relativeMale = Utils.castView(view, R.id.relative_male, "field 'relativeMale'", RelativeLayout.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSexFemale = Utils.findRequiredViewAsType(source, R.id.iv_sex_female, "field 'ivSexFemale'", ImageView.class);
    target.ivSexMale = Utils.findRequiredViewAsType(source, R.id.iv_sex_male, "field 'ivSexMale'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSexActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddeditBack = null;
    target.ayAddressEdit = null;
    target.relativeFemale = null;
    target.relativeMale = null;
    target.ivSexFemale = null;
    target.ivSexMale = null;

    // Detaching the listeners matters because each anonymous listener captures the activity
    // through target.
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
  }
}
