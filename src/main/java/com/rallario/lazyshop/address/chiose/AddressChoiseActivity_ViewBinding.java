/*
 * Wires AddressChoiseActivity's ButterKnife-annotated fields and its onViewClicked handler to the
 * views in its layout. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it. For the three clickable views it also keeps the view in a field and sets a
 * debouncing click listener that calls onViewClicked. unbind may run only once: it clears the
 * activity's view fields, removes those listeners and drops the references.
 */
package com.rallario.lazyshop.address.chiose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class AddressChoiseActivity_ViewBinding implements Unbinder {
  private AddressChoiseActivity target;

  private View view2131297048;

  private View view2131296602;

  private View view2131297167;

  @UiThread
  public AddressChoiseActivity_ViewBinding(AddressChoiseActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChoiseActivity_ViewBinding(final AddressChoiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so a layout change shows up at binding time.
    target.recyelerAddlist = Utils.findRequiredViewAsType(source, R.id.recyeler_addlist, "field 'recyelerAddlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addlist_new, "field 'tvAddlistNew' and method 'onViewClicked'");
    target.tvAddlistNew = Utils.castView(view, R.id.tv_addlist_new, "field 'tvAddlistNew'", TextView.class);
    // Kept so unbind can remove the listener from this exact view later.
    view2131297048 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addlist_back, "field 'ivAddlistBack' and method 'onViewClicked'");
    target.ivAddlistBack = Utils.castView(view, R.id.iv_addlist_back, "field 'ivAddlistBack'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearHasData = Utils.findRequiredViewAsType(source, R.id.linear_has_data, "field 'linearHasData'", LinearLayout.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
    target.linearHasDataContent = Utils.findRequiredViewAsType(source, R.id.linear_has_data_content, "field 'linearHasDataContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearNoWifi = Utils.findRequiredViewAsType(source, R.id.linear_no_wifi, "field 'linearNoWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressChoiseActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of acting on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyelerAddlist = null;
    target.tvAddlistNew = null;
    target.ivAddlistBack = null;
    target.linearHasData = null;
    target.linearNoData = null;
    target.linearHasDataContent = null;
    target.tvRetry = null;
    target.linearNoWifi = null;

    // The listeners are removed as well as the references, since each listener reaches the
    // activity through target.
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
