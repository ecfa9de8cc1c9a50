/*
 * Presenter lifecycle contract: attach a view, detach it, and create the model.
 */
package com.rallario.core.mvp;

/**
 * @Descrition 基础数据接口
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();

    void createModel();
}
