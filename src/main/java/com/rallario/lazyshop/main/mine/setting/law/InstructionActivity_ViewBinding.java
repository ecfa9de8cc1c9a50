package com.rallario.lazyshop.main.mine.setting.law;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds InstructionActivity's annotated views to its fields; unbind() clears them again.
 */
public class InstructionActivity_ViewBinding implements Unbinder {
  private InstructionActivity target;

  @UiThread
  public InstructionActivity_ViewBinding(InstructionActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionActivity_ViewBinding(InstructionActivity target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContent = null;
  }
}
