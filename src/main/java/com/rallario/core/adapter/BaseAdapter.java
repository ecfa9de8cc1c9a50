/*
 * Holds ListView items in an ArrayList that the adapter owns. Most mutators come in pairs: a plain
 * variant that only changes the list, and an AndNotify variant that then calls
 * notifyDataSetChanged. Callers batching several plain changes must therefore notify once
 * themselves. getCount, getItem and getItemId read directly from the same list.
 */
package com.rallario.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.rallario.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Desc ListView列表Adapter列表基类
 */

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    public Context mContext;
    protected List<T> mData;
    protected LayoutInflater mInflater;

    public BaseAdapter(Context context) {
        mData = new ArrayList<>();
        // The inflater is fetched once from the system service for subclasses to use in getView.
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    /**
     * Unlike the plain add and remove methods, clearing always refreshes the list at once.
     */
    public void clearData() {
        this.mData.clear();
        this.notifyDataSetChanged();
    }
    /**
     *
     *@Description 添加一元数据
     */
    public void addData(T data) {
        this.mData.add(data);
    }
    /**
     *
     *@Description 添加一元数据,并刷新列表
     */
    public void addDataAndNotify(T data) {
        this.addData(data);
        this.notifyDataSetChanged();
    }
    /**
     *
     *@Description 列表指定位置添加数据
     */
    public void addData(int pos, T data) {
        // A pos outside 0..size makes ArrayList.add throw IndexOutOfBoundsException.
        this.mData.add(pos, data);
    }

    /**
     *
     *@Description 列表指定位置添加数据
     */
    public void addDataAndNotify(int pos, T data) {
        this.addData(pos, data);
        this.notifyDataSetChanged();
    }
    /**
     *
     *@Description 根据位置移除数据
     */
    public void removeData(int pos) {
        int length = this.mData.size();
        // Positions outside 0..size-1 are ignored; for example, with 3 items, pos 3 removes
        // nothing, though removeDataAndNotify still refreshes.
        if (pos > -1 && pos < length) {
            this.mData.remove(pos);
        }
    }
    /**
     *
     *@Description 根据位置移除数据,并刷新列表
     */
    public void removeDataAndNotify(int pos) {
        removeData(pos);
        this.notifyDataSetChanged();
    }
    /**
     *
     *@Description 添加列表里集合数据
     */
    public void addListData(List<T> listData) {
        // Lists that CommonUtils.isEmpty reports as empty are skipped rather than passed to
        // addAll.
        if(!CommonUtils.isEmpty(listData)){
            this.mData.addAll(listData);
        }
    }
    /**
     *
     *@Description 添加列表里集合数据，并刷新列表
     */
    public void addListDataAndNotify(List<T> dataList) {
        this.addListData(dataList);
        this.notifyDataSetChanged();
    }
    /**
     *
     *@Description 添加列表里集合数据 指定位置
     */
    public void addListData(int pos, List<T> listData) {
        if(!CommonUtils.isEmpty(listData)){
            // As with single insertion, pos must lie within 0..size or addAll throws.
            this.mData.addAll(pos, listData);
        }
    }
    /**
     *
     *@Description 添加列表里集合数据 指定位置，并刷新列表
     */
    public void addListDataAndNotify(int pos, List<T> dataList) {
        this.addListData(pos, dataList);
        this.notifyDataSetChanged();
    }
    /**
     *
     *@Description  获取列表集合数据
     * @return
     */
    public List<T> getListData() {
        // Returns the backing list itself, so direct edits through it need a separate
        // notifyDataSetChanged.
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }
    @Override
    public T getItem(int position) {
        return mData.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id shifts whenever items before it are
        // inserted or removed.
        return position;
    }

}
