/*
 * Builds each row of the bargain list from an ActivityBean: thumbnail, title, price, slogan and a
 * buy label, with the three left-side labels hidden. Tapping the buy label opens the goods details
 * screen. It sends the same extras the activity sends on a row tap, wrapped in an Intent under the
 * key "bundle".
 */
package com.rallario.lazyshop.main.home.bargain;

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

public class BargainAdapter extends BaseAdapter<ActivityBean> {


    public BargainAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The row layout is shared with the group-booking list. Only the buy text and the extras
        // sent on a tap differ.
        view = mInflater.inflate(R.layout.ay_groupbooking_item, null);
        ImageView image = view.findViewById(R.id.iv_groupbooking_item_image);
        TextView tvName = view.findViewById(R.id.tv_groupbooking_item_name);
        TextView tvPrice = view.findViewById(R.id.tv_groupbooking_item_price);
        TextView tvSlogan = view.findViewById(R.id.tv_groupbooking_item_slogan);
        TextView tvBuy = view.findViewById(R.id.tv_groupbooking_item_buy);

        GlideUtils.loadImageView(mContext, mData.get(position).getThumb(), image);
        tvName.setText(mData.get(position).getTitle());
        // Prices ending in ".00" drop that ending, so "15.00" shows as "¥15", while "15.50" stays
        // "¥15.50".
        if (mData.get(position).getPrice().endsWith(".00")) {
            tvPrice.setText("¥" + mData.get(position).getPrice().replace(".00", ""));
        } else {
            tvPrice.setText("¥" + mData.get(position).getPrice());
        }
        tvSlogan.setText(mData.get(position).getSlogan());
        tvBuy.setText(mContext.getResources().getText(R.string.ay_bargain_assoon));

        // All three left labels are hidden for every bargain row.
        TextView tvLeft2 = view.findViewById(R.id.tv_groupbooking_item_left2);
        tvLeft2.setVisibility(View.GONE);
        TextView tvLeft1 = view.findViewById(R.id.tv_groupbooking_item_left1);
        tvLeft1.setVisibility(View.GONE);
        TextView tvLeft3 = view.findViewById(R.id.tv_groupbooking_item_left3);
        tvLeft3.setVisibility(View.GONE);

        // position is final, so the listener reads the bean of the row it was built for.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", Integer.parseInt(mData.get(position).getGoods_id()));
                bundle.putString("activity", "bargain");
                try {
                    bundle.putString("activity_bargain_id", mData.get(position).getActivity_bargain_id());
                } catch (Exception e) {

                }
                loadActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        return view;
    }

    /**
     * Starts the target screen from the adapter's context. A null bundle only means no "bundle"
     * extra is added.
     */
    private void loadActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        mContext.startActivity(intent);
    }

}
