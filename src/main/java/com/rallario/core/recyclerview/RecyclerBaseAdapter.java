/*
 * Generic RecyclerView adapter backed by an in-memory list. Subclasses create holders and bind
 * items, while the add, remove and clear helpers change the list and send the matching notify call
 * for just the changed range. Every bind installs click and long-click listeners that forward to
 * an optional item listener.
 */
package com.rallario.core.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description RecyclerView的基类
 */
public abstract class RecyclerBaseAdapter<T, V extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<V> {
    /**
     * Live backing list; getListData hands it out directly, so edits made through it skip
     * notification.
     */
    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected RecyclerItemClickLitener recyclerItemClickLitener;

    public void setOnItemClickLitener(RecyclerItemClickLitener litener) {
        this.recyclerItemClickLitener = litener;
    }

    public RecyclerBaseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        mContext = context;
    }

    /**
     * 创建Item
     */
    public abstract V onCreateViewHolder(ViewGroup parent);

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so the adapter supports a single item layout.
        return onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        // Listeners are set on every bind, so a listener passed to setOnItemClickLitener applies
        // to holders bound after that call.
        setClickHolder(holder);
        dealItemData(holder, position);
    }

    /**
     * 处理Binder
     */
    public abstract void dealItemData(V holder, int position);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 列表数据
     */
    public List<T> getListData() {
        return mData;
    }

    /**
     * 添加数据
     */
    private void addData(T t) {
        mData.add(t);
    }

    /**
     * 添加数据并刷新
     */
    public void addDataAndNotify(T t) {
        addData(t);
        // Index of the appended item; with 3 items before the add, the new one sits at index 3.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * 添加数据
     */
    private void addData(int location, T t) {
        mData.add(location, t);
    }

    /**
     * 处理添加并刷新
     */
    public void addDataAndNotify(int location, T t) {
        // location must lie between 0 and size inclusive, otherwise List.add throws before any
        // notification.
        addData(location, t);
        notifyItemInserted(location);
    }

    /**
     * 删除数据
     */
    private void removeData(int location) {
        int size = mData.size();
        if (location > -1 && location < size) {
            mData.remove(location);
        }
    }

    /**
     * 删除数据并刷新
     */
    public void removeDataAndNotify(int location) {
        // Out-of-range indexes are ignored, with no removal and no notification.
        if (location > -1 && location < mData.size()) {
            removeData(location);
            notifyItemRemoved(location);
        }
    }

    /**
     * 添加列表数据
     */
    private void addListData(List<T> listData) {
        if (!CommonUtils.isEmpty(listData)) {
            mData.addAll(listData);
        }
    }

    /**
     * 处理添加列表数据并刷新
     */
    public void addListDataAndNotify(List<T> listData) {
        addListData(listData);
        if (!CommonUtils.isEmpty(listData)) {
            // Start of the appended range: 5 existing items plus 3 new gives size 8, so items 5 to
            // 7 are announced.
            notifyItemRangeInserted(mData.size() - listData.size(),
                    listData.size());
        }
    }

    /**
     * 添加列表数据
     */
    private void addListData(int location, List<T> listData) {
        if (!CommonUtils.isEmpty(listData)) {
            mData.addAll(location, listData);
        }
    }

    /**
     * 处理添加列表数据并刷新
     */
    public void addListDataAndNotify(int location, List<T> listData) {
        addListData(location, listData);
        if (!CommonUtils.isEmpty(listData)) {
            // The new items occupy location through location plus their count minus one; location
            // must be within 0 to size, as for List.addAll.
            notifyItemRangeInserted(location, listData.size());
        }
    }

    /**
     * 清除数据
     */
    public void clearData() {
        mData.clear();
        // A full refresh, since every item is gone.
        notifyDataSetChanged();
    }

    /**
     * 获取列表的布局
     */
    public View getLayoutView(ViewGroup parent, int layoutId) {
        // attachToRoot is false so the RecyclerView adds the item view itself, while parent still
        // supplies the layout params.
        return mInflater.inflate(layoutId, parent, false);
    }

    /**
     * 设置点击监听模式
     */
    public void setClickHolder(final RecyclerView.ViewHolder holder) {
        if (recyclerItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the position reflects the
                    // current layout rather than the one at bind.
                    recyclerItemClickLitener.onItemClick(holder.itemView,
                            holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    recyclerItemClickLitener.onItemLongClick(holder.itemView,
                            holder.getLayoutPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }
}
