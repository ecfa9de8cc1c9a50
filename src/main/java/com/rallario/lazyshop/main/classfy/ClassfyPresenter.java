/*
 * Presenter for the category screen, adding nothing to BasePresenterImpl.
 */
package com.rallario.lazyshop.main.classfy;

import com.rallario.core.mvp.BasePresenterImpl;

public class ClassfyPresenter extends BasePresenterImpl<ClassfyModel, ClassfyContract.View> implements ClassfyContract.Presenter{
}
