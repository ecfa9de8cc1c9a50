/*
 * Binds the crop screen's image view. The constructors look up the required view with id src_pic
 * under a source view, which defaults to the window's decor view, and store it in the activity's
 * imageView field.
 */
package com.rallario.lazyshop.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.view.ClipImageView;

public class ClipPictureActivity_ViewBinding implements Unbinder {
  private ClipPictureActivity target;

  @UiThread
  public ClipPictureActivity_ViewBinding(ClipPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipPictureActivity_ViewBinding(ClipPictureActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.src_pic, "field 'imageView'", ClipImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipPictureActivity target = this.target;
    // A second unbind throws, because the first call has already nulled the target. The activity's
    // imageView field is released along with it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
