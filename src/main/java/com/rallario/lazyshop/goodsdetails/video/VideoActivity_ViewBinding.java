package com.rallario.lazyshop.goodsdetails.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.video.ijk.IjkVideoView;

/**
 * Binds VideoActivity's annotated views to its fields and sends clicks on 1 view to onViewClicked.
 * unbind() clears the fields and removes the listener again.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view1;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.video_view_closed, "field 'videoViewClosed' and method 'onViewClicked'");
    target.videoViewClosed = Utils.castView(view, R.id.video_view_closed, "field 'videoViewClosed'", ImageView.class);
    view1 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.videoViewClosed = null;

    // The listener keeps a reference to the activity, so it is removed along with the view.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
