/*
 * Shows a goods tag's title and content in a bottom popup sheet over the given activity. The first
 * showCouponListView call inflates the layout, caches the two text views and builds the
 * PopupWindow, and later calls reuse it and only rewrite the texts. Showing dims the activity to
 * 0.7 alpha through GoodsProductCommon, and the dismiss listener restores full alpha however the
 * sheet closes.
 */
package com.rallario.lazyshop.goodsdetails;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GoodsDetailsBean;

public class TagDetail {
	
	private PopupWindow mCouponView;
	private TextView tvTitle,tvContent;

	/**
	 * tvTitle and tvContent are only assigned when showCouponListView first builds the popup, so
	 * this must not run before that.
	 */
	public void setBean(GoodsDetailsBean.GoodsTagBean bean) {
		tvTitle.setText(bean.getGoods_tag_title());
		tvContent.setText(bean.getGoods_tag_content());
	}
	
	
	/**
	 * The popup is built once and reused; each call shows the given tag's title and content.
	 */
	public void showCouponListView(final Activity activity,View positionView,GoodsDetailsBean.GoodsTagBean bean){
		if (mCouponView == null) {
			View conunponView = LayoutInflater.from(activity).inflate(
					R.layout.bottom_service_layout, null);
			tvTitle=(TextView) conunponView.findViewById(R.id.tv_service_title);
			tvContent=(TextView) conunponView.findViewById(R.id.tv_service_content);
			View closeView = conunponView
					.findViewById(R.id.bottom_coupon_close);
			// The close and confirm buttons act the same way: each dismisses the sheet, which
			// fires the listener that undoes the dimming.
			closeView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mCouponView.dismiss();
				}
			});
			View comfirmView = conunponView
					.findViewById(R.id.bottom_coupon_confirm);
			comfirmView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mCouponView.dismiss();
				}
			});
			mCouponView = new PopupWindow();
			mCouponView.setContentView(conunponView);
			mCouponView.setWidth(LayoutParams.MATCH_PARENT);
			mCouponView.setHeight(LayoutParams.WRAP_CONTENT);
			mCouponView.setTouchable(true);
			mCouponView.setFocusable(true);
			mCouponView.setOutsideTouchable(true);
			// A background drawable together with outside-touchable lets a tap outside the sheet
			// close it.
			mCouponView.setBackgroundDrawable(new BitmapDrawable());
			mCouponView.setAnimationStyle(R.style.popwin_anim_style);
			mCouponView.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					GoodsProductCommon.backgroundAlpha(activity, 1f);
				}
			});
		}
		// The texts are set on every call before showing, so a reused popup never shows the
		// previous tag.
		setBean(bean);
		mCouponView.showAtLocation(positionView, Gravity.BOTTOM, 0, 0);
		GoodsProductCommon.backgroundAlpha(activity, 0.7f);
	}
}
