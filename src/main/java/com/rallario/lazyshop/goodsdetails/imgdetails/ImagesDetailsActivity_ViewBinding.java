/*
 * Binds ImagesDetailsActivity's imagesDetailsView field to the ConvenientBanner with id
 * image_array_view, and clears it on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any given root. A missing or wrongly
 * typed view makes the lookup throw. Calling unbind a second time throws IllegalStateException.
 */
package com.rallario.lazyshop.goodsdetails.imgdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.rallario.lazyshop.R;

public class ImagesDetailsActivity_ViewBinding implements Unbinder {
    private ImagesDetailsActivity target;

    @UiThread
    public ImagesDetailsActivity_ViewBinding(ImagesDetailsActivity target) {
        // Delegates with the decor view, so binding has to happen after the activity's content
        // view is set for the lookup to find image_array_view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagesDetailsActivity_ViewBinding(ImagesDetailsActivity target, View source) {
        this.target = target;
        target.imagesDetailsView = Utils.findRequiredViewAsType(source, R.id.image_array_view, "field 'imagesDetailsView'", ConvenientBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagesDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imagesDetailsView = null;
        }
    }
}
