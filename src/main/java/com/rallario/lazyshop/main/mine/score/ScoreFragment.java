/*
 * Shows the member's level, growth value and notice, plus three tabbed score-history lists. On
 * setup it requests growth detail for page 1 and hands the presenter to the pager adapter, which
 * requests list pages itself. List results come back through onFetchDataSuccess and are routed by
 * the adapter, and growth detail comes back through onGrowthDetailResult. Clicks open an
 * instruction screen or, once logged in, replace the container with the check-in fragment.
 */
package com.rallario.lazyshop.main.mine.score;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GrowthBean;
import com.rallario.lazyshop.bean.ScoreBean;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.mine.checkin.CheckInFragment;
import com.rallario.lazyshop.main.mine.setting.law.InstructionActivity;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的积分
 * <p>
 */

public class ScoreFragment extends BaseFragment<ScoreContract.View, ScorePresenter> implements ScoreContract.View {
    @BindView(R.id.member_level)
    TextView mMemLevel;
    @BindView(R.id.member_score)
    TextView mMemScore;
    @BindView(R.id.mem_icon_1)
    ImageView mMemIcon1;
    @BindView(R.id.mem_icon_2)
    ImageView mMemIcon2;
    @BindView(R.id.mem_icon_3)
    ImageView mMemIcon3;
    @BindView(R.id.continues_label)
    TextView mContinuesLabel;
    @BindView(R.id.go_to_check_in)
    TextView mGotoCheckIn;
    @BindView(R.id.score_pager)
    ViewPager mScorePager;
    @BindView(R.id.score_tab)
    TabLayout mScoreTab;
    /**
     * Created in initFragment before any list page is requested, since list requests are made
     * through it.
     */
    private ScorePagerAdapter mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_score;
    }

    @Override
    protected void initFragment() {
        // 初始化标题
        ((TextView) getActivity().findViewById(R.id.title_bar_text)).setText("我的积分");
        ((TextView) getActivity().findViewById(R.id.title_bar_info)).setText("积分说明");
        ((TextView) getActivity().findViewById(R.id.title_bar_info)).setVisibility(View.VISIBLE);
        // 获取成长值明细
        Map<String, String> params = new HashMap<>();
        params.put("token", Util.getToken(getContext()));
        params.put("page", "1");
        mPresenter.getGrowthDetail(params);
        // 列表适配器
        mPagerAdapter = new ScorePagerAdapter(getContext(), mPresenter);
        mScorePager.setAdapter(mPagerAdapter);
        // setupWithViewPager must create the tabs first, because refreshTabView walks those tab
        // views to set backgrounds and click handlers.
        mScoreTab.setupWithViewPager(mScorePager);
        mPagerAdapter.refreshTabView(mScoreTab);

        // Default icon levels 0, 1, 2 match what onGrowthDetailResult sets for level 0 or a null
        // result, so the icons look the same before the reply arrives.
        mMemIcon1.getDrawable().setLevel(0);
        mMemIcon2.getDrawable().setLevel(1);
        mMemIcon3.getDrawable().setLevel(2);
    }

    @Override
    public void onFetchDataSuccess(ScoreBean data, Map<String, String> params) {
        mPagerAdapter.setData(data, params);
    }

    @Override
    public void onFetchDataFailed(int errorCode, String errorMsg) {
        ToastUtl.showShortToast("获取积分数据失败");
    }

    @Override
    public void onGrowthDetailResult(GrowthBean data) {
        // 设置会员等级
        int levelIndex = (data != null ? data.getLevel() : 0) + 1;
        if (levelIndex > 0 && levelIndex < 6) {
            mMemLevel.setText(getResources().getStringArray(R.array.mem_level_title)[levelIndex - 1]);
            mMemIcon1.getDrawable().setLevel(levelIndex - 1);
            mMemIcon2.getDrawable().setLevel(levelIndex);
            mMemIcon3.getDrawable().setLevel(levelIndex + 1);
        }
        // An empty or missing notice hides the label instead of showing blank text.
        String notice = data == null ? "" : data.getNotice();
        if (TextUtils.isEmpty(notice)) {
            mContinuesLabel.setVisibility(View.GONE);
        } else {
            mContinuesLabel.setVisibility(View.VISIBLE);
            mContinuesLabel.setText(notice);
        }
        // Growth falls back to 0 when the request failed and data is null.
        mMemScore.setText("成长值：" + (data == null ? 0 : data.getGrowth()));
    }

    @OnClick({R.id.title_bar_info, R.id.go_to_check_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_info:
                Intent intent = new Intent(getActivity(), InstructionActivity.class);
                intent.putExtra("type", 18);
                getContext().startActivity(intent);
                break;
            case R.id.go_to_check_in:
                loadFragment(new CheckInFragment(), true);
                break;
        }
    }

    /**
     * When checkLogin is set and the user is not logged in, the login screen opens and the
     * fragment is not shown; otherwise it replaces the container and is added to the back stack so
     * Back returns here.
     */
    private void loadFragment(Fragment fragment, boolean checkLogin) {
        if (checkLogin) {
            if (!Util.isLogin(getContext())) {
                startLoginForResult();
            } else {
                getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
            }
        } else {
            getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        }
    }

    private void startLoginForResult() {
        Bundle bundle = new Bundle();
        bundle.putString("login_from", "mine_login");
        loadActivity(LoginActivity.class, bundle);
    }

    /**
     * A non-null bundle is nested under the extra key "bundle" rather than merged into the
     * intent's own extras.
     */
    private void loadActivity(Class className, Bundle bundle) {
        Intent intent = new Intent(getActivity(), className);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        getActivity().startActivity(intent);
    }
}
