/*
 * Renders warehouse rows with one selection marker, and returns the tapped warehouse to the
 * hosting activity. The preselected warehouse comes from the host activity's intent. It is matched
 * by storehouse id while rows bind, and that match moves mCurrentPos. A tap replaces the
 * selection, sets the activity result and finishes the activity.
 */
package com.rallario.lazyshop.goodsdetails.order.repertory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.core.adapter.BaseRecyclerViewAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.RepertoryBean;

import java.util.List;

public class RepertoryAdapter extends BaseRecyclerViewAdapter<RepertoryBean, RepertoryAdapter.RepertoryHolder> {

    /**
     * The value is -1 when the intent carried a warehouse, until its row binds. Otherwise it is 0,
     * so the first row shows as selected by default.
     */
    private int mCurrentPos;
    private RepertoryBean mCurData;

    public RepertoryAdapter(Context context, List<RepertoryBean> dataList) {
        super(context, dataList);
        // The context must be an Activity, because the preselection is read from its intent.
        mCurData = ((Activity) getContext()).getIntent().getParcelableExtra(RepertoryActivity.KEY_REPERTORY);
        mCurrentPos = mCurData != null? -1 : 0;
    }

    @Override
    protected RepertoryHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new RepertoryHolder(inflater.inflate(R.layout.repertory_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(RepertoryHolder holder, RepertoryBean data, int position) {
        // The match is made only when the row binds. For example, if the incoming warehouse sits
        // at position 3, rows 0 to 2 bound before it are drawn unselected. Once row 3 binds,
        // mCurrentPos becomes 3.
        if (mCurData != null && data.getStorehouse_id() == mCurData.getStorehouse_id()) {
            mCurrentPos = position;
        }
        holder.mNameView.setText(data.getName());
        holder.mSelectedView.setSelected(position == mCurrentPos);
        holder.itemView.setOnClickListener(v -> {
            holder.mSelectedView.setSelected(true);
            mCurrentPos = position;
            // Dropping the incoming warehouse stops later binds from moving the selection back to
            // it.
            mCurData = null;
            // The refresh is posted, so it runs after the click handling instead of rebinding
            // views during the click.
            holder.mSelectedView.post(this::notifyDataSetChanged);
            Intent intent = new Intent();
            ((Activity) getContext()).setResult(Activity.RESULT_OK, intent.putExtra(RepertoryActivity.KEY_REPERTORY, data));
            ((Activity) getContext()).finish();
        });
    }

    /**
     * The activity's back button reads this to choose which item to return.
     */
    public int getCurrentPos() {
        return mCurrentPos;
    }

    public static final class RepertoryHolder extends RecyclerView.ViewHolder {

        public TextView mNameView;
        public ImageView mSelectedView;

        public RepertoryHolder(View itemView) {
            super(itemView);
            mNameView = itemView.findViewById(R.id.repertory_name);
            mSelectedView = itemView.findViewById(R.id.repertory_selected);
        }
    }
}
