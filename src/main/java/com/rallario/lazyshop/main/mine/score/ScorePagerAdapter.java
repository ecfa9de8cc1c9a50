/*
 * Drives a three-tab pager of score history: all changes, score gained and score spent. Each
 * position has one list adapter, made in the constructor, and one pull-to-load-more page, made
 * lazily in instantiateItem and cached for reuse. Loading more sends a request through the
 * presenter with the next page number and the tab's change type; the fragment passes the reply to
 * setData, which maps it back to a tab from the same params, appends the rows and stops the
 * footer. refreshTabView keeps tab backgrounds in step with curPos.
 */
package com.rallario.lazyshop.main.mine.score;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.adapter.BaseRecyclerViewAdapter;
import com.rallario.core.utils.CollectionUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ScoreBean;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分分页适配器
 */
public class ScorePagerAdapter extends PagerAdapter {
    /**
     * Keyed by pager position 0 to 2; each adapter tracks the last page it appended.
     */
    private SparseArray<ScoreInfoAdapter> mAdapters = new SparseArray<>();
    /**
     * Filled by instantiateItem; a position has no entry until its page is first created.
     */
    private SparseArray<XRefreshView> mPages = new SparseArray<>();
    private Context mContext;
    /**
     * Index of the selected tab, changed only by the tab click handlers installed in
     * refreshTabView.
     */
    private int curPos = 0;
    private ScorePresenter mPresenter;

    public ScorePagerAdapter(Context context, ScorePresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
        this.mAdapters.put(0, new ScoreInfoAdapter(mContext, null));
        this.mAdapters.put(1, new ScoreInfoAdapter(mContext, null));
        this.mAdapters.put(2, new ScoreInfoAdapter(mContext, null));
    }

    public void setData(ScoreBean scoreBean, Map<String, String> params) {
        // Recovers the tab from the request: no change_type means position 0, "1" means 1,
        // anything else means 2, matching what getChangeType sends (position 2 sends "0").
        int position = params.get("change_type") == null ? 0 : "1".equals(params.get("change_type")) ? 1 : 2;
        ScoreInfoAdapter adapter = mAdapters.get(position);
        if (adapter == null) {
            return;
        }
        // A null or empty list appends nothing, since setDataList ignores it, but the footer is
        // still stopped below.
        if (scoreBean == null || CollectionUtils.isEmpty(scoreBean.getList())) {
            adapter.setDataList(scoreBean == null ? null : scoreBean.getList());
        } else {
            // A reply for the page already recorded is dropped without stopping the footer; e.g.
            // with adapter.page at 2, a second page-2 reply returns here, while a page-3 reply is
            // appended and recorded.
            int page = Integer.valueOf(params.get("page"));
            synchronized (this) {
                if (page == adapter.page) {
                    return;
                }
            }
            adapter.page = page;
            adapter.setDataList(scoreBean.getList());
        }

        final XRefreshView refreshView = mPages.get(position);
        if (refreshView != null) {
            refreshView.post(new Runnable() {
                @Override
                public void run() {
                    refreshView.stopLoadMore();
                }
            });
        }
    }

    public void refreshTabView(TabLayout tabLayout) {
        for (int i = 0; i < getCount(); i++) {
            View tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            // Each tab's drawable uses two levels per tab, even when selected and odd when not;
            // with curPos 1 the three tabs get levels 1, 2 and 5.
            tabView.getBackground().setLevel(i * 2 + (curPos != i ? 1 : 0));
            // Pages that are not selected have their load-more footer stopped.
            if (mPages.get(i) != null && curPos != i) {
                mPages.get(i).stopLoadMore();
            }
            final int pos = i;
            tabView.setOnClickListener(v -> {
                if (curPos == pos) {
                    return;
                }
                // A tab whose list has never loaded starts its first load when selected, provided
                // its page view exists.
                if (mAdapters.get(pos).page == 0 && null != mPages.get(pos)) {
                    mPages.get(pos).notifyLoadMore();
                }
                curPos = pos;
                // Re-running the method redraws every background and reinstalls the handlers
                // against the new curPos.
                refreshTabView(tabLayout);
            });
        }
    }

    public Integer getChangeType(int position) {
        // Maps position to the change_type sent with requests: position 0 sends none, 1 sends 1
        // and 2 sends 0.
        return position == 0 ? null : position == 1 ? 1 : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getResources().getString(R.string.score_list_all);
            case 1:
                return mContext.getResources().getString(R.string.score_list_in);
            case 2:
                return mContext.getResources().getString(R.string.score_list_out);
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ScoreInfoAdapter adapter = mAdapters.get(position);
        XRefreshView refreshView = mPages.get(position);
        // Each position's view is built and added to the container once, then returned from the
        // cache on later calls.
        if (refreshView == null) {
            refreshView = new XRefreshView(mContext);
            mPages.put(position, refreshView);
            refreshView.setAutoLoadMore(false);
            refreshView.setAutoRefresh(false);
            refreshView.setPullLoadEnable(true);
            refreshView.setPullRefreshEnable(false);
            refreshView.setMoveHeadWhenDisablePullRefresh(true);
            refreshView.setCustomFooterView(new CustomerFooter(mContext));
            refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
                @Override
                public void onRefresh(boolean isPullDown) {

                }

                @Override
                public void onLoadMore(boolean isSilence) {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", Util.getToken(mContext));
                    // Reads the adapter's page at call time; e.g. after page 2 has loaded, the
                    // next request asks for page 3.
                    int page = mAdapters.get(position).page;
                    params.put("page", (page + 1) + "");
                    // The all tab omits change_type, since getChangeType gives null for position
                    // 0.
                    if (position != 0) {
                        params.put("change_type", getChangeType(position) + "");
                    }
                    mPresenter.fetchData(params);
                }
            });

            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);

            refreshView.addView(recyclerView);
            refreshView.setTag(position);
            container.addView(refreshView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            adapter.refreshView = refreshView;
            // A page with no loaded data begins its first load as soon as it is created.
            if (adapter.page == 0) {
                refreshView.notifyLoadMore();
            }
        }
        return refreshView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public static final class ScoreInfoAdapter extends BaseRecyclerViewAdapter<ScoreBean.ScoreItem, ScoreInfoHolder> {
        /**
         * Last page appended; 0 means nothing has loaded yet.
         */
        int page = 0;
        XRefreshView refreshView;

        public ScoreInfoAdapter(Context context, List<ScoreBean.ScoreItem> dataList) {
            super(context, dataList);
        }

        @Override
        public void setDataList(List<ScoreBean.ScoreItem> dataList) {
            // Rows are only appended here: the current rows are copied, the new rows added after
            // them, and a null or empty list leaves the current rows unchanged, so this override
            // never clears the list.
            if (!CollectionUtils.isEmpty(dataList)) {
                List<ScoreBean.ScoreItem> list = new ArrayList<>();
                if (!CollectionUtils.isEmpty(getDataList())) {
                    list.addAll(getDataList());
                }
                list.addAll(dataList);
                super.setDataList(list);
            }
        }

        @Override
        protected ScoreInfoHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.mine_score_info_item, parent, false);
            return new ScoreInfoHolder(view);
        }

        @Override
        protected void onBindViewHolder(ScoreInfoHolder holder, ScoreBean.ScoreItem data, int position) {
            holder.mReasonView.setText(data.getReason());
            holder.mTimeView.setText(data.getTime());
            // change_type 1 shows a plus sign and any other value a minus; e.g. type 1 with a
            // change of 5 shows "+5".
            String change = (data.getChange_type() == 1 ? "+" : "-") + data.getChange_score();
            holder.mChangeView.setText(change);
        }
    }

    public static final class ScoreInfoHolder extends RecyclerView.ViewHolder {
        TextView mTimeView, mReasonView;
        TextView mChangeView;

        public ScoreInfoHolder(View itemView) {
            super(itemView);
            mReasonView = (TextView) itemView.findViewById(R.id.score_reason);
            mTimeView = (TextView) itemView.findViewById(R.id.score_time);
            mChangeView = (TextView) itemView.findViewById(R.id.score_change);
        }
    }
}
