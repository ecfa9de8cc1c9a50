/*
 * Builds each row of the group-booking list from an ActivityBean: thumbnail, title, price, slogan
 * and a buy label, with the three left labels hidden. Tapping the buy label opens the goods
 * details screen with the goods id, the activity kind "group" and the group id. These are passed
 * in an Intent under the key "bundle".
 */
package com.rallario.lazyshop.main.home.groupbooking;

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

public class GroupBookingAdapter extends BaseAdapter<ActivityBean> {

    public GroupBookingAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Uses the same row layout as the bargain list, and each call inflates a new row.
        view = mInflater.inflate(R.layout.ay_groupbooking_item,null);
        ImageView image = view.findViewById(R.id.iv_groupbooking_item_image);
        GlideUtils.loadImageView(mContext, mData.get(position).getThumb(), image);
        TextView tvName = view.findViewById(R.id.tv_groupbooking_item_name);
        tvName.setText(mData.get(position).getTitle());
        TextView tvPrice = view.findViewById(R.id.tv_groupbooking_item_price);
        // A trailing ".00" is removed, so "29.00" shows "¥29" and "29.90" shows "¥29.90".
        if (mData.get(position).getPrice().endsWith(".00")){
            tvPrice.setText("¥"+mData.get(position).getPrice().replace(".00",""));
        }else {
            tvPrice.setText("¥"+mData.get(position).getPrice());
        }

        TextView tvSlogan = view.findViewById(R.id.tv_groupbooking_item_slogan);
        tvSlogan.setText(mData.get(position).getSlogan());
        TextView tvLeft2 = view.findViewById(R.id.tv_groupbooking_item_left2);
        tvLeft2.setVisibility(View.GONE);
        TextView tvLeft1 = view.findViewById(R.id.tv_groupbooking_item_left1);
        tvLeft1.setVisibility(View.GONE);
        TextView tvLeft3 = view.findViewById(R.id.tv_groupbooking_item_left3);
        tvLeft3.setVisibility(View.GONE);
        TextView tvBuy = view.findViewById(R.id.tv_groupbooking_item_buy);
        tvBuy.setText(mContext.getResources().getText(R.string.ay_groupbooking_assoon));
        // position is final, so the listener keeps the row's own bean index.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", Integer.parseInt(mData.get(position).getGoods_id()));
                bundle.putString("activity", "group");
                // If reading the group id throws, this key is left out and the screen still opens.
                try {
                    bundle.putString("activity_group_id", mData.get(position).getActivity_group_id());
                } catch (Exception e) {

                }
                loadActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        return view;
    }

    /**
     * Starts the activity from the adapter's context. The bundle is added as the "bundle" extra
     * only when it is non-null.
     */
    private void loadActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        mContext.startActivity(intent);
    }

}
