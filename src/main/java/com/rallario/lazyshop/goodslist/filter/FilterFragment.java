/*
 * Lets the user pick a category, and optionally a score range, and publishes that choice as a
 * filter. onResume restores the last chosen ids from shared preferences and asks the presenter for
 * the category tree. onLoadSuccess rebuilds groups and childs, with an all-categories placeholder
 * at group 0 and a "全部" entry at child 0, and marks the restored choice. Group and child clicks
 * move the single check mark and update both the fields and the stored preferences. The confirm
 * button posts a FilterBean on the default EventBus. The indices group and child and the ids
 * goods_cat_type and goods_cat_type1 are the state all of these share.
 */
package com.rallario.lazyshop.goodslist.filter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.core.utils.SharedPrefsUtil;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ChildChildBean;
import com.rallario.lazyshop.bean.ClassfyBean;
import com.rallario.lazyshop.bean.FilterBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterFragment extends BaseFragment<FilterContract.View, FilterPresenter> implements FilterContract.View {

    Unbinder unbinder;
    @BindView(R.id.et_filter_score_min)
    EditText etFilterScoreMin;
    @BindView(R.id.et_filter_score_max)
    EditText etFilterScoreMax;
    @BindView(R.id.elv_filter)
    ExpandableListView elvFilter;
    @BindView(R.id.tv_filter_clear)
    TextView tvFilterClear;
    @BindView(R.id.tv_filter_down)
    TextView tvFilterDown;
    @BindView(R.id.linear_score)
    LinearLayout linearScore;
    /**
     * Group 0 is the "全部分类" placeholder, and server categories follow it at index i+1.
     */
    private List<ClassfyBean> groups;
    private List<ChildChildBean> childList;
    /**
     * Keyed by group index starting at 1, so childs.get(0) is null and every loop must check for
     * that. Each list starts with a "全部" entry at index 0.
     */
    private HashMap<Integer, List<ChildChildBean>> childs;
    /**
     * Indices of the checked group and child; -1 means nothing is checked.
     */
    private int group = -1;
    private int child = -1;
    /**
     * The group to expand after loading; 0 means none.
     */
    private int listexpand =0;
    private String type;
    FliterAdapter adapter;
    /**
     * Ids of the chosen top category and sub-category; -1 means all categories. When the "全部"
     * child is chosen, both hold the top category's id. Both are mirrored in the "lazyshop"
     * preferences under the same key names.
     */
    private int goods_cat_type = -1;
    private int goods_cat_type1 = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.fm_goods_list_filter;
    }

    @Override
    protected void initFragment() {
        // Removes the default expand arrow from the groups.
        elvFilter.setGroupIndicator(null);
        groups = new ArrayList<>();
        childs = new HashMap<>();
        elvFilter.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A child click under the placeholder group resets the choice to all categories.
                if (groupPosition == 0) {
                    group = 0;
                    child = 0;
                    goods_cat_type =-1;
                    goods_cat_type1 =-1;
                    SharedPrefsUtil.putValue(getContext(),"lazyshop","goods_cat_type",-1);
                    SharedPrefsUtil.putValue(getContext(),"lazyshop","goods_cat_type1",-1);
                } else {
                    if(childPosition ==0){// first child selects the whole category
                        goods_cat_type = groups.get(groupPosition).getGoods_cat_id();
                        goods_cat_type1 = groups.get(groupPosition).getGoods_cat_id();
                        // Only one mark may stay checked, so every group and child is unchecked
                        // before the new one is set.
                        for(int i=0;i<groups.size();i++){
                            groups.get(i).setCHeck(false);
                            if(childs.get(i)!=null){
                                for (int j=0;j<childs.get(i).size();j++){
                                    childs.get(i).get(j).setChecked(false);
                                }
                            }
                        }
                        group = groupPosition;
                        child = childPosition;
                        // The choice is written to preferences at once, so onResume restores it
                        // even if the user leaves without confirming.
                        SharedPrefsUtil.putValue(getContext(),"lazyshop","goods_cat_type",groups.get(group).getGoods_cat_id());
                        SharedPrefsUtil.putValue(getContext(),"lazyshop","goods_cat_type1",groups.get(group).getGoods_cat_id());
                        goods_cat_type = groups.get(groupPosition).getGoods_cat_id();
                    }else {
                        for(int i=0;i<groups.size();i++){
                            groups.get(i).setCHeck(false);
                            if(childs.get(i)!=null){
                                for (int j=0;j<childs.get(i).size();j++){
                                    childs.get(i).get(j).setChecked(false);
                                }
                            }
                        }
                        group = groupPosition;
                        child = childPosition;
                        SharedPrefsUtil.putValue(getContext(),"lazyshop","goods_cat_type",groups.get(group).getGoods_cat_id());
                        // For example, clicking child 2 of group 3 stores group 3's id as
                        // goods_cat_type and the id of childs.get(3).get(2) as goods_cat_type1.
                        SharedPrefsUtil.putValue(getContext(),"lazyshop","goods_cat_type1",childs.get(group).get(childPosition).getGoods_cat_id());
                        goods_cat_type = groups.get(groupPosition).getGoods_cat_id();
                        goods_cat_type1 = childs.get(groupPosition).get(childPosition).getGoods_cat_id();
                    }
                    // Marks the clicked child, including the "全部" entry at index 0.
                    childs.get(group).get(child).setChecked(true);
                }
                // The same lists are passed back to the adapter before notifyDataSetChanged, so it
                // redraws the new check marks.
                adapter.setGroupArray(groups);
                adapter.setChildArray(childs);
                adapter.notifyDataSetChanged();
                return true;
            }
        });
        elvFilter.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Clicking the placeholder group resets the choice to all categories and returns
                // true, which consumes the click so the group does not expand. Other groups return
                // false and expand or collapse as usual.
                if (groupPosition == 0) {
                    for(int i=0;i<groups.size();i++){
                        groups.get(i).setCHeck(false);
                        if(childs.get(i)!=null){
                            for (int j=0;j<childs.get(i).size();j++){
                                childs.get(i).get(j).setChecked(false);
                            }
                        }
                    }
                    groups.get(0).setCHeck(true);
                    group = 0;
                    child = 0;
                    goods_cat_type =-1;
                    goods_cat_type1 =-1;
                    SharedPrefsUtil.putValue(getContext(),"lazyshop","goods_cat_type",-1);
                    SharedPrefsUtil.putValue(getContext(),"lazyshop","goods_cat_type1",-1);
                    adapter.setGroupArray(groups);
                    adapter.setChildArray(childs);
                    adapter.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // type is read on each resume and drives the presenter call below. The value "0" hides the
        // score range inputs.
        type = getArguments().getString("type");
        if(type != null){
            if(type.equals("0")){
                linearScore.setVisibility(View.GONE);
            }else {
                linearScore.setVisibility(View.VISIBLE);
            }
        }
        // The stored ids must be loaded before getClassfyList, because onLoadSuccess compares each
        // category against them to restore the check mark.
        goods_cat_type = SharedPrefsUtil.getValue(getContext(), "lazyshop", "goods_cat_type", -1);
        goods_cat_type1 = SharedPrefsUtil.getValue(getContext(), "lazyshop", "goods_cat_type1", -1);
        mPresenter.getClassfyList(type);
    }

    @Override
    public void onLoadSuccess(ArrayList<ClassfyBean> beans) {
        // Each load rebuilds from scratch and clears the indices and expansion, so marks from an
        // earlier load do not remain.
        groups.clear();
        childs.clear();
        group = -1;
        child = -1;
        listexpand = 0;
        groups.add(new ClassfyBean("全部分类",false));
        for (int i = 0; i < beans.size(); i++) {
            ClassfyBean bean = beans.get(i);
            // The group index is offset by one for the placeholder, so a match at beans index 2
            // sets group and listexpand to 3.
            if(beans.get(i).getGoods_cat_id()==goods_cat_type){
                group = i+1;
                listexpand = i+1;
                bean.setCHeck(true);
            }
            groups.add(bean);
            childList = new ArrayList<>();
            childList.add(new ChildChildBean("全部",false));
            if (bean.getChild() != null) {
                // Grandchildren of every sub-category are flattened into one list after "全部". For
                // sub-categories A:[x,y] and B:[z] the list is [全部, x, y, z], and a match on z
                // sets child to 3.
                for (int j = 0; j < bean.getChild().size(); j++) {
                    if (bean.getChild().get(j).getChild() != null) {
                        for (int k = 0; k < bean.getChild().get(j).getChild().size(); k++) {
                            ChildChildBean childbean = bean.getChild().get(j).getChild().get(k);
                            if(childbean.getGoods_cat_id()==goods_cat_type1){
                                child = childList.size();
                                childbean.setChecked(true);
                            }
                            childList.add(childbean);
                        }
                    }
                }
            }
            childs.put(i+1, childList);
        }
        // When nothing restored matches, the placeholder group is shown checked.
        if(group ==-1&&child ==-1){
            groups.get(0).setCHeck(true);
        }
        // A new adapter is built on each load rather than the old one being updated.
        adapter = new FliterAdapter(getContext(), groups, childs);
        elvFilter.setAdapter(adapter);
        // Expands the group that holds the restored category, so its checked child is visible.
        if(listexpand>0 && childs.get(listexpand).size()>0){
            elvFilter.expandGroup(listexpand);
        }
    }

    @OnClick({R.id.tv_filter_clear, R.id.tv_filter_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_clear:
                try {
                    // Any exception during the reset is printed, and the remaining reset steps are
                    // skipped. Group 0 ("全部分类") has no child list to uncheck.
                    if(group >0){
                        groups.get(group).setCHeck(false);
                    }
                    if(group >0&&child !=-1){
                        childs.get(group).get(child).setChecked(false);
                    }
                    // Resets the fields, clears the score inputs and stored ids, then checks the
                    // placeholder, so the next onResume also starts from all categories.
                    group = -1;
                    child = -1;
                    goods_cat_type = -1;
                    goods_cat_type1 = -1;
                    etFilterScoreMax.setText("");
                    etFilterScoreMin.setText("");
                    SharedPrefsUtil.putValue(getContext(), "lazyshop", "goods_cat_type", -1);
                    SharedPrefsUtil.putValue(getContext(), "lazyshop", "goods_cat_type1", -1);
                    groups.get(0).setCHeck(true);
                    adapter.setGroupArray(groups);
                    adapter.setChildArray(childs);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_filter_down:
                // Confirm stores the current choice again, so it survives the next onResume.
                SharedPrefsUtil.putValue(getContext(), "lazyshop", "goods_cat_type", goods_cat_type);
                SharedPrefsUtil.putValue(getContext(), "lazyshop", "goods_cat_type1", goods_cat_type1);
                FilterBean bean = new FilterBean();
                bean.setCat_type(type);
                // Blank or whitespace-only inputs are sent as "", and other inputs are trimmed.
                // The values stay strings and are not checked as numbers.
                if(!TextUtils.isEmpty(etFilterScoreMax.getText().toString().trim())){
                    bean.setMaxScore(etFilterScoreMax.getText().toString().trim());
                }else{
                    bean.setMaxScore("");
                }
                if(!TextUtils.isEmpty(etFilterScoreMin.getText().toString().trim())){
                    bean.setMinScore(etFilterScoreMin.getText().toString().trim());
                }else {
                    bean.setMinScore("");
                }
                // Only goods_cat_type1 is sent. It holds the top category's id when "全部" was
                // chosen and -1 for all categories.
                bean.setGoods_cat_id(goods_cat_type1);
                // Receivers subscribe to the default EventBus and tell this event apart by its
                // "filter" tag.
                EventBus.getDefault().post(new EventBean<FilterBean>("filter", bean));
                break;
        }
    }
}
