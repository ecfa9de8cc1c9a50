/*
 * Shows a scrolling list of orders, each row holding its own nested list of ordered goods. For
 * every order, onBindViewHolder builds a fresh OrderItemAdapter for the goods lines. It then
 * switches on the order status to choose which footer panels are visible, what the count and total
 * read, and which button passes the order to the OrderClickListener the caller supplied. Tapping a
 * row, a goods line or the return-again button goes through clicklistener, which picks a detail
 * screen by order type and starts it through loadActivity with the order id in a bundle. One
 * decoration object is shared by every row's nested list.
 */
package com.rallario.lazyshop.main.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.OrderBean;
import com.rallario.lazyshop.main.order.goodorderdetail.group.OrderGroupDetailActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.unpaid.OrderUnpaidDetailActivity;
import com.rallario.lazyshop.main.order.scoreorderdetail.unpaid.OrderScoreUnpaidDetailActivity;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    /**
     * Orders shown, one row each. Never null after setBeans, and held by reference rather than
     * copied, so the caller's list is the one displayed.
     */
    private ArrayList<OrderBean> beans;
    /**
     * Used to inflate rows, load thumbnails and start detail screens through startActivity.
     */
    private Context context;
    private OrderClickListener clickListener; //点击事件监听
    /**
     * Overwritten on every bind, so it only refers to the goods adapter of the most recently bound
     * row; each nested list keeps its own instance.
     */
    private OrderItemAdapter adapter;
    /**
     * A single decoration instance shared by all rows' nested lists. The remove-then-add in
     * onBindViewHolder depends on it being this same object each time.
     */
    private OrderDecoration decoration;

    /**
     * clickListener must not be null: the pay, cancel, receive and delete buttons call it directly
     * from their handlers without a check.
     */
    public OrderAdapter(Context context, ArrayList<OrderBean> arrayList, OrderClickListener clickListener) {
        this.context = context;
        setBeans(arrayList);
        this.clickListener = clickListener;
        // Built once here, never per bind, so removeItemDecoration on a recycled nested list can
        // find and drop the copy added earlier.
        decoration = new OrderDecoration(context, LinearLayoutManager.VERTICAL);
    }

    /**
     * A null list is swapped for an empty one, so getItemCount returns 0 instead of throwing. Only
     * the reference changes; nothing here notifies the RecyclerView, so a call after attachment
     * needs a notify from the caller before rows redraw.
     */
    public void setBeans(ArrayList<OrderBean> beans) {
        if (beans == null)
            this.beans = new ArrayList<>();
        else
            this.beans = beans;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent for correct layout params but not attached (false), because
        // RecyclerView attaches item views itself.
        View v = LayoutInflater.from(context).inflate(R.layout.fm_order_all_item, parent, false);
        OrderViewHolder holder = new OrderViewHolder(v);
        return holder;
    }

    //根据type不同进行设置Status
    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {

        // Held as final so the click handlers created below act on this position's order, even
        // after the holder is recycled and bound again to another order.
        final OrderBean bean = beans.get(position);

        // A new goods adapter on each bind. The order type is passed as text because
        // OrderItemAdapter compares strings, for example type 1 becomes "1" and its goods show
        // scores.
        adapter = new OrderItemAdapter(bean.getOrder_detail(), bean, "" + bean.getOrder().getOrder_type());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Removing first stops a recycled nested list from getting the shared decoration a second
        // time, which would apply it twice.
        holder.recyclerOrderAllListItem.removeItemDecoration(decoration);
        holder.recyclerOrderAllListItem.addItemDecoration(decoration);
        holder.recyclerOrderAllListItem.setRvForListview();
        holder.recyclerOrderAllListItem.setAdapter(adapter);

        // Each case sets every footer panel explicitly. Holders are recycled, so a panel left
        // visible by the order previously bound here would otherwise stay on screen. Status 0 is
        // awaiting payment: the price row and the unpaid panel are shown, and its pay and cancel
        // buttons go to the listener.
        switch (bean.getOrder().getOrder_status()) {
            case 0: //等待买家付款
                holder.linearOrderUnpaidPrice.setVisibility(View.VISIBLE);
                holder.relativeOrderReturn.setVisibility(View.GONE);
                holder.linearOrderUnpaid.setVisibility(View.VISIBLE);
                holder.linearOrderUnReceived.setVisibility(View.GONE);
                holder.linearOrderReturn.setVisibility(View.GONE);
                holder.linearCancel.setVisibility(View.GONE);
                holder.linearDown.setVisibility(View.GONE);
                holder.linearUnsend.setVisibility(View.GONE);

                holder.linearGrouping.setVisibility(View.GONE);
                holder.linearGroupReturn.setVisibility(View.GONE);
                holder.linearGroupUnReturn.setVisibility(View.GONE);
                holder.linearGroupSuccess.setVisibility(View.GONE);

                // For a total_quantity of 3 this reads 共3件商品.
                holder.tvOrderNum.setText("共" + bean.getOrder().getTotal_quantity() + "件商品");

                // The int type is turned into text before matching. Type 1 shows the score total
                // with the 积分 suffix. Types 2 to 5 show the cash total with a ¥ prefix.
                switch ("" + bean.getOrder().getOrder_type()) {
                    case "1": //积分
                        holder.tvOrderAllPrice.setText(bean.getOrder().getPay_total_score() + "积分");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        holder.tvOrderAllPrice.setText("¥" + bean.getOrder().getPay_total_price());
                        break;
                }

                //运费
                holder.tvOrderEms.setText(bean.getOrder().getDelivery_price());

                // Listeners are reassigned on every bind, so each button always carries the order
                // now bound rather than one from an earlier use of the holder.
                holder.tvPaid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.payOrder(bean);
                    }
                });
                holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.cancelOrder(bean);
                    }
                });
                break;
            // Status 1 shows the price row and the unreceived panel. Its receive button passes the
            // order to sureReceived.
            case 1:
                holder.linearOrderUnpaidPrice.setVisibility(View.VISIBLE);
                holder.relativeOrderReturn.setVisibility(View.GONE);

                holder.linearOrderUnpaid.setVisibility(View.GONE);
                holder.linearCancel.setVisibility(View.GONE);
                holder.linearDown.setVisibility(View.GONE);
                holder.linearOrderReturn.setVisibility(View.GONE);
                holder.linearUnsend.setVisibility(View.GONE);
                holder.linearOrderUnReceived.setVisibility(View.VISIBLE);

                holder.linearGrouping.setVisibility(View.GONE);
                holder.linearGroupReturn.setVisibility(View.GONE);
                holder.linearGroupUnReturn.setVisibility(View.GONE);
                holder.linearGroupSuccess.setVisibility(View.GONE);

                holder.tvOrderNum.setText("共" + bean.getOrder().getTotal_quantity() + "件商品");

                switch ("" + bean.getOrder().getOrder_type()) {
                    case "1": //积分
                        holder.tvOrderAllPrice.setText(bean.getOrder().getPay_total_score() + "积分");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        holder.tvOrderAllPrice.setText("¥" + bean.getOrder().getPay_total_price());
                        break;
                }
                //运费
                holder.tvOrderEms.setText(bean.getOrder().getDelivery_price());

                holder.tvReceived.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.sureReceived(bean);
                    }
                });
                break;
            // Status 2 sets the same visible panels and receive handler as status 1.
            case 2:
                holder.linearOrderUnpaidPrice.setVisibility(View.VISIBLE);
                holder.relativeOrderReturn.setVisibility(View.GONE);
                holder.linearGrouping.setVisibility(View.GONE);
                holder.linearGroupReturn.setVisibility(View.GONE);
                holder.linearGroupUnReturn.setVisibility(View.GONE);
                holder.linearGroupSuccess.setVisibility(View.GONE);

                holder.linearOrderUnpaid.setVisibility(View.GONE);
                holder.linearOrderUnReceived.setVisibility(View.VISIBLE);

                holder.linearOrderReturn.setVisibility(View.GONE);
                holder.linearCancel.setVisibility(View.GONE);
                holder.linearDown.setVisibility(View.GONE);
                holder.linearUnsend.setVisibility(View.GONE);

                holder.tvOrderNum.setText("共" + bean.getOrder().getTotal_quantity() + "件商品");

                switch ("" + bean.getOrder().getOrder_type()) {
                    case "1": //积分
                        holder.tvOrderAllPrice.setText(bean.getOrder().getPay_total_score() + "积分");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        holder.tvOrderAllPrice.setText("¥" + bean.getOrder().getPay_total_price());
                        break;
                }
                //运费
                holder.tvOrderEms.setText(bean.getOrder().getDelivery_price());
                holder.tvReceived.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.sureReceived(bean);
                    }
                });
                break;
            // Status 3 hides the price row and every other footer panel and shows only the
            // grouping panel, but still fills in the count, total and delivery texts.
            case 3:

                holder.linearOrderUnpaidPrice.setVisibility(View.GONE);
                holder.relativeOrderReturn.setVisibility(View.GONE);
                holder.linearGrouping.setVisibility(View.VISIBLE);
                holder.linearGroupReturn.setVisibility(View.GONE);
                holder.linearGroupUnReturn.setVisibility(View.GONE);
                holder.linearGroupSuccess.setVisibility(View.GONE);

                holder.linearOrderUnReceived.setVisibility(View.GONE);
                holder.linearDown.setVisibility(View.GONE);

                holder.linearOrderUnpaid.setVisibility(View.GONE);
                holder.linearOrderReturn.setVisibility(View.GONE);
                holder.linearCancel.setVisibility(View.GONE);
                holder.linearUnsend.setVisibility(View.GONE);

                holder.tvOrderNum.setText("共" + bean.getOrder().getTotal_quantity() + "件商品");

                switch ("" + bean.getOrder().getOrder_type()) {
                    case "1": //积分
                        holder.tvOrderAllPrice.setText(bean.getOrder().getPay_total_score() + "积分");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        holder.tvOrderAllPrice.setText("¥" + bean.getOrder().getPay_total_price());
                        break;
                }
                //运费
                holder.tvOrderEms.setText(bean.getOrder().getDelivery_price());
                holder.tvReceived.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.sureReceived(bean);
                    }
                });
                break;
            // Status 4 hides the price row and shows only the linearDown panel. The count, total
            // and delivery texts are still set.
            case 4:
                holder.linearOrderUnpaidPrice.setVisibility(View.GONE);
                holder.relativeOrderReturn.setVisibility(View.GONE);
                holder.linearGrouping.setVisibility(View.GONE);
                holder.linearGroupReturn.setVisibility(View.GONE);
                holder.linearGroupUnReturn.setVisibility(View.GONE);
                holder.linearGroupSuccess.setVisibility(View.GONE);

                holder.linearOrderUnReceived.setVisibility(View.GONE);
                holder.linearDown.setVisibility(View.VISIBLE);

                holder.linearOrderUnpaid.setVisibility(View.GONE);
                holder.linearOrderReturn.setVisibility(View.GONE);
                holder.linearCancel.setVisibility(View.GONE);
                holder.linearUnsend.setVisibility(View.GONE);

                holder.tvOrderNum.setText("共" + bean.getOrder().getTotal_quantity() + "件商品");


                switch ("" + bean.getOrder().getOrder_type()) {
                    case "1": //积分
                        holder.tvOrderAllPrice.setText(bean.getOrder().getPay_total_score() + "积分");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        holder.tvOrderAllPrice.setText("¥" + bean.getOrder().getPay_total_price());
                        break;
                }

                //运费
                holder.tvOrderEms.setText(bean.getOrder().getDelivery_price());
                holder.tvReceived.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.sureReceived(bean);
                    }
                });
                break;
            // Here the total is set before the panels, unlike the other cases. Only the cancel
            // panel is visible, and its delete button passes the order to deleteOrder.
            case 5: //已取消订单
                switch ("" + bean.getOrder().getOrder_type()) {
                    case "1": //积分
                        holder.tvOrderAllPrice.setText(bean.getOrder().getPay_total_score() + "积分");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        holder.tvOrderAllPrice.setText("¥" + bean.getOrder().getPay_total_price());
                        break;
                }
                holder.linearOrderUnpaidPrice.setVisibility(View.GONE);
                holder.relativeOrderReturn.setVisibility(View.GONE);

                holder.linearOrderReturn.setVisibility(View.GONE);
                holder.linearOrderUnpaid.setVisibility(View.GONE);
                holder.linearOrderUnReceived.setVisibility(View.GONE);
                holder.linearCancel.setVisibility(View.VISIBLE);
                holder.linearDown.setVisibility(View.GONE);
                holder.linearUnsend.setVisibility(View.GONE);

                holder.linearGrouping.setVisibility(View.GONE);
                holder.linearGroupReturn.setVisibility(View.GONE);
                holder.linearGroupUnReturn.setVisibility(View.GONE);
                holder.linearGroupSuccess.setVisibility(View.GONE);
                holder.linearOrderUnReceived.setVisibility(View.GONE);

                holder.tvOrderNum.setText("共" + bean.getOrder().getTotal_quantity() + "件商品");
                //运费
                holder.tvOrderEms.setText(bean.getOrder().getDelivery_price());

                holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.deleteOrder(bean);
                    }
                });
                break;
            // Shows the return header with the text 退款中 and the group-unreturn panel, with the
            // price row hidden.
            case 6: //退款中
                holder.linearOrderUnpaidPrice.setVisibility(View.GONE);
                holder.relativeOrderReturn.setVisibility(View.VISIBLE);
                holder.tvReturnStatus.setText("退款中");

                holder.linearGrouping.setVisibility(View.GONE);
                holder.linearGroupReturn.setVisibility(View.GONE);
                holder.linearGroupUnReturn.setVisibility(View.VISIBLE);
                holder.linearGroupSuccess.setVisibility(View.GONE);
                holder.linearOrderUnReceived.setVisibility(View.GONE);

                holder.linearDown.setVisibility(View.GONE);
                holder.linearOrderUnpaid.setVisibility(View.GONE);
                holder.linearOrderReturn.setVisibility(View.GONE);
                holder.linearCancel.setVisibility(View.GONE);
                holder.linearUnsend.setVisibility(View.GONE);

                holder.tvOrderNum.setText("共" + bean.getOrder().getTotal_quantity() + "件商品");

                switch ("" + bean.getOrder().getOrder_type()) {
                    case "1": //积分
                        holder.tvOrderAllPrice.setText(bean.getOrder().getPay_total_score() + "积分");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        holder.tvOrderAllPrice.setText("¥" + bean.getOrder().getPay_total_price());
                        break;
                }

                //运费
                holder.tvOrderEms.setText(bean.getOrder().getDelivery_price());

                holder.tvReceived.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.sureReceived(bean);
                    }
                });
                break;
            // The return header reads 已退款 and the linearOrderReturn panel is shown.
            case 7: //已退款

                switch ("" + bean.getOrder().getOrder_type()) {
                    case "1": //积分
                        holder.tvOrderAllPrice.setText(bean.getOrder().getPay_total_score() + "积分");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        holder.tvOrderAllPrice.setText("¥" + bean.getOrder().getPay_total_price());
                        break;
                }

                holder.linearOrderUnpaidPrice.setVisibility(View.GONE);
                holder.relativeOrderReturn.setVisibility(View.VISIBLE);
                holder.tvReturnStatus.setText("已退款");
                holder.linearOrderReturn.setVisibility(View.VISIBLE);
                holder.linearOrderUnpaid.setVisibility(View.GONE);
                holder.linearOrderUnReceived.setVisibility(View.GONE);
                holder.linearCancel.setVisibility(View.GONE);
                holder.linearDown.setVisibility(View.GONE);
                holder.linearUnsend.setVisibility(View.GONE);

                holder.tvOrderNum.setText("共" + bean.getOrder().getTotal_quantity() + "件商品");

                holder.linearGrouping.setVisibility(View.GONE);
                holder.linearGroupReturn.setVisibility(View.GONE);
                holder.linearGroupUnReturn.setVisibility(View.GONE);
                holder.linearGroupSuccess.setVisibility(View.GONE);
                holder.linearOrderUnReceived.setVisibility(View.GONE);

                //运费
                holder.tvOrderEms.setText(bean.getOrder().getDelivery_price());

                // The return-again button does not use the listener. Like a row tap, it opens this
                // order's detail screen through clicklistener.
                holder.tvReturnAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicklistener(bean);
                    }
                });
                break;
            // Same 已退款 header as status 7, but the group-return panel is shown instead of
            // linearOrderReturn.
            case 8: //拼团订单已退款
                holder.linearOrderUnpaidPrice.setVisibility(View.GONE);
                holder.relativeOrderReturn.setVisibility(View.VISIBLE);
                holder.tvReturnStatus.setText("已退款");

                holder.linearGrouping.setVisibility(View.GONE);
                holder.linearGroupReturn.setVisibility(View.VISIBLE);
                holder.linearGroupUnReturn.setVisibility(View.GONE);
                holder.linearGroupSuccess.setVisibility(View.GONE);
                holder.linearOrderUnReceived.setVisibility(View.GONE);

                holder.linearDown.setVisibility(View.GONE);
                holder.linearOrderUnpaid.setVisibility(View.GONE);
                holder.linearOrderReturn.setVisibility(View.GONE);
                holder.linearCancel.setVisibility(View.GONE);
                holder.linearUnsend.setVisibility(View.GONE);

                holder.tvOrderNum.setText("共" + bean.getOrder().getTotal_quantity() + "件商品");

                switch ("" + bean.getOrder().getOrder_type()) {
                    case "1": //积分
                        holder.tvOrderAllPrice.setText(bean.getOrder().getPay_total_score() + "积分");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        holder.tvOrderAllPrice.setText("¥" + bean.getOrder().getPay_total_price());
                        break;
                }
                //运费
                holder.tvOrderEms.setText(bean.getOrder().getDelivery_price());
                holder.tvReceived.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.sureReceived(bean);
                    }
                });
                break;
            // Only the group-success panel is visible. The price row and the return header are
            // hidden.
            case 9: //拼团成功
                holder.linearOrderUnpaidPrice.setVisibility(View.GONE);
                holder.relativeOrderReturn.setVisibility(View.GONE);
                holder.linearGrouping.setVisibility(View.GONE);
                holder.linearGroupReturn.setVisibility(View.GONE);
                holder.linearGroupUnReturn.setVisibility(View.GONE);
                holder.linearGroupSuccess.setVisibility(View.VISIBLE);
                holder.linearOrderUnReceived.setVisibility(View.GONE);

                holder.linearDown.setVisibility(View.GONE);
                holder.linearOrderUnpaid.setVisibility(View.GONE);
                holder.linearOrderReturn.setVisibility(View.GONE);
                holder.linearCancel.setVisibility(View.GONE);
                holder.linearUnsend.setVisibility(View.GONE);

                holder.tvOrderNum.setText("共" + bean.getOrder().getTotal_quantity() + "件商品");

                switch ("" + bean.getOrder().getOrder_type()) {
                    case "1": //积分
                        holder.tvOrderAllPrice.setText(bean.getOrder().getPay_total_score() + "积分");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        holder.tvOrderAllPrice.setText("¥" + bean.getOrder().getPay_total_price());
                        break;
                }
                //运费
                holder.tvOrderEms.setText(bean.getOrder().getDelivery_price());
                holder.tvReceived.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.sureReceived(bean);
                    }
                });
                break;
        }

        // Set after the switch, so a row tap opens the detail screen whatever the status,
        // including statuses the switch does not list.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicklistener(bean);
            }
        });
    }

    //按订单类型打开对应的订单详情
    private void clicklistener(OrderBean bean) {
        // Types 2, 3 and 5 share the cash-order detail screen. Type 1 opens the score-order screen
        // and type 4 the group screen. Any other type starts nothing. The id is sent as text under
        // the key order_id.
        switch (bean.getOrder().getOrder_type()) {
            case 1: //积分订单
                Bundle bundleScore = new Bundle();
                bundleScore.putString("order_id", "" + bean.getOrder().getOrder_id());
                loadActivity(OrderScoreUnpaidDetailActivity.class, bundleScore);
                break;
            case 2:
            case 3:
            case 5:
                Bundle bundleMoney = new Bundle();
                bundleMoney.putString("order_id", "" + bean.getOrder().getOrder_id());
                loadActivity(OrderUnpaidDetailActivity.class, bundleMoney);
                break;
            case 4: //拼团订单
                Bundle bundleGroup = new Bundle();
                bundleGroup.putString("order_id", "" + bean.getOrder().getOrder_id());
                loadActivity(OrderGroupDetailActivity.class, bundleGroup);
                break;
        }
    }

    /**
     * Extras are not put on the intent directly; they travel as one nested Bundle under the key
     * bundle, so a receiving screen has to read them from there.
     */
    private void loadActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // A null bundle starts the screen with no extras at all.
        if (bundle != null)
            intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // Safe on an empty list because setBeans never leaves beans null.
        return beans.size();
    }

    //点击事件的接口
    public interface OrderClickListener {
        /**
         * Each method receives the bound order when its button is tapped. The adapter itself never
         * modifies or refreshes its list after these calls.
         */
        void cancelOrder(OrderBean orderBean); //取消订单

        void payOrder(OrderBean orderBean); //支付

        void sureReceived(OrderBean orderBean); //确认收货

        void deleteOrder(OrderBean orderBean); //删除订单
    }

    /**
     * Binds the goods lines of one order inside a row. Each instance belongs to a single order and
     * uses the outer adapter's context and clicklistener.
     */
    private class OrderItemAdapter extends RecyclerView.Adapter<OrderItemViewHolder> {

        /**
         * Never null after setDetails.
         */
        private ArrayList<OrderBean.OrderDetail> details;
        /**
         * Compared as text in onBindViewHolder: "1" shows scores, and any other value, including
         * unexpected types, shows cash prices.
         */
        private String order_type;
        /**
         * The parent order, kept so that tapping any goods line opens that order's detail screen.
         */
        private OrderBean bean;

        /**
         * @param order_type "1" 为积分订单，其余按现金价格显示
         */
        public OrderItemAdapter(ArrayList<OrderBean.OrderDetail> details, OrderBean bean, String order_type) {
            setDetails(details);
            this.bean = bean;
            this.order_type = order_type;
        }

        /**
         * Null becomes an empty list, so an order with no detail lines gets an empty nested list
         * instead of a crash in getItemCount.
         */
        public void setDetails(ArrayList<OrderBean.OrderDetail> details) {
            if (details == null)
                this.details = new ArrayList<>();
            else
                this.details = details;
        }

        @Override
        public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.fm_order_item_item, parent, false);
            OrderItemViewHolder holder = new OrderItemViewHolder(v);
            return holder;
        }

        /**
         * The score-or-cash choice comes from the whole order's type, not from the detail line, so
         * every line in one row is shown the same way.
         */
        @Override
        public void onBindViewHolder(OrderItemViewHolder holder, int position) {

            OrderBean.OrderDetail detail = details.get(position);

            // Loads the goods thumbnail into the row image, passing the cat_error drawable for
            // both fallback arguments.
            GlideUtils.loadImageViewLoding(context, detail.getGoods_thumb(), holder.image,
                    R.mipmap.cat_error, R.mipmap.cat_error);

            // A quantity of 2 is shown as ×2.
            holder.tvNum.setText("×" + detail.getQuantity());

            switch (order_type) {
                case "1": //积分
                    holder.tvPrice.setText(detail.getScore() + "积分");
                    break;
                default:
                    // Every ".00" in the price text is removed, not just a trailing one: "39.00"
                    // becomes ¥39, while "39.50" stays ¥39.50.
                    holder.tvPrice.setText("¥" + detail.getPrice().replace(".00",""));
                    break;
            }

            // Shows the attribute values in the first attribute line, as the detail returns them.
            holder.tvStatus1.setText(detail.getAttr_values());

            holder.tvTitle.setText(detail.getGoods_title());
            // Tapping a goods line does the same as tapping the whole row: it opens the parent
            // order's detail screen.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicklistener(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero for an order whose detail list was null, since setDetails replaced it with an
            // empty list.
            return details.size();
        }
    }

    /**
     * Looks up the views of one goods line once per holder, so each bind only sets text, images
     * and listeners.
     */
    private class OrderItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView tvTitle;
        public TextView tvPrice;
        public TextView tvStatus1;
        public TextView tvStatus2;
        public TextView tvNum;

        public RelativeLayout relativeLayout;

        /**
         * The views are found by id in fm_order_item_item. A layout without one of these ids
         * leaves that field null, and binding it would then throw.
         */
        public OrderItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.pic_imgv);
            tvTitle = itemView.findViewById(R.id.tv_cart_goods_name);
            tvStatus1 = itemView.findViewById(R.id.tv_cart_goods_sku_color);
            tvStatus2 = itemView.findViewById(R.id.tv_cart_goods_sku_other);
            tvPrice = itemView.findViewById(R.id.tv_cart_goods_price);
            tvNum = itemView.findViewById(R.id.tv_order_item_num);
            relativeLayout = itemView.findViewById(R.id.relative_goods_item);
        }
    }
}
