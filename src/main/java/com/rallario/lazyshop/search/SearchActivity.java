/*
 * Search screen that shows saved search history, lets the user type a query, stores each submitted
 * query, and then either hands the query back to a calling list screen over EventBus or opens the
 * goods list with it. initActivity loads history from the database, reads the caller's type flag
 * and builds the history list. onViewClicked and onItemClick then both use that flag to pick where
 * the query goes. Both submit paths finish this activity after handing off the query.
 */
package com.rallario.lazyshop.search;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.SearchHistoryBean;
import com.rallario.lazyshop.db.SearchListDao;
import com.rallario.lazyshop.goodslist.GoodsListActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchActivity extends BaseActivity<SearchContract.View, SearchPresenter> implements SearchContract.View,SearchAdapter.OnItemClick {
    @BindView(R.id.image_left)
    ImageView imageLeft;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.home_search_edit)
    LinearLayout homeSearchEdit;
    @BindView(R.id.home_message_list)
    TextView homeMessageList;
    @BindView(R.id.linear_search_history)
    LinearLayout linearSearchHistory;
    @BindView(R.id.cecycler_search_list)
    RecyclerView cecyclerSearchList;
    @BindView(R.id.toprela)
    RelativeLayout toprela;
    @BindView(R.id.linear_search_clearhistory)
    LinearLayout linearSearchClearhistory;
    @BindView(R.id.linear_search_history_no)
    LinearLayout linearSearchHistoryNo;
    /**
     * Database access for search history; it is created in initActivity and used by every click
     * path that reads or changes history.
     */
    private SearchListDao dao;
    /**
     * History rows loaded from the dao. The adapter is built over this list, and clearing history
     * reassigns the field from a fresh query.
     */
    private List<SearchHistoryBean> beanArrayList;
    private SearchAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ay_search;
    }

    /**
     * Caller-supplied mode. "from_list" sends results back over EventBus; anything else, including
     * the "" fallback, opens a new goods list.
     */
    private String type;
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        dao = new SearchListDao(this);
        beanArrayList = dao.queryForAll();
        try {
            // Reads the "type" string from the "bundle" extra. If the extra is absent, the chained
            // call throws and the catch falls back to an empty string.
            type = getIntent().getBundleExtra("bundle").getString("type");
        } catch (Exception e) {
            e.printStackTrace();
            type = "";
        }
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, text made only of spaces hides the clear icon, the same as
                // empty text.
                if ("".equals(s.toString().trim())) {
                    ivSearchClear.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                }

            }
        });
        // Shows the history panel when at least one row exists and the empty-history panel
        // otherwise; the clear-history branch repeats this check.
        if (beanArrayList.size()>0){linearSearchHistory.setVisibility(View.VISIBLE);linearSearchHistoryNo.setVisibility(View.GONE);}else{linearSearchHistory.setVisibility(View.GONE);linearSearchHistoryNo.setVisibility(View.VISIBLE);}
        adapter = new SearchAdapter(this,beanArrayList,this);
        cecyclerSearchList.setLayoutManager(new LinearLayoutManager(this));
        cecyclerSearchList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        cecyclerSearchList.setAdapter(adapter);
    }


    @OnClick({R.id.image_left, R.id.iv_search_clear, R.id.home_message_list,R.id.linear_search_clearhistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.iv_search_clear:
                etSearchContent.setText("");
                break;
            case R.id.home_message_list:
                // Blank or whitespace-only input does nothing and leaves the screen open.
                if (!TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                    SearchHistoryBean bean = new SearchHistoryBean();
                    bean.setSearch_name(etSearchContent.getText().toString().trim());
                    // The query is stored before navigating, so it appears in history the next
                    // time this screen opens.
                    dao.add(bean);
                    if (!TextUtils.isEmpty(type)&& "from_list".equals(type)) {
                        EventBus.getDefault().post(new EventBean("from_list",etSearchContent.getText().toString().trim()));
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", etSearchContent.getText().toString().trim());
                        loadActivity(GoodsListActivity.class, bundle);
                    }

                    // Closes the search screen after either hand-off.
                    finish();
                }
                break;
            case R.id.linear_search_clearhistory:
                // The panels are only updated when the dao reports success; on failure the view
                // stays as it was.
                boolean isDelete = dao.deleteAll();
                if (isDelete) {
                    // Re-querying instead of clearing locally means the panels reflect whatever
                    // the database holds after the delete.
                    beanArrayList = dao.queryForAll();
                    if (beanArrayList.size() > 0) {
                        linearSearchHistory.setVisibility(View.VISIBLE);
                        linearSearchHistoryNo.setVisibility(View.GONE);
                    } else {
                        linearSearchHistory.setVisibility(View.GONE);
                        linearSearchHistoryNo.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    @Override
    public void onItemClick(SearchHistoryBean bean) {
        if (!TextUtils.isEmpty(type)&& "from_list".equals(type)) {
            EventBus.getDefault().post(new EventBean("from_list",bean.getSearch_name()));
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getSearch_name());
            loadActivity(GoodsListActivity.class, bundle);
        }
        finish();
    }
}
