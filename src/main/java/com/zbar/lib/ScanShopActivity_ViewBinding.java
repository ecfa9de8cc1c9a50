/*
 * Binds the scan screen's views to the fields of a ScanShopActivity and wires two of them to its
 * click handler. The constructor looks up each view by id under a source view, casts it and stores
 * it on the activity. The back and light views also get debounced click listeners that forward to
 * onViewClicked. unbind reverses this once, clearing the fields and detaching both listeners.
 */
package com.zbar.lib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class ScanShopActivity_ViewBinding implements Unbinder {
  private ScanShopActivity target;

  /**
   * Kept so unbind can remove the listener from this view after the activity field is cleared.
   */
  private View tvScanBackView;

  private View ivScanLightView;

  @UiThread
  public ScanShopActivity_ViewBinding(ScanShopActivity target) {
    // Searches the window's decor view, so any view in the activity's whole layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanShopActivity_ViewBinding(final ScanShopActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id; the description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_scan_back, "field 'tvScanBack' and method 'onViewClicked'");
    target.tvScanBack = Utils.castView(view, R.id.tv_scan_back, "field 'tvScanBack'", ImageView.class);
    tvScanBackView = view;
    // The debouncing listener suppresses a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMoreVoice = Utils.findRequiredViewAsType(source, R.id.iv_more_voice, "field 'ivMoreVoice'", ImageView.class);
    // This id comes from a different module's R class than the others.
    target.top = Utils.findRequiredViewAsType(source, com.rallario.core.R.id.top, "field 'top'", LinearLayout.class);
    target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
    target.captureCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'captureCropLayout'", RelativeLayout.class);
    target.tvScanshopTip = Utils.findRequiredViewAsType(source, R.id.tv_scanshop_tip, "field 'tvScanshopTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_light, "field 'ivScanLight' and method 'onViewClicked'");
    target.ivScanLight = Utils.castView(view, R.id.iv_scan_light, "field 'ivScanLight'", ImageView.class);
    ivScanLightView = view;
    // Both listeners call the same onViewClicked, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.captureContainter = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'captureContainter'", RelativeLayout.class);
    target.captureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'captureScanLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanShopActivity target = this.target;
    // Unbinding works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScanBack = null;
    target.ivMoreVoice = null;
    target.top = null;
    target.capturePreview = null;
    target.captureCropLayout = null;
    target.tvScanshopTip = null;
    target.ivScanLight = null;
    target.captureContainter = null;
    target.captureScanLine = null;

    // Removing the listeners stops these views from holding callbacks that reference the activity.
    tvScanBackView.setOnClickListener(null);
    tvScanBackView = null;
    ivScanLightView.setOnClickListener(null);
    ivScanLightView = null;
  }
}
