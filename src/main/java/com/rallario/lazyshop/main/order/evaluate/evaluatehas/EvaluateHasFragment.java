/*
 * Lists the items that already have evaluations in a pull-to-refresh list with load-more paging. A
 * first page is requested on resume, on lazy load and on pull-down, each time with is_comment 1
 * and page 1, while pulling up requests the page held in page. The presenter answers through the
 * four View callbacks, which replace or extend the list shared with the adapter and end the
 * matching refresh or load-more animation.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluatehas;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.EvaluateBean;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;

import java.util.ArrayList;

public class EvaluateHasFragment extends BaseFragment<EvaluateHasContract.View, EvaluateHasPresenter>
        implements  EvaluateHasContract.View
{

    @BindView(R.id.recycler_evaluate_list)
    MyRecyclerView recyclerEvaluateList;
    @BindView(R.id.xrefreshview_evaluate)
    XRefreshView xrefreshviewEvaluate;

    private OrderDecoration decoration;

    private EvaluateHasAdapter adapter;

    private ArrayList<EvaluateBean> beans;

    /**
     * Next page to request on load more; it starts at 0 and is set to 2 only after a first page
     * that holds items.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_evaluate;
    }

    @Override
    protected void initFragment() {
        decoration = new OrderDecoration(getContext(), 1);
        recyclerEvaluateList.addItemDecoration(decoration);
        recyclerEvaluateList.setRvForListview();

        xrefreshviewEvaluate.setAutoRefresh(false);
        xrefreshviewEvaluate.setPullLoadEnable(true);
        xrefreshviewEvaluate.setPinnedTime(1000);
        xrefreshviewEvaluate.setAutoLoadMore(false);

        beans = new ArrayList<>();
        adapter = new EvaluateHasAdapter(getContext(), beans);
        recyclerEvaluateList.setAdapter(adapter);

        xrefreshviewEvaluate.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                mPresenter.getEvaluateHasList(Util.getToken(getContext()), 1, 1);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                mPresenter.loadMore(Util.getToken(getContext()), 1, page);
            }
        });

        xrefreshviewEvaluate.setCustomFooterView(new CustomerFooter(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getEvaluateHasList(Util.getToken(getContext()), 1, 1);
    }

    @Override
    public void onLoadSuccess(ArrayList<EvaluateBean> evaluateBeans) {
        // A first page with items sets the next page to 2, so the next load more asks for page 2;
        // an empty first page leaves page as it was.
        if (evaluateBeans.size() > 0) {
            page = 2;
        }
        // The fragment and adapter now share this list, so onLoadMoreSuccess appends into it.
        beans = evaluateBeans;
        adapter.setBeans(evaluateBeans);
        adapter.notifyDataSetChanged();

        // Ends the pull-down header; a failed request ends it in onLoadFailed.
        xrefreshviewEvaluate.stopRefresh();
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<EvaluateBean> evaluateBeans) {
        // page advances only when items arrive: after page 2 returns items page becomes 3, while
        // an empty result keeps it at 2, so the next pull asks for the same page again.
        if (evaluateBeans.size() > 0)
            page++;
        beans.addAll(evaluateBeans);
        adapter.setBeans(beans);
        adapter.notifyDataSetChanged();

        xrefreshviewEvaluate.stopLoadMore();
    }

    @Override
    public void onLoadFailed(String errMsg, int errCode) {
        xrefreshviewEvaluate.stopRefresh();
        ToastUtl.showShortToast(errMsg);
    }

    @Override
    public void onLoadMoreFailed(String errMsg, int errCode) {
        xrefreshviewEvaluate.stopLoadMore();
        ToastUtl.showShortToast(errMsg);
    }

    @Override
    public void onlazyLoad() {
        super.onlazyLoad();
        mPresenter.getEvaluateHasList(Util.getToken(getContext()), 1, 1);
    }
}
