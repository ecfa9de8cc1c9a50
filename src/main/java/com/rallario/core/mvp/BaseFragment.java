/*
 * Base fragment that ties a presenter to its view. onCreateView inflates the layout and hooks an
 * optional back button to pop the back stack. onActivityCreated creates and attaches the
 * presenter, registers with EventUtil and binds ButterKnife views, then calls initFragment.
 * onDestroy undoes these steps, and lazyLoad gives subclasses one deferred load.
 */
package com.rallario.core.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallario.core.R;
import com.rallario.core.utils.CommonUtils;
import com.rallario.core.utils.EventUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import de.greenrobot.event.Subscribe;

/**
 * @Descrition 基础Fragment
 */
public abstract class BaseFragment<V extends BaseView,T extends BasePresenter<V>> extends RxFragment implements BaseView {

    protected View            layoutView;
    protected T               mPresenter;
    protected Unbinder        unbinder;
    private   boolean         isLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the overridden getContext, which returns the host activity, with no
        // parent; a layout without a title_bar_back_btn view simply gets no back handler.
        layoutView = View.inflate(getContext(), getLayoutId(), null);
        if (layoutView != null) {
            View titleBarBackBtn = layoutView.findViewById(R.id.title_bar_back_btn);
            if (titleBarBackBtn != null) {
                titleBarBackBtn.setOnClickListener((v) -> getFragmentManager().popBackStack());
            }
        }
        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // CommonUtils.getInstance may yield null, in which case the fragment runs with no
        // presenter and the presenter calls below are skipped.
        mPresenter = CommonUtils.getInstance(this,1);
        if (mPresenter != null) {
            mPresenter.attachView((V)this);
            mPresenter.createModel();
        }
        EventUtil.register(this);
        // Views are bound here rather than in onCreateView, so bound fields are usable only from
        // initFragment onward, which runs last.
        unbinder = ButterKnife.bind(this,layoutView);
        initFragment();
    }

    protected abstract int getLayoutId();
    protected abstract void initFragment();

    @Override
    public Context getContext(){
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventUtil.unregister(this);
        unbinder.unbind();
    }

    /**
     * 懒加载
     */
    public final void lazyLoad() {
        // isLoad is never reset, so onlazyLoad runs at most once per fragment instance, however
        // often lazyLoad is called.
        if (!isLoad) {
            isLoad = true;
            onlazyLoad();
        }
    }

    public void onlazyLoad() {}

    @Subscribe
    public void onEventMainThread(Object event){}
}
