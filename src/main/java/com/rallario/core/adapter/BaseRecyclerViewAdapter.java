/*
 * Adapts RecyclerView's create and bind calls into simpler abstract hooks. Creation receives an
 * inflater built from the stored context, and binding receives the model found at the bound
 * position. The caller's list is held by reference, and the item count is taken from that same
 * list through CollectionUtils.getSize.
 */
package com.rallario.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rallario.core.utils.CollectionUtils;

import java.util.List;

/**
 * RecyclerView列表适配器基类
 * @param <D>
 * @param <VH>
 */
public abstract class BaseRecyclerViewAdapter<D, VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {

    private final Context mContext;
    /**
     * Not copied; outside edits to the list become visible on the next bind, and setDataList swaps
     * the reference and refreshes everything.
     */
    private List<D> mDataList;

    public BaseRecyclerViewAdapter( Context context,List<D> dataList) {
        mContext = context;
        this.mDataList = dataList;
    }

    public void setDataList(List<D> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the context passed to the constructor, not from the parent
        // view's context.
        return onCreateViewHolder(LayoutInflater.from(getContext()), parent, viewType);
    }

    @Override public void onBindViewHolder(VH holder, int position) {
        // The item is looked up by the bound position, and that same position is passed
        // to the subclass.
        onBindViewHolder(holder, getDataList().get(position), position);
    }

    @Override public int getItemCount() {
        return CollectionUtils.getSize(mDataList);
    }

    public final Context getContext() {
        return mContext;
    }

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(VH holder, D model, int position);

    public List<D> getDataList() {
        return mDataList;
    }

    /**
     * 加载下一个Activity
     * @param clazz
     * @param bundle
     */
    protected void loadActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            // The whole bundle is stored as one extra under the key "bundle", so the started
            // activity must read it back with that key rather than from its top-level extras.
            intent.putExtra("bundle", bundle);
        }
        mContext.startActivity(intent);
    }

}
