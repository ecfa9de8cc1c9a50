/*
 * Builds one list row per flash-sale item, filling its image, title, price, slogan and stock, then
 * sets the buy button by the sale phase. The phase held in type applies to every row, so setType
 * should run before rows are drawn. Only the in-progress phase gets a click listener. That
 * listener opens GoodsDetailsActivity with the item's goods id, the marker "flash" and its flash
 * id, packed in a Bundle under the "bundle" extra.
 */
package com.rallario.lazyshop.main.home.seckill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.core.adapter.BaseAdapter;
import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ActivityBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;

public class SeckillAdapter extends BaseAdapter<ActivityBean> {

    /**
     * Defaults to 0, so rows show the not-started button until setType is called.
     */
    private int type;//0是尚未开始，1是正在进行中，2是已结束

    public SeckillAdapter(Context context){
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.ay_groupbooking_item, null);

        ImageView image = v.findViewById(R.id.iv_groupbooking_item_image);
        GlideUtils.loadImageView(mContext, mData.get(position).getThumb(), image);

        TextView tvName = v.findViewById(R.id.tv_groupbooking_item_name);
        tvName.setText(mData.get(position).getTitle());

        TextView tvPrice = v.findViewById(R.id.tv_groupbooking_item_price);
        // Whole prices lose their decimals: "12.00" shows as "¥12", while "12.50" stays "¥12.50".
        if (mData.get(position).getPrice().endsWith(".00")) {
            tvPrice.setText("¥" + mData.get(position).getPrice().replace(".00", ""));
        } else {
            tvPrice.setText("¥" + mData.get(position).getPrice());
        }

        TextView tvSlogan = v.findViewById(R.id.tv_groupbooking_item_slogan);
        tvSlogan.setText(mData.get(position).getSlogan());

        TextView tvLeft = v.findViewById(R.id.tv_groupbooking_item_left2);
        tvLeft.setText(mData.get(position).getStock());

        TextView tvBuy = v.findViewById(R.id.tv_groupbooking_item_buy);
        // Any value other than 0, 1 or 2 leaves the button as the layout defines it.
        switch (type) {
            case 0:
                tvBuy.setText("即将开始");
                tvBuy.setBackgroundResource(R.mipmap.activity_item_button);
                break;
            case 1:
                // The item is read from mData at click time, not when the row is built, and
                // goods_id must be a decimal integer string for parseInt.
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("goods_id", Integer.parseInt(mData.get(position).getGoods_id()));
                        bundle.putString("activity", "flash");
                        // If reading the flash id throws, the key is left out and navigation still
                        // goes ahead.
                        try {
                            bundle.putString("activity_flash_id", mData.get(position).getActivity_flash_id());
                        } catch (Exception e) {
                        }
                        loadActivity(GoodsDetailsActivity.class, bundle);
                    }
                });
                // Only the exact text "0" counts as sold out. setClickable(false) has to come
                // after setOnClickListener, because setting a listener makes the view clickable
                // again.
                if (mData.get(position).getStock().equals("0")) {
                    tvBuy.setBackgroundResource(R.mipmap.seckill_unclick);
                    tvBuy.setClickable(false);
                } else {
                    tvBuy.setBackgroundResource(R.mipmap.activity_item_button);
                    tvBuy.setClickable(true);
                }
                tvBuy.setText(mContext.getResources().getText(R.string.ay_seckill_ansonn));
                break;
            case 2:
                tvBuy.setText("已结束");
                tvBuy.setBackgroundResource(R.mipmap.seckill_unclick);
                break;
        }

        return v;
    }

    /**
     * A null bundle starts the activity with no extra at all.
     */
    private void loadActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        mContext.startActivity(intent);
    }
}
