/*
 * Bare holder that only wraps the item view and looks up none of its children.
 */
package com.rallario.lazyshop.main.mine.discount;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DiscountViewHolder1 extends RecyclerView.ViewHolder {
    public DiscountViewHolder1(View itemView) {
        super(itemView);
    }
}
