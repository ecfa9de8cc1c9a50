/*
 * Holds the six text views of one rebate-history row. They are found once when the holder is
 * created, so the adapter can fill them on each bind without searching the layout again.
 */
package com.rallario.lazyshop.main.mine.rebate.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class RebateHistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView tvNum, tvPrice, tvTip, tvStatus, tvDate, tvType;
    public RebateHistoryViewHolder(View itemView) {
        super(itemView);
        tvNum = (TextView) itemView.findViewById(R.id.tv_rebate_number);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_rebate_price);
        // No cast is needed here because the generic findViewById infers TextView from the field's
        // type.
        tvTip = itemView.findViewById(R.id.tv_rebate_tip);
        tvStatus = itemView.findViewById(R.id.tv_rebate_status);
        tvDate = itemView.findViewById(R.id.tv_rebate_history_date);
        tvType= itemView.findViewById(R.id.tv_rebate_history_type);
    }
}
