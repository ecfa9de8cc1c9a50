package com.rallario.core.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * @Descrition 图片加载工具 over Glide.
 */
public class GlideUtils {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shows loadingRes while the image loads and errorRes when it fails (or the url is null).
     */
    public static void loadImageViewLoding(Context context, String url, ImageView imageView, int loadingRes, int errorRes) {
        Glide.with(context).load(url).placeholder(loadingRes).error(errorRes).into(imageView);
    }
}
