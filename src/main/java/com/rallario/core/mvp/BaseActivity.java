package com.rallario.core.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallario.core.R;
import com.rallario.core.utils.CommonUtils;
import com.rallario.core.utils.EventUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import de.greenrobot.event.Subscribe;

/**
 * @Descrition 基础Activity: sets the layout, binds views, builds the presenter from the second type
 * argument and registers the activity on EventBus, then hands over to initActivity.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity implements BaseView {

    protected P        mPresenter;
    protected Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Presenter creation can yield null, as in BaseFragment.
        mPresenter = CommonUtils.getInstance(this, 1);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
            mPresenter.createModel();
        }
        EventUtil.register(this);
        View titleBarBackBtn = findViewById(R.id.title_bar_back_btn);
        if (titleBarBackBtn != null) {
            // Set before initActivity, so a subclass may replace this handler.
            titleBarBackBtn.setOnClickListener((v) -> finish());
        }
        initActivity(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initActivity(Bundle savedInstanceState);

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 加载下一个Activity. The bundle, when given, goes under the extra "bundle".
     */
    protected void loadActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /**
     * Sets the title bar text; layouts without a view "title" are left as they are.
     */
    protected void setTitleRes(int resId) {
        TextView title = (TextView) findViewById(R.id.title);
        if (title != null) {
            title.setText(resId);
        }
    }

    protected void setTitleStr(String text) {
        TextView title = (TextView) findViewById(R.id.title);
        if (title != null) {
            title.setText(text);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventUtil.unregister(this);
        unbinder.unbind();
    }

    /**
     * Gives every activity a subscriber method; subclasses override it to handle events.
     */
    @Subscribe
    public void onEventMainThread(Object event) {}
}
