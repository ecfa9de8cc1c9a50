/*
 * Goods-detail MVP contract. The presenter starts three requests (details, attributes and SKUs),
 * the view has one success and one error callback for each, and each error callback carries a
 * message string. The model side declares no methods.
 */
package com.rallario.lazyshop.goodsdetails;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.GoodsAttrBean;
import com.rallario.lazyshop.bean.GoodsDetailsBean;
import com.rallario.lazyshop.bean.SkuBean;

import java.util.ArrayList;

public class GoodsProductContract {
    interface View extends BaseView {
        void getGoodsDetailsSuccess(GoodsDetailsBean dataBean);

        void getGoodsDetailsError(String msg);

        void getGoodsAttrSuccess(ArrayList< GoodsAttrBean > dataBeans);

        void getGoodsAttrError(String msg);


        void getGoodsSkuSuccess(ArrayList< SkuBean > dataBeans);

        void getGoodsSkuError(String msg);
    }



    interface Model {

    }



    interface Presenter extends BasePresenter<View> {
        /**
         * activityType is one of the product-type strings; the presenter leaves out any id that is
         * not positive.
         */
        void getGoodsDetails(String activityType, int goods_id, int activity_flash_id, int activity_bargain_id, int activity_group_id);

        void getGoodsAttr(int goods_id);

        void getGoodsSku(int goods_id);
    }
}
