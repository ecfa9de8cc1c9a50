/*
 * Each method here turns one view request into one HTTP call through HttpManager.doHttpDeal. An
 * ObservableProvider fills the request map and picks the HttpService endpoint, and an
 * HttpResponseProvider hands the parsed bean, or the error message, to the matching view callback.
 * The methods share no state beyond the inherited mView, and none depends on another having run
 * first. Several methods add an id, a quantity or the token only when it is positive or non-empty,
 * so a zero or empty value drops that key from the request. Others, such as the flash, group and
 * bargain calls, add every field as given.
 */
package com.rallario.lazyshop.goodsdetails;

import android.text.TextUtils;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.BargainBean;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.GoodsAttrBean;
import com.rallario.lazyshop.bean.GoodsCouponBean;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.IsBargainBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.bean.SkuBean;
import com.rallario.lazyshop.bean.UserCouponBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

/**
 * Every method reads mView.getContext() when it is called, so the view must be attached before any
 * request starts. Only confirmFlashOrder checks mView for null inside its callbacks; the others
 * call mView directly when the response arrives.
 */
public class GoodsCouponPresenter extends BasePresenterImpl<GoodsCouponModel, GoodsCouponContract.View> implements GoodsCouponContract.Presenter {
    @Override
    public void getGoodsCouponList( int goods_cat_id,String token) {
        // The coupon list from the response goes to the view unchanged; an error reaches the view
        // as its message only, and the error code is dropped.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<GoodsCouponBean> >() {
            @Override
            public void onResponse( ArrayList<GoodsCouponBean>  object) {
                mView.getGoodsCouponListSuccess( object);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getGoodsCouponListError(errorMsg);
            }
        }, new ObservableProvider<HttpService >() {
            @Override
            public Observable getObservable( HttpService  httpService, Map map) {
                // A category id of 0 or below is left out of the request. An id of 12 is sent as
                // the string "12".
                if (goods_cat_id>0)
                    map.put("goods_cat_id",""+goods_cat_id);
                if (!TextUtils.isEmpty(token))
                    map.put("token",token);
              return   httpService.getGoodsCouponList(map);
            }
        });
    }
    /**
     * This uses the same endpoint and the same parameter rules as getGoodsCouponList. It differs
     * only in the view callbacks it reports to, so the view can handle the two lists separately.
     */
    @Override
    public void getGoodsCouponListOther( int goods_cat_id,String token) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<GoodsCouponBean> >() {
            @Override
            public void onResponse( ArrayList<GoodsCouponBean>  object) {
                mView.getGoodsCouponListOtherSuccess( object);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getGoodsCouponListOtherError(errorMsg);
            }
        }, new ObservableProvider<HttpService >() {
            @Override
            public Observable getObservable( HttpService  httpService, Map map) {
                if (goods_cat_id>0)
                    map.put("goods_cat_id",""+goods_cat_id);
                if (!TextUtils.isEmpty(token))
                    map.put("token",token);
              return   httpService.getGoodsCouponList(map);
            }
        });
    }
    @Override
    public void getGoodsCoupon( int coupon_id,String token) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<UserCouponBean>(){
            @Override
            public void onResponse(UserCouponBean object) {
                mView.getGoodsCouponSuccess(object);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getGoodsCouponError(errorMsg);
            }
        }, new ObservableProvider<HttpService >() {
            @Override
            public Observable getObservable( HttpService  httpService, Map map) {
                // If coupon_id is 0 or below, no coupon id is sent, and the request reaches
                // getGoodsCoupon with at most the token.
                if (coupon_id>0)
                    map.put("coupon_id",""+coupon_id);
                if (!TextUtils.isEmpty(token))
                    map.put("token",token);
              return   httpService.getGoodsCoupon(map);
            }
        });
    }
    /**
     * This builds a single-item order confirmation from one goods id, SKU and quantity, and the
     * view gets a ConfirmOrderBean or an error message.
     */
    @Override
    public void confirmOneOrder(String token,int confirm_order_from,int[] goods_cart_id,int  goods_id,int goods_sku_id,int quantity) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ConfirmOrderBean>(){
            @Override
            public void onResponse(ConfirmOrderBean bean) {
                mView.confirmOneOrderSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.confirmOneOrderError(errorMsg);
            }
        }, new ObservableProvider<HttpService >() {
            @Override
            public Observable getObservable( HttpService  httpService, Map map) {
                if (goods_id>0)
                    map.put("goods_id",""+goods_id);
                if (!TextUtils.isEmpty(token))
                    map.put("token",token);
                // Unlike the other fields, confirm_order_from is always sent, even when it is 0.
                map.put("confirm_order_from",""+confirm_order_from);
                if (goods_sku_id>0)
                    map.put("goods_sku_id",""+goods_sku_id);
                if (quantity>0)
                    map.put("quantity",""+quantity);
              return   httpService.confirmOneOrder(map);
            }
        });
    }
    /**
     * On failure the error code goes to the view along with the message, so the view can react to
     * specific server codes.
     */
    @Override
    public void addGoodsToCart(String token, int goods_id, int goods_sku_id, int quantity) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<Bean>() {
            @Override
            public void onResponse(Bean bean) {
                mView.addGoodsToCartSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.addGoodsToCartError(errorMsg,errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                if (!TextUtils.isEmpty(token))
                    map.put("token", token);
                if (goods_id > 0)
                    map.put("goods_id", "" + goods_id);
                if (goods_sku_id > 0)
                    map.put("goods_sku_id", "" + goods_sku_id);
                // Quantity is always sent here, even when it is 0 or negative, unlike
                // confirmOneOrder and confirmScoreOrder, which leave it out in that case.
                map.put("quantity", ""+quantity);
                return httpService.addGoodsToCart(map);
            }
        });
    }
    /**
     * The result goes through the general confirmOrderSuccess and confirmOrderError callbacks,
     * tagged "flash", so the view can tell which order type it is handling.
     */
    @Override
    public void confirmFlashOrder(String token, int activity_flash_id, final int quantity    ) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ConfirmOrderBean>(){
            @Override
            public void onResponse(ConfirmOrderBean bean) {
                // If the view has been detached (mView is null) when the response arrives, the
                // result is dropped rather than delivered.
                if (mView!=null){
                    mView.confirmOrderSuccess("flash",bean);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (mView!=null){
                    mView.confirmOrderError("flash",errorCode,errorMsg);
                }
            }
        }, new ObservableProvider<HttpService >() {
            @Override
            public Observable getObservable( HttpService  httpService, Map map) {
                // The token and both numbers are added without checks, so an empty token or a zero
                // id is still sent.
                map.put("token",token);
                map.put("activity_flash_id",""+activity_flash_id);
                map.put("quantity",""+quantity);
              return   httpService.confirmFlashOrder(map);
            }
        });
    }
    @Override
    public void confirmGroupOrder(String token, int activity_group_id, int quantity) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ConfirmOrderBean>(){
            @Override
            public void onResponse(ConfirmOrderBean bean) {
                mView.confirmGroupOrderSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.confirmGroupOrderError(errorMsg,errorCode);
            }
        }, new ObservableProvider<HttpService >() {
            @Override
            public Observable getObservable( HttpService  httpService, Map map) {
                map.put("token",token);
                map.put("activity_group_id",""+activity_group_id);
                map.put("quantity",""+quantity);
              return   httpService.confirmGroupOrder(map);
            }
        });
    }
    /**
     * The result is reported through the add-to-cart callbacks, so the view handles a confirmed
     * bargain order the same way as a successful cart add. The response is parsed only as a plain
     * Bean.
     */
    @Override
    public void confirmBargainOrder(String token, int activity_bargain_id, int bargain_open_id, int quantity) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<Bean>(){
            @Override
            public void onResponse(Bean object) {
                mView.addGoodsToCartSuccess(object);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.addGoodsToCartError(errorMsg,errorCode);
            }
        }, new ObservableProvider<HttpService >() {
            @Override
            public Observable getObservable( HttpService  httpService, Map map) {
                map.put("token",token);
                map.put("activity_bargain_id",""+activity_bargain_id);
                map.put("bargain_open_id",""+bargain_open_id);
                map.put("quantity",""+quantity);
              return   httpService.confirmBargainOrder(map);
            }
        });
    }

    /**
     * goods_sku_id is captured and passed back with the success result, so the view knows which
     * SKU the confirmation belongs to without keeping its own copy.
     */
    @Override
    public void confirmScoreOrder(String   token,int goods_id, int goods_sku_id, int quantity) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ConfirmOrderBean>() {
            @Override
            public void onResponse(ConfirmOrderBean object) {
                mView.confirmScoreOrderSuccess(object,goods_sku_id);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.confirmScoreOrderFailed(errorMsg,errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                if (goods_id > 0)
                    map.put("goods_id", "" + goods_id);
                if (!TextUtils.isEmpty(token))
                    map.put("token", token);
                if (goods_sku_id > 0)
                    map.put("goods_sku_id", "" + goods_sku_id);
                if (quantity > 0)
                    map.put("quantity", "" + quantity);
                return httpService.confirmScoreOrder(map);
            }
        });
    }

    /**
     * The server response is parsed as an IsBargainBean and handed to the view's isBargain
     * callback.
     */
    @Override
    public void isBargain(String token, int activity_bargain_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<IsBargainBean>() {
            @Override
            public void onResponse(IsBargainBean bean) {
                mView.isBargain(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.isBargainFailed(errorMsg,errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token",token);
                map.put("activity_bargain_id",""+activity_bargain_id);
                return httpService.isBargain(map);
            }
        });
    }

    /**
     * This uses the same response type as isBargain, IsBargainBean, but calls the group endpoint
     * with activity_group_id.
     */
    @Override
    public void isGroup(String token, int activity_group_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<IsBargainBean>() {
            @Override
            public void onResponse(IsBargainBean bean) {
                mView.isGroup(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.isGroupFailed(errorMsg,errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token",token);
                map.put("activity_group_id",""+activity_group_id);
                return httpService.isGroup(map);
            }
        });
    }

    /**
     * Both fields are sent unconditionally, and the view gets a BargainBean on success.
     */
    @Override
    public void startBargain(String token, int activity_bargain_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<BargainBean>() {
            @Override
            public void onResponse(BargainBean bean) {
                mView.startBargainSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.startBargainFailed(errorMsg,errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("activity_bargain_id",""+activity_bargain_id);
                map.put("token",token);
                return httpService.startBargain(map);
            }
        });
    }

    /**
     * The request map is left as HttpManager supplies it, with no fields added. The bean and type
     * arguments are never sent; they are held by the callback and returned to the view together
     * with the GroupShareBean from the server.
     */
    @Override
    public void getBargainTitle(ShareBean bean,String type) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<GroupShareBean>() {
            @Override
            public void onResponse(GroupShareBean object) {
                mView.getBargainSuccess(bean,object,type);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getBargainFailed(errorMsg,errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                return httpService.getBargainShareInfo(map);
            }
        });
    }
    /**
     * If goods_id is 0 or below, the attribute request is sent without a goods id.
     */
    @Override
    public void getGoodsAttr(int goods_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<GoodsAttrBean>>() {
            @Override
            public void onResponse(ArrayList<GoodsAttrBean>  object) {
                mView.getGoodsAttrSuccess(object);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getGoodsAttrError(errorMsg);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                if (goods_id>0)
                    map.put("goods_id",""+goods_id);
              return   httpService.getGoodsAttr(map);
            }
        });
    }
    /**
     * This uses the same goods_id rule as getGoodsAttr, but calls the SKU endpoint and returns a
     * list of SkuBean.
     */
    @Override
    public void getGoodsSku(int goods_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<SkuBean>>() {
            @Override
            public void onResponse(ArrayList<SkuBean>  object) {
                mView.getGoodsSkuSuccess(object);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getGoodsSkuError(errorMsg);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                if (goods_id>0)
                    map.put("goods_id",""+goods_id);
              return   httpService.getGoodsSku(map);
            }
        });
    }
}
