/*
 * Binds a list of shops to rows that show a picture, a name, a description and a checked or
 * unchecked mark, and reports taps on unselected rows to an AddClickListener. The list is kept by
 * reference, so changes the activity makes to it show after notifyDataSetChanged. Selection state
 * lives on each ShopSubBean, not in the adapter.
 */
package com.rallario.lazyshop.main.mine.connectshop.choise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ShopSubBean;

import java.util.ArrayList;

public class ShopChoiseListAdapter extends RecyclerView.Adapter<ShopChoiseViewHolder> {
    private Context context;
    private ArrayList<ShopSubBean> beans;
    private AddClickListener mShopCarClickListener;

    public ShopChoiseListAdapter(Context context,ArrayList<ShopSubBean> beans,AddClickListener mShopCarClickListener ){
        this.context = context;
        setBeans(beans);
        this.mShopCarClickListener = mShopCarClickListener;
    }

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
     */
    public void setBeans(ArrayList<ShopSubBean> beans) {
        if (beans == null){
            this.beans = new ArrayList<>();
        }else {
            this.beans = beans;
        }
    }

    @Override
    public ShopChoiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.ay_connectshop_choise_item, parent, false);
        ShopChoiseViewHolder holder = new ShopChoiseViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShopChoiseViewHolder holder, int position) {
        final ShopSubBean bean = beans.get(position);
        holder.tv_cart_goods_name.setText(bean.getShop_name());
        holder.tv_cart_goods_sku_color.setText(bean.getShop_describe());
        // Both fallback images passed here are the same default picture.
        GlideUtils.loadImageViewLoding(context, bean.getThumb_image(), holder.pic_imgv,R.mipmap.ordermessage_list_default,R.mipmap.ordermessage_list_default);

        if (bean.isSelect()){
            holder.iv_add_default.setImageResource(R.mipmap.icon_checked);
        }else {
            holder.iv_add_default.setImageResource(R.mipmap.icon_checkno);
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // has is true only for a row not yet selected, so tapping an already-selected row
                // does nothing; the listener may also be null, and then no tap is reported.
                boolean has = bean.isSelect()? false:true;
                if (has){
                    if (mShopCarClickListener != null){
                        mShopCarClickListener.checkProductFromCart(bean);
                    }

                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return beans.size();
    }


    /**
     * Receives the tapped shop; ShopChoiseActivity implements it to record the choice and close.
     */
    public interface AddClickListener {
        void checkProductFromCart(ShopSubBean bean);
    }
}
