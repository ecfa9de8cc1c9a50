/*
 * RecyclerView adapter that shows each search history entry as a text row and reports a tap on a
 * row back through the OnItemClick callback.
 */
package com.rallario.lazyshop.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {
    private List<SearchHistoryBean> beans;
    private Context context;
    private OnItemClick onItemClick;

    public SearchAdapter(Context context, List<SearchHistoryBean> beans,OnItemClick onItemClick) {
        this.context = context;
        setBeans(beans);
        this.onItemClick = onItemClick;
    }

    /**
     * A null list becomes an empty one, so getItemCount and binding never see null. A non-null
     * list is held by reference, not copied.
     */
    public void setBeans(List<SearchHistoryBean> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    private int type;

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
        SearchViewHolder holder = new SearchViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, final int position) {
        // The listener is replaced on each bind and, when tapped, looks up the bean at the
        // position captured for that bind.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(beans.get(position));
            }
        });

        holder.tvSearchItem.setText(beans.get(position).getSearch_name());
    }


    @Override
    public int getItemCount() {
        return beans.size();
    }
    /**
     * Callback the host implements to receive the tapped history entry; SearchActivity uses it to
     * run a search.
     */
    interface OnItemClick{
        void onItemClick(SearchHistoryBean bean);
    }
}
