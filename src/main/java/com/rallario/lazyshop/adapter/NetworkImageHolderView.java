/*
 * Page holder for a banner carousel that shows one network image per page in a zoomable view. It
 * reports taps by page position to an optional callback. The scale type and gesture settings are
 * read once in createView, so their setters affect only views created afterwards.
 */
package com.rallario.lazyshop.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.view.ZoomableDraweeView;

/**
 * 网络图片加载例子
 */
public class NetworkImageHolderView implements Holder<String> {
    private View rootview;
    private ZoomableDraweeView imageView;
    /**
     * The scale type defaults to MATRIX until setImageViewScale changes it.
     */
    private ImageView.ScaleType imageScaleType = ImageView.ScaleType.MATRIX;
    private boolean mEnableGesture = false;
    private ImageClickBack mImageClickBack;


    @Override
    public View createView(Context context) {
        rootview = LayoutInflater.from(context).inflate(R.layout.goods_item_head_img, null);
        rootview.setBackgroundColor(context.getResources().getColor(R.color.color_222222));
        imageView = (ZoomableDraweeView) rootview.findViewById(R.id.sdv_item_head_img);
        imageView.setScaleType(imageScaleType);
        imageView.setEnableGesture(mEnableGesture);
        return rootview;
    }

    @Override
    public void UpdateUI(Context context, final int position, String data) {
        // The click listener is set again on each update, so a tap reports the position this view
        // currently shows.
        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no callback is set.
                if (mImageClickBack != null)
                    mImageClickBack.imageClick(position);
            }
        });
        // The data string is parsed as a URI and loaded into the zoomable view.
        imageView.setImageURI(Uri.parse(data));
    }

    public void setEnableGesture(boolean enableGesture) {
        this.mEnableGesture = enableGesture;
    }

    public void setImageClickBack(ImageClickBack imageClickBack) {
        this.mImageClickBack = imageClickBack;
    }

    public void setImageViewScale(ImageView.ScaleType scale) {
        imageScaleType = scale;
    }

    public interface ImageClickBack {
        void imageClick(int position);
    }
}
