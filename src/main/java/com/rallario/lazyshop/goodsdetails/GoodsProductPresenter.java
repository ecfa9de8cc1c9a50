/*
 * Implements the goods-detail presenter by sending three HTTP requests through the shared
 * HttpManager: goods details, goods attributes and goods SKUs. Each request pairs a response
 * handler with an observable provider. The handler forwards the parsed bean or list to the
 * matching view success method, or the failure message to the error method. The provider fills the
 * request parameter map and picks the HttpService call. The view must be attached when a method is
 * called, since mView.getContext() is read at once, and the callbacks read mView again when the
 * response arrives.
 */
package com.rallario.lazyshop.goodsdetails;

import android.text.TextUtils;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.GoodsAttrBean;
import com.rallario.lazyshop.bean.GoodsDetailsBean;
import com.rallario.lazyshop.bean.SkuBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class GoodsProductPresenter  extends BasePresenterImpl< GoodsProductModel, GoodsProductContract.View > implements GoodsProductContract.Presenter {
    @Override
    public void getGoodsDetails(final String type, final int goods_id, final int activity_flash_id, final int activity_bargain_id, final int activity_group_id) {
        // The two flags and the 6 pass unchanged to HttpManager; all three requests use the same
        // values.
        HttpManager.getInstance().doHttpDeal( mView.getContext() ,
                true  ,
                false ,
                6 ,
                new HttpResponseProvider<GoodsDetailsBean>() {
                    @Override
                    public void onResponse(GoodsDetailsBean goodsDetailsBeans) {
                        // Receives the parsed GoodsDetailsBean; on failure the view gets only the
                        // message string.
                        mView.getGoodsDetailsSuccess( goodsDetailsBeans );
                    }

                    @Override
                    public void onFailure(String msg, int errType) {
                        mView.getGoodsDetailsError(msg);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map data) {
                        // Parameters are added only when meaningful: ids must be positive, and
                        // activity is sent only for a non-empty type other than normal. For
                        // example, type "flash", goods_id 12 and activity_flash_id 3 with the
                        // other ids at 0 yield goods_id=12, activity=flash and
                        // activity_flash_id=3, all as strings.
                        if(goods_id > 0 ) data.put("goods_id", goods_id + "");
                        if(!TextUtils.isEmpty(type) && !type.equals(GoodsProductCommon.PRODUCT_TYPE_NORMAL)) data.put("activity", type);
                        //限时购id
                        if(activity_flash_id > 0 ) data.put("activity_flash_id", activity_flash_id + "");
                        //砍价id
                        if(activity_bargain_id > 0 ) data.put("activity_bargain_id", activity_bargain_id + "");
                        //拼团id
                        if(activity_group_id > 0 ) data.put("activity_group_id", activity_group_id + "");

                        return httpService.getGoodsDetails( data  );
                    }
                }

        );
    }

    @Override
    public void getGoodsAttr(final int goods_id) {
        HttpManager.getInstance().doHttpDeal(  mView.getContext() ,
                            true       ,
                            false      , 6,
                            new HttpResponseProvider<ArrayList< GoodsAttrBean >>() {
                                @Override
                                public void onResponse(ArrayList< GoodsAttrBean > dataBeans) {
                                    mView.getGoodsAttrSuccess( dataBeans );
                                }

                                @Override
                                public void onFailure(String msg, int errType) {
                                    mView.getGoodsAttrError(msg);
                                }
                            },
                            new ObservableProvider<HttpService>() {
                                @Override
                                public Observable getObservable(HttpService httpService, Map data) {
                                    // goods_id is sent as a string and only when positive; with 0,
                                    // the request goes out with no goods_id at all.
                                    if(goods_id > 0 ) data.put("goods_id", goods_id + "");
                                    return httpService.getGoodsAttr( data );
                                }
                            }
        );
    }

    @Override
    public void getGoodsSku(final int goods_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext() ,
                true  ,
                false ,
                6 ,
                new HttpResponseProvider<ArrayList< SkuBean >>() {
                    @Override
                    public void onResponse(ArrayList< SkuBean > dataBeans) {
                        mView.getGoodsSkuSuccess( dataBeans );
                    }

                    @Override
                    public void onFailure(String msg, int errType) {
                        mView.getGoodsSkuError(msg);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map data) {
                        // Same goods_id rule as getGoodsAttr, after which the SKU endpoint is
                        // called with the map.
                        if(goods_id  > 0 ) data.put("goods_id", goods_id + "");
                        return httpService.getGoodsSku(  data  );
                    }
                }

        );
    }
}
