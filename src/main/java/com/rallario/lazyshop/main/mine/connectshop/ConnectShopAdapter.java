/*
 * Shows a list of ShopSubBean as rows with the shop's thumbnail, name and description; tapping a
 * row opens ConnectShopHasActivity with that shop's id. The list is held by reference, so a caller
 * that changes it must call notifyDataSetChanged.
 */
package com.rallario.lazyshop.main.mine.connectshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ShopSubBean;
import com.rallario.lazyshop.main.mine.connectshop.has.ConnectShopHasActivity;

import java.util.ArrayList;

public class ConnectShopAdapter extends RecyclerView.Adapter<ConnectShopViewHolder> {
    private Context context;
    /**
     * Never null after construction, because setBeanArrayList swaps a null argument for an empty
     * list.
     */
    private ArrayList<ShopSubBean> beanArrayList;

    public ConnectShopAdapter(Context context, ArrayList<ShopSubBean> beanArrayList) {
        this.context = context;
        setBeanArrayList(beanArrayList);
    }

    public void setBeanArrayList(ArrayList<ShopSubBean> beanArrayList) {
        if (beanArrayList == null) {
            this.beanArrayList = new ArrayList<>();
        } else {
            // Keeps the caller's list object itself, so items the activity adds to it show up
            // after a notify.
            this.beanArrayList = beanArrayList;
        }
    }

    @Override
    public ConnectShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context)
                .inflate(R.layout.ay_connectshop_item, parent, false);
         ConnectShopViewHolder holder=new ConnectShopViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ConnectShopViewHolder holder, int position) {
        final ShopSubBean bean = beanArrayList.get(position);

        // The same cat_error image is given for both placeholder arguments.
        GlideUtils.loadImageViewLoding(context, bean.getThumb_image(), holder.image, R.mipmap.cat_error, R.mipmap.cat_error);
        holder.tvTitle.setText(bean.getShop_name());
        holder.tvType.setText(bean.getShop_describe());
        // A new listener is set on every bind, so a recycled row opens the shop it currently
        // shows.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id goes in as a string under "shop_id", inside a bundle stored as the extra
                // "bundle"; the target screen must read it that way.
                bundle.putString("shop_id", "" + bean.getShop_id());
                loadActivity(ConnectShopHasActivity.class, bundle);
            }
        });
    }

    private void loadActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (null != bundle) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return beanArrayList.size();
    }
}
