/*
 * Binds after-sale order records to RecyclerView rows, one OrderReturnBean per row. Each bind
 * first copies the title, attribute text, thumbnail, price and status string straight from the
 * bean. A three-level switch on apply_type, status and order_type then decides whether the
 * total-price pair of views is shown and what amount it holds. The bean list is held by reference
 * and its size is the item count, so replacing it needs an adapter refresh to show. The adapter
 * also keeps a helper that starts activities and declares a listener interface for order actions.
 */
package com.rallario.lazyshop.main.order.orderreturn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.OrderBean;
import com.rallario.lazyshop.bean.OrderReturnBean;

import java.util.ArrayList;

/**
 * 售后订单视图加载器
 */
public class OrderReturnAdapter extends RecyclerView.Adapter<OrderReturnViewHolder> {
    /**
     * Used to inflate rows, load thumbnails and start activities, and held for the adapter's whole
     * lifetime.
     */
    private Context context;
    /**
     * Holds the row data and is never null after construction; each adapter position indexes
     * straight into it.
     */
    private ArrayList<OrderReturnBean> beans;

    /**
     * Sends the list through setBeans so that a null list becomes empty before any bind or count.
     */
    public OrderReturnAdapter(Context context, ArrayList<OrderReturnBean> beans) {
        this.context = context;
        setBeans(beans);
    }

    /**
     * Keeps the caller's list object itself, not a copy, and does not notify the adapter. After
     * calling this, a caller must trigger a notify method for rows to redraw.
     */
    public void setBeans(ArrayList<OrderReturnBean> beans) {
        if (beans == null)
            this.beans = new ArrayList<>();
        else
            this.beans = beans;
    }

    @Override
    public OrderReturnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with parent so the row gets the parent's layout params, but with attachToRoot
        // false because RecyclerView attaches the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.fm_order_return_item, parent, false);
        OrderReturnViewHolder holder = new OrderReturnViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderReturnViewHolder holder, int position) {
        // RecyclerView supplies a position below getItemCount, which is beans.size(), so this get
        // stays in range.
        OrderReturnBean bean = beans.get(position);
        // These five fields are set on every bind, so a recycled holder never keeps an earlier
        // row's values in them. Only the total-price pair below depends on the switches.
        holder.tvTitle.setText(bean.getGoods_title());
        holder.tvARR.setText(bean.getAttr_values());
        // Thumbnail loading is handed to GlideUtils with the adapter's context and the row's
        // ImageView.
        GlideUtils.loadImageView(context, bean.getGoods_thumb(), holder.imageView);
        holder.tvPrice.setText(bean.getPrice());
        holder.tvStatus.setText(bean.getString_status());

        // Three nested String switches set tvTotalPrice. In every apply_type, order_type "2" to
        // "5" shows both views, using refund_money for status "0" and price for statuses "1" to
        // "3". Only order_type "1" differs: apply_type "1" shows the score, and the other
        // apply_types hide the pair. A null key throws NullPointerException, because a String
        // switch calls hashCode. A value matching no case leaves both views as the recycled holder
        // last had them.
        switch (bean.getApply_type()) {
            case "0":
                // Status "0" reads refund_money. Statuses "1" to "3" below read price instead.
                switch (bean.getStatus()) {
                    case "0":
                        switch (bean.getOrder_type()) {
                            // Under apply_type "0", order_type "1" hides both the amount and its
                            // companion view, so no text is set.
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            // Types "2" to "5" share one branch by falling through the empty case
                            // labels.
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                // A trailing ".00" is cut so whole amounts show bare: "128.00"
                                // becomes "¥128", while "12.50" stays "¥12.50". String.replace
                                // removes every ".00" in the string, not only the last one.
                                if (bean.getRefund_money().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getRefund_money().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getRefund_money());
                                break;
                        }
                        // Each inner break leaves only the order_type switch. This one is still
                        // needed to leave the status switch before the next status case runs.
                        break;
                    // From status "1" on, the amount comes from price rather than refund_money. A
                    // null price would throw on endsWith.
                    case "1":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                // Applies the same ".00" trimming to price, so "59.00" shows as
                                // "¥59".
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                    // Statuses "2" and "3" repeat the status "1" handling exactly under this
                    // apply_type.
                    case "2":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                    case "3":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                }
                // Leaves the apply_type switch. Without it, control would fall into the apply_type
                // "1" branch and reset the views it just set.
                break;
            // Apply type "1" is the only branch where order_type "1" keeps the price pair visible,
            // and it shows the score there.
            case "1":
                switch (bean.getStatus()) {
                    case "0":
                        switch (bean.getOrder_type()) {
                            case "1":
                                // Both views are made visible here, unlike the other apply_types,
                                // where order_type "1" hides them.
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                // The score gets no "¥" prefix and no ".00" trimming, so it
                                // appears exactly as the bean holds it.
                                holder.tvTotalPrice.setText(bean.getScore());
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                // Status "0" again uses refund_money with the same trimming, as
                                // under apply_type "0".
                                if (bean.getRefund_money().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getRefund_money().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getRefund_money());
                                break;
                        }
                        break;
                    case "1":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                // Every status under apply_type "1" shows the score for order_type
                                // "1"; only the money branches vary by status.
                                holder.tvTotalPrice.setText(bean.getScore());
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                    case "2":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice.setText(bean.getScore());
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                    case "3":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice.setText(bean.getScore());
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                }
                break;
            // Apply type "2" repeats the apply_type "0" layout case for case.
            case "2":
                switch (bean.getStatus()) {
                    case "0":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                // refund_money "45.00" renders as "¥45" here, just as in the other
                                // status "0" branches.
                                if (bean.getRefund_money().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getRefund_money().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getRefund_money());
                                break;
                        }
                        break;
                    case "1":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                    case "2":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                    case "3":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                }
                break;
            // Apply type "3" is again identical to apply_type "0". Editing one of these matching
            // blocks alone makes apply_types that now render alike start to differ.
            case "3":
                switch (bean.getStatus()) {
                    case "0":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                // Only status "0" under this apply_type reads refund_money. The
                                // three status cases below read price.
                                if (bean.getRefund_money().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getRefund_money().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getRefund_money());
                                break;
                        }
                        break;
                    case "1":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                    case "2":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                    // This is the last status case. Any other status value falls past the switch
                    // and changes nothing.
                    case "3":
                        switch (bean.getOrder_type()) {
                            case "1":
                                holder.tvTotalPrice.setVisibility(View.GONE);
                                holder.tvTotalPrice1.setVisibility(View.GONE);
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                holder.tvTotalPrice.setVisibility(View.VISIBLE);
                                holder.tvTotalPrice1.setVisibility(View.VISIBLE);
                                // Same price trimming as above: "200.00" shows as "¥200", and
                                // "199.90" shows as "¥199.90".
                                if (bean.getPrice().endsWith(".00"))
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice().replace(".00", ""));
                                else
                                    holder.tvTotalPrice.setText("¥" + bean.getPrice());
                                break;
                        }
                        break;
                }
                // An apply_type outside "0" to "3" skips every branch, and the method ends with
                // the price pair untouched.
                break;
        }
    }

    //    页面跳转
    private void loadActivity(Class cls, final Bundle bundle) {
        // Builds an explicit intent for cls from the adapter's context. The bundle is added under
        // the extra key "bundle" only when it is non-null.
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtra("bundle", bundle);
        // Launches with no extra flags, so it relies on the constructor's context being able to
        // start an activity directly.
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Because setBeans turns null into an empty list, this returns 0 rather than throwing when
        // no data was given.
        return beans.size();
    }

    /**
     * Declares callbacks for four order actions, each handed an OrderBean rather than the
     * OrderReturnBean that this adapter binds.
     */
    public interface OrderClickListener {
        void payOrder(OrderBean bean);

        void deleteOrder(OrderBean bean);

        void cancelOrder(OrderBean bean);

        void sureReceived(OrderBean bean);
    }
}
