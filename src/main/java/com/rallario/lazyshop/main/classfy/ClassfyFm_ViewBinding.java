/*
 * Butter Knife binding for ClassfyFm. The constructor looks up the five annotated views in the
 * fragment's layout, assigns them to its fields, and routes clicks on the message icon and both
 * radio buttons to onViewClicked through debouncing listeners. The three clickable views are kept
 * so that unbind can detach their listeners and clear every field, releasing the view references.
 */
package com.rallario.lazyshop.main.classfy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class ClassfyFm_ViewBinding implements Unbinder {
  private ClassfyFm target;

  /**
   * Kept references to the clickable views, so unbind can still remove their listeners after the
   * target's fields are cleared.
   */
  private View view2131296623;

  private View view2131296836;

  private View view2131296838;

  @UiThread
  public ClassfyFm_ViewBinding(final ClassfyFm target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent from source, and the field description
    // is used in the error message.
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_fm_mine_message, "field 'ivFmMineMessage' and method 'onViewClicked'");
    target.ivFmMineMessage = Utils.castView(view, R.id.iv_fm_mine_message, "field 'ivFmMineMessage'", ImageView.class);
    view2131296623 = view;
    // The debouncing listener drops a click that arrives right after another one, then forwards
    // the view to onViewClicked, where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classfyMain = Utils.findRequiredViewAsType(source, R.id.classfy_main, "field 'classfyMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'rbGoods' and method 'onViewClicked'");
    target.rbGoods = Utils.castView(view, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_score, "field 'rbScore' and method 'onViewClicked'");
    target.rbScore = Utils.castView(view, R.id.rb_score, "field 'rbScore'", RadioButton.class);
    view2131296838 = view;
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
    ClassfyFm target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTop = null;
    target.ivFmMineMessage = null;
    target.classfyMain = null;
    target.rbGoods = null;
    target.rbScore = null;

    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
