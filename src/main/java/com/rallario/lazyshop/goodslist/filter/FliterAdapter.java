/*
 * Feeds an expandable list, taking group rows from groupArray by position and child rows from the
 * childArray list stored under the same group position. The check state is read from each bean
 * when a row is drawn, so the adapter keeps no selection of its own. The setters only swap
 * references, and the list redraws from the new data once the adapter is notified of the change.
 */
package com.rallario.lazyshop.goodslist.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ChildChildBean;
import com.rallario.lazyshop.bean.ClassfyBean;

import java.util.HashMap;
import java.util.List;

/**
 * The filter drawer's category list: each category a group, its subcategories the children
 * (childArray is keyed by group index; a group without an entry has no children). The checked
 * group or child is drawn in red, a checked child also with a tick.
 */
public class FliterAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<ClassfyBean> groupArray;
    /**
     * Keyed by group position, so this map has to be rebuilt whenever groupArray is reordered or
     * replaced; otherwise children show up under the wrong group.
     */
    private HashMap<Integer, List<ChildChildBean>> childArray;

    public FliterAdapter(Context context, List<ClassfyBean> groupArray, HashMap<Integer, List<ChildChildBean>> childArray) {
        this.mContext = context;
        this.groupArray = groupArray;
        this.childArray = childArray;
    }

    public void setGroupArray(List<ClassfyBean> groupArray) {
        this.groupArray = groupArray;
    }

    public void setChildArray(HashMap<Integer, List<ChildChildBean>> childArray) {
        this.childArray = childArray;
    }

    @Override
    public int getGroupCount() {
        return groupArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChildChildBean> children = childArray.get(groupPosition);
        // A group with no entry in the map reports zero children instead of failing.
        return children == null ? 0 : children.size();
    }

    @Override
    public ClassfyBean getGroup(int groupPosition) {
        return groupArray.get(groupPosition);
    }

    @Override
    public ChildChildBean getChild(int groupPosition, int childPosition) {
        // Assumes the map has an entry for this group. The list only asks for child positions
        // below getChildrenCount, which is above zero only when such an entry exists.
        return childArray.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its group; hasStableIds
        // returning false tells the list not to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, which works because every property set below is set
        // again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_group, parent, false);
        }
        ClassfyBean bean = getGroup(groupPosition);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_filter_group);
        tvTitle.setText(bean.getTitle());
        // The color is set in both states so that a recycled row never keeps the previous group's
        // red.
        tvTitle.setTextColor(mContext.getResources().getColor(bean.isCHeck() ? R.color.color_E4393C : R.color.color_222222));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_child, parent, false);
        }
        ChildChildBean bean = getChild(groupPosition, childPosition);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_filter_child);
        ImageView ivCheck = (ImageView) convertView.findViewById(R.id.iv_filter_child_check);
        tvTitle.setText(bean.getTitle());
        tvTitle.setTextColor(mContext.getResources().getColor(bean.isChecked() ? R.color.color_E4393C : R.color.color_222222));
        ivCheck.setImageResource(R.mipmap.icon_checked);
        // INVISIBLE rather than GONE keeps the tick's space in the layout for unchecked rows too.
        ivCheck.setVisibility(bean.isChecked() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children have to be selectable for the list to deliver child clicks.
        return true;
    }
}
