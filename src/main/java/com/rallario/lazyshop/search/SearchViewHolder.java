/*
 * Holds the row container and name label of one search history item, looked up once per inflated
 * row so the adapter can bind the text and the click.
 */
package com.rallario.lazyshop.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

   public class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSearchItem;
       public LinearLayout linearLayout;

        public SearchViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_search_item);
            tvSearchItem = (TextView) itemView.findViewById(R.id.tv_search_name);
        }
    }
