package com.rallario.lazyshop.main.order.evaluate;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.adapter.FragmentViewPagerAdapter;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.main.order.evaluate.evaluatehas.EvaluateHasFragment;
import com.rallario.lazyshop.main.order.evaluate.evaluateno.EvaluateNoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Review centre with two pages: goods still to review (0) and goods already reviewed (1). The
 * radio buttons, the fragments and the indicator share that index order; the adapter keeps tabs
 * and pages in step, and each page loads its own list.
 */
public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_evaluate_back)
    ImageView ivEvaluateBack;
    @BindView(R.id.rg_evaluate)
    RadioGroup rgEvaluate;
    @BindView(R.id.view_evaluate_line)
    View viewEvaluateLine;
    @BindView(R.id.vp_evaluate)
    ViewPager vpEvaluate;

    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ay_evaluate;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        fragments.add(new EvaluateNoFragment());
        fragments.add(new EvaluateHasFragment());
        // Opens on the first page, the goods still to review.
        new FragmentViewPagerAdapter(this, getSupportFragmentManager(), vpEvaluate, fragments, rgEvaluate, viewEvaluateLine, 0);
    }

    @OnClick(R.id.iv_evaluate_back)
    public void onViewClicked() {
        finish();
    }
}
