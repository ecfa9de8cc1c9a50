/*
 * Shows the values of one attribute as tags in a RecyclerView, coloured, selected and enabled by
 * each value's status. The adapter never changes a status itself. A tap sends the holder's current
 * position to the listener, and the list only redraws when notified. currentSelectedItem is only
 * stored and returned here, so callers keep it in step with the statuses.
 */
package com.rallario.lazyshop.goodsdetails.attrdialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallario.lazyshop.R;

import java.util.List;

/**
 * One attribute row of the SKU popup: each value as a tag, drawn by its status (0 selectable, 1
 * selected, 2 unavailable). A tap is reported with its position; the listener decides the new
 * statuses and notifies.
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.SkuViewHolder> {

    /**
     * The caller's own list, not a copy, so entries whose status the caller changes show on the
     * next bind.
     */
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> mAttributeMembersEntities;
    private ProductModel.AttributesEntity.AttributeMembersEntity currentSelectedItem;
    private OnClickListener onClickListener;

    public SkuAdapter(List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities) {
        this.mAttributeMembersEntities = attributeMembersEntities;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getAttributeMembersEntities() {
        return mAttributeMembersEntities;
    }

    public void setmAttributeMembersEntities(List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities) {
        this.mAttributeMembersEntities = attributeMembersEntities;
        // Redraws every row, since the new list may differ in both size and content.
        notifyDataSetChanged();
    }

    public ProductModel.AttributesEntity.AttributeMembersEntity getCurrentSelectedItem() {
        return currentSelectedItem;
    }

    public void setCurrentSelectedItem(ProductModel.AttributesEntity.AttributeMembersEntity currentSelectedItem) {
        this.currentSelectedItem = currentSelectedItem;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the item the parent's layout params
        // without adding it to the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sku, parent, false);
        return new SkuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SkuViewHolder holder, int position) {
        ProductModel.AttributesEntity.AttributeMembersEntity entity = mAttributeMembersEntities.get(position);
        holder.tvName.setText(entity.getName());
        int colorId;
        // Any status other than 1 or 2, including the initial 0, draws as selectable.
        switch (entity.getStatus()) {
            case 1:
                colorId = R.color.color_E4393C;
                break;
            case 2:
                colorId = R.color.color_CCCCCC;
                break;
            default:
                colorId = R.color.color_222222;
                break;
        }
        holder.tvName.setTextColor(holder.tvName.getResources().getColor(colorId));
        holder.tvName.setSelected(entity.getStatus() == 1);
        holder.tvName.setEnabled(entity.getStatus() != 2);
        // The listener is set on itemView whatever the status, so taps on status 2 values are
        // filtered, if at all, by the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Uses getAdapterPosition, not the bound position, because the bound one goes
                    // stale when items move without a rebind. During a layout change it can be
                    // NO_POSITION (-1).
                    onClickListener.onItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return mAttributeMembersEntities == null ? 0 : mAttributeMembersEntities.size();
    }

    static class SkuViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        SkuViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_sku_name);
        }
    }

    /**
     * Receives the position of the tapped value.
     */
    public interface OnClickListener {
        void onItemClickListener(int position);
    }
}
