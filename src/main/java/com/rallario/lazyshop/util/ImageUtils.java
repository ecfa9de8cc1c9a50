/*
 * Loads images from a path into an ImageView through Glide. R.mipmap.cat_error serves as both the
 * placeholder and the error image unless the caller supplies its own id.
 */
package com.rallario.lazyshop.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rallario.lazyshop.R;

public class ImageUtils {
    public static void loadWithDefaultHolder(Context context, String path, ImageView view) {
        loadWithDefaultHolder(context, path, R.mipmap.cat_error, view);
    }

    public static void loadWithDefaultHolder(Context context, String path, int placeHolderId,
                                             ImageView view) {
        Glide.with(context)
                .load(path)
                .centerCrop()
                .error(placeHolderId)
                .placeholder(placeHolderId)
                .into(view);
    }

    public static void loadWithDefaultHolderAndShape(Context context, String path, ImageView view) {
        // CenterCrop is listed before GlideRoundTransform, and Glide applies transformations in
        // the order given, so the second one works on the already cropped bitmap.
        Glide.with(context).load(path).error(R.mipmap.cat_error).placeholder(R.mipmap.cat_error)
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .into(view);
    }
}
