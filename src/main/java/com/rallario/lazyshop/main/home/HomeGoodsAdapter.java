/*
 * Shows a list of GoodsBean in a RecyclerView, one fm_goods_item row per bean. Each bind loads the
 * thumbnail, sets the title and a formatted price, and shows or hides the slogan and coupon views.
 * A tap on a row starts GoodsDetailsActivity with a Bundle under the extra "bundle" holding the
 * goods ID and activity "normal".
 */
package com.rallario.lazyshop.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;

import java.util.ArrayList;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeViewHolder> {

	private static final int TYPE_FOOTER = 0;
	private static final int TYPE_ITEM = 1;
	private ArrayList<GoodsBean> beans;
	private Context context;

	public HomeGoodsAdapter(Context context, ArrayList<GoodsBean> beans) {
		this.beans = beans;
		this.context = context;
	}

	/**
	 * A null list becomes an empty list, so getItemCount and onBindViewHolder never see null. Only
	 * the reference is swapped and no notify call is made here.
	 */
	public void setBeans(ArrayList<GoodsBean> beans) {
		if (beans == null) {
			this.beans = new ArrayList<GoodsBean>();
		} else {
			this.beans = beans;
		}
	}


	@Override

	public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.fm_goods_item, parent, false);
		HomeViewHolder itemViewHolder = new HomeViewHolder(view);
		return itemViewHolder;
	}

	@Override
	public void onBindViewHolder(HomeViewHolder holder, int position) {
			final GoodsBean bean = beans.get(position);
			GlideUtils.loadImageViewLoding(context, bean.getThumb(), holder.ivImage, R.mipmap.goods_error, R.mipmap.goods_error);
			holder.tvName.setText(bean.getGoods_title());
			// Drops a trailing ".00" for whole prices: "128.00" shows as "¥128", while "99.50"
			// stays "¥99.50".
			if(bean.getPrice().endsWith(".00")){
				holder.tvPrice.setText("¥" + bean.getPrice().replace(".00", ""));
			}else{
				holder.tvPrice.setText("¥" + bean.getPrice());
			}

			// Both branches set visibility because holders are reused, so a slogan from an earlier
			// row must be hidden explicitly.
			if (!TextUtils.isEmpty(bean.getSlogan())) {
				holder.ivReturn.setVisibility(View.VISIBLE);
				holder.ivReturn.setText(bean.getSlogan());
			} else {
				holder.ivReturn.setVisibility(View.GONE);
			}
			// Any non-zero is_coupon shows the coupon marker, and only 0 hides it.
			if (bean.getIs_coupon() == 0) {
				holder.ivDis.setVisibility(View.GONE);
			} else {
				holder.ivDis.setVisibility(View.VISIBLE);
			}

			holder.linear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putInt("goods_id", bean.getGoods_id());
					bundle.putString("activity", "normal");
					loadActivity(GoodsDetailsActivity.class, bundle);
				}
			});
	}


	/**
	 * The extras are nested under the single key "bundle", which the detail screen has to unwrap.
	 * A null bundle starts the activity with no extras.
	 */
	private void loadActivity(Class clazz, Bundle bundle) {
		Intent intent = new Intent(context, clazz);
		if (bundle != null) {
			intent.putExtra("bundle", bundle);
		}
		context.startActivity(intent);
	}

	@Override
	public int getItemCount() {
		return beans.size();
	}

}
