/*
 * Search presenter that adds nothing beyond its base presenter class.
 */
package com.rallario.lazyshop.search;

import com.rallario.core.mvp.BasePresenterImpl;

public class SearchPresenter extends BasePresenterImpl<SearchModel,SearchContract.View> implements SearchContract.Presenter {
}
