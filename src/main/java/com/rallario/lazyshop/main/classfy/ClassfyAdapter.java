/*
 * Shows a list of category sections, each with a title and a grid of subcategory tiles; tapping a
 * tile opens the goods list for that subcategory. The outer adapter binds each ClassfyBean.Child
 * to a ClassfyViewHolder and builds a ClassfyItemAdapter over that child's ChildChildBean list for
 * the nested RecyclerView. The inner adapter loads each tile's thumbnail and title. Its click
 * handler saves the tile's goods_cat_id in shared preferences and starts GoodsListActivity through
 * loadActivity with a bundle holding cat_type and goods_cat_id. Both adapters use the outer
 * context for inflation, image loading and starting activities.
 */
package com.rallario.lazyshop.main.classfy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.core.utils.GlideUtils;
import com.rallario.core.utils.SharedPrefsUtil;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ChildChildBean;
import com.rallario.lazyshop.bean.ClassfyBean;
import com.rallario.lazyshop.goodslist.GoodsListActivity;

import java.util.ArrayList;

public class ClassfyAdapter extends RecyclerView.Adapter<ClassfyViewHolder> {
    /**
     * Section data; it is never null after construction because setChilds swaps null for an empty
     * list, so getItemCount returns 0 instead of throwing.
     */
    private ArrayList<ClassfyBean.Child> childs;
    private Context context;

    public ClassfyAdapter(ArrayList<ClassfyBean.Child> childs, Context context) {
        setChilds(childs);
        this.context = context;
    }

    /**
     * Replaces the list without notifying the adapter, so a caller that changes data after the
     * adapter is attached must call notifyDataSetChanged itself.
     */
    public void setChilds(ArrayList<ClassfyBean.Child> childs) {
        if (childs == null) {
            this.childs = new ArrayList<>();
        } else {
            this.childs = childs;
        }
    }

    @Override
    public ClassfyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params while leaving it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.fm_classfy_sec_item, parent, false);
        ClassfyViewHolder mHolder = new ClassfyViewHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(ClassfyViewHolder holder, int position) {
        // A new inner adapter and grid manager are built on every bind, so a recycled holder
        // always shows the grid for its current position; with 3 columns, 7 tiles fill 3 rows of
        // 3, 3 and 1.
        ClassfyItemAdapter adapter = new ClassfyItemAdapter(childs.get(position).getChild());
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.recyclerView.setAdapter(adapter);
        holder.tvTitle.setText(childs.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return childs.size();
    }


    /**
     * 加载Activity
     */
    private void loadActivity(Class clazz, Bundle bundle) {
        // Extras go under the single key "bundle", so the started activity must read them with
        // that key; a null bundle starts it with no extras.
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Adapter for one section's grid; as an inner class it reuses the outer context and
     * loadActivity.
     */
    private class ClassfyItemAdapter extends RecyclerView.Adapter<ClassfyItemViewHolder> {
        private ArrayList<ChildChildBean> childs;

        public ClassfyItemAdapter(ArrayList<ChildChildBean> childs) {
            setChilds(childs);
        }

        /**
         * Null becomes an empty list, so getItemCount and onBindViewHolder never see null.
         */
        public void setChilds(ArrayList<ChildChildBean> childs) {
            if (childs == null) {
                this.childs = new ArrayList<>();
            } else {
                this.childs = childs;
            }
        }

        @Override
        public ClassfyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.fm_classfy_sec_item_item, parent, false);
            ClassfyItemViewHolder mHolder = new ClassfyItemViewHolder(v);
            return mHolder;
        }

        @Override
        public void onBindViewHolder(ClassfyItemViewHolder holder, final int position) {
            // The same drawable is passed for both image fallback arguments of the loading helper.
            GlideUtils.loadImageViewLoding(context, childs.get(position).getThumb(), holder.ivImage,
                    R.mipmap.classfy_error, R.mipmap.classfy_error);
            holder.tvName.setText(childs.get(position).getTitle());
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // cat_type is turned into a String by concatenation while goods_cat_id stays
                    // an int, so GoodsListActivity must read them with getString and getInt
                    // respectively.
                    bundle.putString("cat_type", childs.get(position).getCat_type() + "");
                    bundle.putInt("goods_cat_id", childs.get(position).getGoods_cat_id());
                    SharedPrefsUtil.putValue(context, "lazyshop", "goods_cat_type1", childs.get(position).getGoods_cat_id());
                    loadActivity(GoodsListActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return childs.size();
        }
    }

    /**
     * Holder for one grid tile; linearLayout is the click target for the whole tile.
     */
    private class ClassfyItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private TextView tvName;
        private LinearLayout linearLayout;

        public ClassfyItemViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.classfy_item_image);
            tvName = (TextView) itemView.findViewById(R.id.classfy_item_text);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_classfy_item);
        }
    }

}
