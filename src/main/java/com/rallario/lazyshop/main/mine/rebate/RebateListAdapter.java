/*
 * Builds the rebate list. Each outer row shows a goods title, a shop name and a nested list of
 * rebate codes, and forwards its three click areas to the RebateLoadMore callback supplied by the
 * activity. Whether a row is expanded lives in the bean's select flag, so the activity toggles it
 * and redraws; the adapter tracks no state of its own. Each bind makes a fresh inner adapter for
 * that row's codes. The inner adapter styles each code as unavailable or unused from its can_use
 * value.
 */
package com.rallario.lazyshop.main.mine.rebate;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallario.core.recyclerview.DividerItemDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.RebateBean;

import java.util.ArrayList;

public class RebateListAdapter extends RecyclerView.Adapter<RebateListViewHolder> {

    private Context context;
    private ArrayList<RebateBean> beanArrayList;
    private RebateLoadMore loadMore;
    /**
     * One divider instance shared by every row's inner list.
     */
    private DividerItemDecoration decoration;

    public RebateListAdapter(Context context, ArrayList<RebateBean> beanArrayList, RebateLoadMore loadMore) {
        this.context = context;
        setBeanArrayList(beanArrayList);
        this.loadMore = loadMore;
        decoration = new DividerItemDecoration(context, 1);
    }

    /**
     * A null list becomes empty, so getItemCount and onBindViewHolder never touch null. A non-null
     * list is kept as given, not copied.
     */
    public void setBeanArrayList(ArrayList<RebateBean> beanArrayList) {
        if (beanArrayList == null) {
            this.beanArrayList = new ArrayList<>();
        } else {
            this.beanArrayList = beanArrayList;
        }
    }

    @Override
    public RebateListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ay_rebate_item, parent, false);
        RebateListViewHolder holder = new RebateListViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RebateListViewHolder holder, int position) {
        RebateBean bean = beanArrayList.get(position);
        holder.tvGoodsName.setText(bean.getGoods_title());
        holder.tvShopName.setText(bean.getShop_name());
        ArrayList<RebateBean.RebateCode> codes = new ArrayList<>();
        // Collapsed rows show at most one code: the first with is_current equal to 1. Example:
        // codes for periods 1, 2 and 3 with only period 2 current give an inner list of just
        // period 2. With no current code the inner list is empty. Expanded rows show the bean's
        // full list.
        if (!bean.isSelect()) {
            holder.tvLoadMore.setText("查看更多");
            //展示当前期返利活动
            for (int i = 0; i < bean.getRebate_code().size(); i++) {
                boolean is_current = bean.getRebate_code().get(i).getIs_current() == 1;
                if (is_current) {
                    codes.add(bean.getRebate_code().get(i));
                    break;
                }
            }
        } else {
            codes = bean.getRebate_code();
            holder.tvLoadMore.setText("收起");
        }
        // A new inner adapter is built on every bind, so a recycled row never keeps codes from the
        // bean it showed before.
        RebateListItemAdapter adapter = new RebateListItemAdapter(codes, bean.getRebate_days());
        holder.listView.setLayoutManager(new LinearLayoutManager(context));
        // Removing the divider before adding it keeps a recycled inner list from gaining another
        // copy of the shared divider on each bind.
        holder.listView.removeItemDecoration(decoration);
        holder.listView.addItemDecoration(decoration, 0);
        holder.listView.setAdapter(adapter);
        //点击加载更多
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadMore != null) {
                    loadMore.loadMore(bean, position);
                }
            }
        });

        //点击选择商铺
        holder.linear_choise_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(loadMore!=null){
                    loadMore.choiseShop(bean,position);
                }
            }
        });
        holder.linear_goods_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(loadMore!=null){
                    loadMore.goodsTitle(bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanArrayList.size();
    }

    /**
     * The inner list of one outer row. days is the bean's rebate_days and is used only in the
     * unavailable tip text.
     */
    public class RebateListItemAdapter extends RecyclerView.Adapter<RebateListItemViewHolder> {

        private ArrayList<RebateBean.RebateCode> codes;
        private String days;

        public RebateListItemAdapter(ArrayList<RebateBean.RebateCode> codes, String days) {
            this.codes = codes;
            this.days = days;
        }

        /**
         * Swaps the code list, turning null into an empty list.
         */
        public void setCodes(ArrayList<RebateBean.RebateCode> codes) {
            if (codes == null) {
                this.codes = new ArrayList<>();
            } else {
                this.codes = codes;
            }
        }

        @Override
        public RebateListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.ay_rebate_item_item, parent, false);
            RebateListItemViewHolder holder = new RebateListItemViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(RebateListItemViewHolder holder, int position) {
            RebateBean.RebateCode code = codes.get(position);
            holder.tvNumber.setText(code.getRebate_period());
            // Only the substring ".00" is dropped: "30.00" shows as "¥30", while "30.50" stays
            // "¥30.50".
            holder.tvPrice.setText("¥" + code.getAmount().replace(".00", ""));
            //can_use :0--不可用；其他--可用
            if (code.getCan_use() == 0) {
                holder.tvStatus.setText("不可用");
                holder.relativeLayout.setBackgroundResource(R.color.color_CCCCCC);
                holder.tvStatus.setBackgroundResource(R.color.color_CCCCCC);
                //设置线的颜色
                holder.v.setBackgroundResource(R.color.color_FFFFFF);
                // An unlock time from the server takes priority. Without one, the tip falls back
                // to the rebate-days rule; for example, days "7" gives 上一期使用7天后可以查看返现码.
                if (!TextUtils.isEmpty(code.getCan_use_at())) {
                    holder.tvTip.setText(code.getCan_use_at() + "后可用");
                } else {
                    holder.tvTip.setText("上一期使用" + days + "天后可以查看返现码");
                }
                holder.tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvTip.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvNumber.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvPrice.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.tvStatus.setText("未使用");
                holder.relativeLayout.setBackgroundResource(R.color.color_FFFFFF);
                //设置线的颜色
                holder.v.setBackgroundResource(R.color.color_CCCCCC);
                holder.tvStatus.setBackgroundResource(R.color.color_FFFFFF);
                // Usable codes show the code itself as the tip. The concatenation turns a
                // non-string value into text.
                holder.tvTip.setText(code.getCode() + "");
                holder.tvStatus.setTextColor(Color.parseColor("#333333"));
                holder.tvTip.setTextColor(Color.parseColor("#333333"));
                holder.tvNumber.setTextColor(Color.parseColor("#333333"));
                holder.tvPrice.setTextColor(Color.parseColor("#E4393C"));
            }
        }


        @Override
        public int getItemCount() {
            return codes.size();
        }
    }

    /**
     * Holds the views of one rebate-code row, looked up once when the holder is created.
     */
    public class RebateListItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tvNumber;
        public TextView tvPrice;
        public TextView tvTip;
        public TextView tvStatus;
        public RelativeLayout relativeLayout;
        public View v;

        public RebateListItemViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_rebate_number);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_rebate_price);
            tvTip = (TextView) itemView.findViewById(R.id.tv_rebate_tip);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_rebate_status);
            v = itemView.findViewById(R.id.view_line);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relative_item);
        }
    }

    /**
     * Callbacks the activity implements. Each receives the bound bean and the position captured at
     * bind time.
     */
    public interface RebateLoadMore {
        void loadMore(RebateBean bean, int position);

        void choiseShop(RebateBean bean, int position);

        //点击商品名
        void goodsTitle(RebateBean bean, int position);
    }
}
