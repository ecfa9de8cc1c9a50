/*
 * Shows the goods of an order being confirmed in a RecyclerView, with one row per GoodsInfoBean.
 * For the "score" activity type a row shows points per item and in total, and the rebate and score
 * sections are hidden. For other types a row shows the price in yuan and an optional rebate
 * schedule. It also shows a score section that reports clicks through OnclickListener, and a line
 * total that subtracts points used at ten points per unit. The list is never null, because
 * setGoodsInfos replaces null with an empty list.
 */
package com.rallario.lazyshop.goodsdetails.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ConfirmOrderBean;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ConfirmOrderListAdapter extends RecyclerView.Adapter<ConfirmOrderVierHolder> {

    /**
     * Never null after construction. The list is held, not copied, so outside changes to it show
     * on the next bind.
     */
    private ArrayList<ConfirmOrderBean.GoodsInfoBean> goodsInfos;
    private Context context;
    private String activityType;
    private OnclickListener onclickListener;

    public ConfirmOrderListAdapter(ArrayList<ConfirmOrderBean.GoodsInfoBean> coupons, Context context, String activityType, OnclickListener onclickListener) {
        setGoodsInfos(coupons);
        this.context = context;
        this.activityType = activityType;
        this.onclickListener = onclickListener;
    }


    /**
     * Accepts null and substitutes an empty list. The caller still has to call a notify method for
     * the RecyclerView to redraw.
     */
    public void setGoodsInfos(ArrayList<ConfirmOrderBean.GoodsInfoBean> goodsInfos) {
        if (goodsInfos == null) {
            this.goodsInfos = new ArrayList<>();
        } else {
            this.goodsInfos = goodsInfos;
        }

    }

    @Override
    public ConfirmOrderVierHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.confirm_order_goods_list_layout, parent, false);
        ConfirmOrderVierHolder holder = new ConfirmOrderVierHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ConfirmOrderVierHolder holder, int position) {
        // activityType must not be null, because equals is called on it for every row.
        if (activityType.equals("score")) {
            ConfirmOrderBean.GoodsInfoBean bean = goodsInfos.get(position);
            holder.tvGoodsCount.setText("×" + bean.getQuantity());
            holder.tvGoodsPrice.setText(bean.getScore() + "积分");
            holder.tvGoodsAttr.setText(bean.getAttr_values());
            holder.tvGoodsDescription.setText(bean.getTitle());
            GlideUtils.loadImageViewLoding(context, bean.getThumb(), holder.imgGoodsIcon, R.mipmap.cat_error, R.mipmap.cat_error);
            holder.tvSelectCount.setText("共" + bean.getQuantity() + "件商品");
            // Total points are score times quantity: score 50 and quantity "3" display "150积分".
            // quantity must parse as an integer, or binding throws.
            holder.tvSelectPrice.setText(Integer.parseInt(bean.getScore() + "") * Integer.parseInt(bean.getQuantity()) + "积分");
            holder.relativeLayoutScore.setVisibility(View.GONE);
            holder.relativeLayoutRebate.setVisibility(View.GONE);
        } else {

            final ConfirmOrderBean.GoodsInfoBean bean = goodsInfos.get(position);
            holder.tvGoodsCount.setText("×" + bean.getQuantity());
            // Drops a whole-number fraction only: "25.00" shows as "¥25", while "25.50" stays
            // "¥25.50".
            if (bean.getPrice().endsWith(".00")) {
                holder.tvGoodsPrice.setText("¥" + bean.getPrice().replace(".00", ""));
            } else {
                holder.tvGoodsPrice.setText("¥" + bean.getPrice());
            }

            holder.tvGoodsAttr.setText(bean.getAttr_values());
            holder.tvGoodsDescription.setText(bean.getTitle());
            Log.e("devlog", "onBindViewHolder image:" + bean.getThumb());
            GlideUtils.loadImageViewLoding(context, bean.getThumb(), holder.imgGoodsIcon, R.mipmap.cat_error, R.mipmap.cat_error);

            // Visibility is set on every bind because recycled holders keep whatever state the
            // previous row left.
            holder.relativeLayoutRebate.setVisibility(View.VISIBLE);
            // A rebate percent of zero means no rebate plan, so the section is hidden.
            if (bean.getRebate_percent() == 0) {
                holder.relativeLayoutRebate.setVisibility(View.GONE);
            } else {
                holder.relativeLayoutRebate.setVisibility(View.VISIBLE);
                // With 3 times, 5 percent and 30 days this reads "分3期，每期5，每期间隔30天", and the short
                // label reads "5%x3".
                holder.tvGoodsBack.setText("分" + bean.getRebate_times() + "期，每期" + bean.getRebate_percent() + "，每期间隔" + bean.getRebate_days() + "天");
                holder.tvGoodsBackInfo.setText(bean.getRebate_percent() + "%x" + bean.getRebate_times());
            }
            holder.tvSelectCount.setText("共" + bean.getQuantity() + "件商品");
            // Three cases: points are usable and the user has applied some, points are usable but
            // none are applied, or points cannot be used at all.
            if (bean.getUse_score() > 0) {
                holder.relativeLayoutScore.setVisibility(View.VISIBLE);
                if (bean.getUser_use_score() > 0) {
                    holder.tvScore.setText("使用懒店" + bean.getUser_use_score() + "积分");
                    holder.tvScoreTip.setVisibility(View.VISIBLE);
                    holder.tvScoreDiscount.setVisibility(View.VISIBLE);
                    holder.tvScoreDiscountArrow.setVisibility(View.VISIBLE);
                    // Points divided by ten as a float: 100 points show "-10.0", and 35 points
                    // show "-3.5".
                    holder.tvScoreDiscount.setText("-" + (bean.getUser_use_score() / 10f));
                } else {
                    holder.tvScore.setText("支持使用懒店积分");
                    holder.tvScoreTip.setVisibility(View.VISIBLE);
                    holder.tvScoreDiscount.setVisibility(View.GONE);
                    // Clears stale discount text left from a recycled row that had points applied.
                    holder.tvScoreDiscount.setText(null);
                    holder.tvScoreDiscountArrow.setVisibility(View.VISIBLE);
                }

            } else {
                // The section stays visible and states that points are unsupported, but its tip
                // and arrow are hidden.
                holder.relativeLayoutScore.setVisibility(View.VISIBLE);
                holder.tvScore.setText("不支持使用懒店积分");
                holder.tvScoreTip.setVisibility(View.GONE);
                holder.tvScoreDiscount.setVisibility(View.GONE);
                holder.tvScoreDiscountArrow.setVisibility(View.GONE);
            }
            // The listener is attached even when points are unsupported. The callback receives the
            // row's bean, and a missing listener is skipped.
            holder.relativeLayoutScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickListener != null) {
                        onclickListener.onItemClick(bean);
                    }
                }
            });
            // ten score points are worth one currency unit
            BigDecimal price = new BigDecimal(bean.getPrice()).multiply(BigDecimal.valueOf(Integer.parseInt(bean.getQuantity())));
            // For example, price "25.00" × quantity 2 = 50.00, and 100 points take off 10, leaving
            // 40.00.
            if (bean.getUser_use_score() > 0) {
                // movePointLeft(1) divides by ten exactly, matching the displayed discount with no
                // float rounding.
                price = price.subtract(BigDecimal.valueOf(bean.getUser_use_score()).movePointLeft(1));
            }
            // Trailing zeros go: a whole result shows as "¥40", while "¥34.5" is kept.
            String priceInfo = "¥" + price.stripTrailingZeros().toPlainString();
            holder.tvSelectPrice.setText(priceInfo);

        }
    }

    @Override
    public int getItemCount() {
        // Uses the current list, which may be empty but is never null.
        return goodsInfos.size();
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnclickListener {
        void onItemClick(ConfirmOrderBean.GoodsInfoBean bean);
    }
}
