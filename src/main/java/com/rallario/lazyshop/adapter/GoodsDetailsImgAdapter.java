/*
 * Pager adapter for the swipeable images at the top of goods details. Each page inflates an image
 * view and loads its URL, with the error image used as both placeholder and failure image. Tapping
 * a page opens a full image viewer at that page.
 */
package com.rallario.lazyshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.goodsdetails.imgdetails.ImagesDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @files  com.rallario.lazyshop.adapter
 * @Desc   ${商品详情顶部广告图adapter}
 */
public class GoodsDetailsImgAdapter extends PagerAdapter {

    private Context context;
    private List<String> imgUrls;

    public GoodsDetailsImgAdapter(List<String> imgurls, Context context) {
        // A null list becomes an empty list, giving zero pages.
        this.imgUrls = imgurls == null ? new ArrayList<String>() : imgurls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imgUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each page is inflated fresh, and no page views are recycled between positions.
        View rootview = LayoutInflater.from(container.getContext()).inflate(R.layout.goods_item_head_img, null);
        ImageView imageView = (ImageView) rootview.findViewById(R.id.sdv_item_head_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ImagesDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The viewer receives the whole URL list and the tapped position. Both go inside a
                // bundle stored under the extra key "bundle".
                bundle.putStringArrayList("details_iamges", (ArrayList<String>)imgUrls);
                bundle.putInt("start_index", position);
                intent.putExtra("bundle",bundle);
                view.getContext().startActivity(intent);
            }
        });

        GlideUtils.loadImageViewLoding(context,imgUrls.get(position),imageView,R.mipmap.goods_error,R.mipmap.goods_error);
        container.addView(rootview);
        return rootview;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed in is the root view returned by instantiateItem, so its image can be
        // looked up by id before the view is removed.
        View rootView = ((View) object);
        ((ImageView) rootView.findViewById(R.id.sdv_item_head_img)).setImageURI(null);
        container.removeView(rootView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key only when the key is that very root view.
        return view == object;
    }
}
