/*
 * Connects SettingAboutAsActivity's annotated fields and click handler to views in its layout, and
 * later disconnects them. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor looks up each id, fails if a required view is missing or has
 * the wrong type, and wires the intro row's clicks to onViewClicked through a debouncing listener.
 * unbind reverses this and throws if it is called a second time.
 */
package com.rallario.lazyshop.main.mine.setting.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class SettingAboutAsActivity_ViewBinding implements Unbinder {
  private SettingAboutAsActivity target;

  private View linearMineIntroductView;

  @UiThread
  public SettingAboutAsActivity_ViewBinding(SettingAboutAsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAboutAsActivity_ViewBinding(final SettingAboutAsActivity target, View source) {
    this.target = target;

    View view;
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.currentVersion, "field 'currentVersion'", TextView.class);
    target.tvVersionMessage = Utils.findRequiredViewAsType(source, R.id.tv_version_message, "field 'tvVersionMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_mine_introduct, "field 'linearMineIntroduct' and method 'onViewClicked'");
    target.linearMineIntroduct = Utils.castView(view, R.id.linear_mine_introduct, "field 'linearMineIntroduct'", LinearLayout.class);
    // Kept so that unbind can remove the listener from this same view.
    linearMineIntroductView = view;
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
    SettingAboutAsActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentVersion = null;
    target.tvVersionMessage = null;
    target.linearMineIntroduct = null;

    linearMineIntroductView.setOnClickListener(null);
    linearMineIntroductView = null;
  }
}
