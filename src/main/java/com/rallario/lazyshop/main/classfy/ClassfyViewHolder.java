/*
 * Holds one category section row for ClassfyAdapter: tvTitle for the section title and
 * recyclerView for its subcategory grid, both looked up once when the holder is created.
 */
package com.rallario.lazyshop.main.classfy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class ClassfyViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle;
    public RecyclerView recyclerView;
    public ClassfyViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.classfy_sec_title);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_classfy_sec_item);
    }
}
