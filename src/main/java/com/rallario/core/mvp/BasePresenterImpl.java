/*
 * Default presenter that holds the view between attachView and detachView, and a model created by
 * CommonUtils.getInstance; loadActivity starts an activity from the view's context.
 */
package com.rallario.core.mvp;

import android.content.Intent;
import android.os.Bundle;

import com.rallario.core.utils.CommonUtils;

public class BasePresenterImpl<M,V extends BaseView> implements BasePresenter<V> {

    protected M mModel;
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void createModel(){
        mModel = CommonUtils.getInstance(this,0);
    }

    public M getModel(){
        return mModel;
    }
    /**
     * Only valid while a view is attached; a non-null bundle travels under the extra key "bundle",
     * and a null one adds no extra.
     */
    protected void loadActivity(Class clazz, Bundle bundle){
        Intent intent = new Intent(mView.getContext(),clazz);
        if(bundle!=null){
            intent.putExtra("bundle", bundle);
        }
        mView.getContext().startActivity(intent);
    }

}
