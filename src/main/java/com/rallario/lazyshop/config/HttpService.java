/*
 * Declares the Retrofit contract for the shop backend's REST API: accounts, addresses, goods,
 * cart, coupons, bargain, group and flash-sale activities, orders, payment, messages and shops.
 * Retrofit builds an implementation of this interface at runtime, and each relative path resolves
 * against the base URL that instance was configured with. Every method returns an rx Observable of
 * BaseResultResponse, and its type argument names the payload class the response converter must
 * build. Callers pass request parameters as a String-to-String map. Most methods bind that map
 * with @QueryMap, so even POST requests carry their parameters in the URL query string and send no
 * body; three form-encoded methods and one multipart upload are the exceptions.
 */
package com.rallario.lazyshop.config;

import com.rallario.core.http.response.BaseResultResponse;
import com.rallario.lazyshop.bean.ActivityBean;
import com.rallario.lazyshop.bean.AddEditReturnBean;
import com.rallario.lazyshop.bean.AddListBean;
import com.rallario.lazyshop.bean.AliPayBean;
import com.rallario.lazyshop.bean.ArrivalPayBean;
import com.rallario.lazyshop.bean.BackBean;
import com.rallario.lazyshop.bean.BargainBean;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.CartBean;
import com.rallario.lazyshop.bean.CheckInBean;
import com.rallario.lazyshop.bean.CheckInResultBean;
import com.rallario.lazyshop.bean.CityBean;
import com.rallario.lazyshop.bean.ClassfyBean;
import com.rallario.lazyshop.bean.CommentBean;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.DeviceIDBean;
import com.rallario.lazyshop.bean.DiscoutBean;
import com.rallario.lazyshop.bean.DistrictBean;
import com.rallario.lazyshop.bean.EmailBean;
import com.rallario.lazyshop.bean.EvaluateBean;
import com.rallario.lazyshop.bean.EvaluateDetailBean;
import com.rallario.lazyshop.bean.FaceBackBean;
import com.rallario.lazyshop.bean.GoodsAttrBean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.GoodsCommentsBean;
import com.rallario.lazyshop.bean.GoodsCouponBean;
import com.rallario.lazyshop.bean.GoodsDetailBean;
import com.rallario.lazyshop.bean.GoodsDetailsBean;
import com.rallario.lazyshop.bean.GoodsIndexBean;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.GrowthBean;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.bean.InstructionBean;
import com.rallario.lazyshop.bean.IsBargainBean;
import com.rallario.lazyshop.bean.IsSetPassBean;
import com.rallario.lazyshop.bean.LoginBean;
import com.rallario.lazyshop.bean.MessageCountBean;
import com.rallario.lazyshop.bean.MineBean;
import com.rallario.lazyshop.bean.MyBargainBean;
import com.rallario.lazyshop.bean.MyGroupBean;
import com.rallario.lazyshop.bean.NewVersionBean;
import com.rallario.lazyshop.bean.OrderBean;
import com.rallario.lazyshop.bean.OrderDetailBean;
import com.rallario.lazyshop.bean.OrderReturnBean;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.bean.PersonInfoBean;
import com.rallario.lazyshop.bean.PersonInfoPhotoBean;
import com.rallario.lazyshop.bean.ProvinceBean;
import com.rallario.lazyshop.bean.RebateBean;
import com.rallario.lazyshop.bean.RebateHistory;
import com.rallario.lazyshop.bean.RepertoryBean;
import com.rallario.lazyshop.bean.ScoreBean;
import com.rallario.lazyshop.bean.ScoreMessageBean;
import com.rallario.lazyshop.bean.ScoreOrderBean;
import com.rallario.lazyshop.bean.SeckillTimeBean;
import com.rallario.lazyshop.bean.ShopBindBean;
import com.rallario.lazyshop.bean.ShopDetailBean;
import com.rallario.lazyshop.bean.ShopSubBean;
import com.rallario.lazyshop.bean.ShopUnBindBean;
import com.rallario.lazyshop.bean.SkuBean;
import com.rallario.lazyshop.bean.SwitchInfoBean;
import com.rallario.lazyshop.bean.SystemMessageBean;
import com.rallario.lazyshop.bean.UnionPayBean;
import com.rallario.lazyshop.bean.UserCouponBean;
import com.rallario.lazyshop.bean.WxPayBean;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Methods are named by screen action rather than by path, so look up the path annotation when
 * tracing a server call; several names differ from their paths (for example regist, isBargain,
 * getEmails, getService, bingshop).
 */
public interface HttpService {

    @FormUrlEncoded
    @POST("auth/login")
    Observable<BaseResultResponse<LoginBean>> login(@FieldMap Map<String, String> params);


    /**
     * A POST whose only parameters are query entries; the response payload is declared as a plain
     * list of strings.
     */
    @POST("sms/send")
    Observable<BaseResultResponse<ArrayList<String>>> getSmsCode(@QueryMap Map<String, String> params);

    @GET("index/adandactivity")
    Observable<BaseResultResponse<HomeActivityBean>> getAdsAndActivity(@QueryMap Map<String, String> params);

    @GET("goods/list")
    Observable<BaseResultResponse<ArrayList<GoodsBean>>> getGoodsAllList(@QueryMap Map<String, String> params);

    @GET("address/province")
    Observable<BaseResultResponse<ArrayList<ProvinceBean>>> getProvince(@QueryMap Map<String, String> params);

    @GET("user/couponlist")
    Observable<BaseResultResponse<DiscoutBean>> getDiscountList(@QueryMap Map<String, String> params);

    /**
     * Registration returns the same LoginBean payload as login and refreshToken, so callers can
     * handle a new account like a successful sign-in; unlike login, the parameters travel in the
     * query string.
     */
    @POST("auth/register")
    Observable<BaseResultResponse<LoginBean>> regist(@QueryMap Map<String, String> params);

    @GET("index/goods")
    Observable<BaseResultResponse<GoodsIndexBean>> getHomeGoods(@QueryMap Map<String, String> params);

    @GET("goods/cat")
    Observable<BaseResultResponse<ArrayList<ClassfyBean>>> getClassfy(@QueryMap Map<String, String> params);

    @GET("version")
    Observable<BaseResultResponse<NewVersionBean>> getNewVersion(@QueryMap Map<String, String> params);

    @GET("address/city")
    Observable<BaseResultResponse<ArrayList<CityBean>>> getCitys(@QueryMap Map<String, String> params);

    @GET("useraddress/list")
    Observable<BaseResultResponse<ArrayList<AddListBean>>> getAddList(@QueryMap Map<String, String> params);

    @GET("address/district")
    Observable<BaseResultResponse<ArrayList<DistrictBean>>> getDistrict(@QueryMap Map<String, String> params);

    /**
     * Add and update share AddEditReturnBean as their result type, so one handler can process both
     * responses.
     */
    @POST("useraddress/add")
    Observable<BaseResultResponse<AddEditReturnBean>> createAddress(@QueryMap Map<String, String> params);

    /**
     * Delete and setdefault are POSTs whose address identifier comes from the caller's map, so the
     * key names must match what the server expects.
     */
    @POST("useraddress/delete")
    Observable<BaseResultResponse<ArrayList<Bean>>> deleteUserAddress(@QueryMap Map<String, String> params);

    @POST("useraddress/setdefault")
    Observable<BaseResultResponse<String>> setAddDefault(@QueryMap Map<String, String> params);

    @POST("useraddress/update")
    Observable<BaseResultResponse<AddEditReturnBean>> updateAddress(@QueryMap Map<String, String> params);

    @GET("user/info")
    Observable<BaseResultResponse<PersonInfoBean>> getUserInfo(@QueryMap Map<String, String> params);

    /**
     * Multipart upload: each PartMap key becomes a part name and its RequestBody the part content,
     * while the second map is added as URL query parameters next to the parts.
     */
    @Multipart
    @POST("uploader/image")
    Observable<BaseResultResponse<PersonInfoPhotoBean>> loadHead(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> map);

    @POST("user/update")
    Observable<BaseResultResponse<ArrayList<Bean>>> updateInfo(@QueryMap Map<String, String> params);

    @GET("goods/one")
    Observable<BaseResultResponse<GoodsDetailsBean>> getGoodsDetails(@QueryMap Map<String, String> params);

    /**
     * Token refresh also returns LoginBean, letting callers replace stored login data with the
     * fresh payload.
     */
    @POST("auth/refresh")
    Observable<BaseResultResponse<LoginBean>> refreshToken(@QueryMap Map<String, String> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL; the payload is a single HomeActivityBean.Banner rather than a full
     * activity bean.
     */
    @GET("/html/qrcode")
    Observable<BaseResultResponse<HomeActivityBean.Banner>> getInfoFromCode(@QueryMap Map<String, String> params);

    @GET("goods/recommend")
    Observable<BaseResultResponse<ArrayList<GoodsBean>>> getRecommend(@QueryMap Map<String, String> params);

    /**
     * The bargain, group and flash-sale list endpoints all decode into the same ActivityBean list,
     * so one adapter type can render any of them.
     */
    @GET("activity/bargain/list")
    Observable<BaseResultResponse<ArrayList<ActivityBean>>> getBargainList(@QueryMap Map<String, String> params);

    @POST("shop/bind")
    Observable<BaseResultResponse<ShopBindBean>> bindShop(@QueryMap Map<String, String> params);

    @GET("user/growth/detail")
    Observable<BaseResultResponse<GrowthBean>> getGrowthDetail(@QueryMap Map<String, String> params);

    @GET("goods/detail")
    Observable<BaseResultResponse<GoodsDetailBean>> getGoodsDetail(@QueryMap Map<String, String> params);

    @GET("goods/attr")
    Observable<BaseResultResponse<ArrayList<GoodsAttrBean>>> getGoodsAttr(@QueryMap Map<String, String> params);

    @GET("goods/comment")
    Observable<BaseResultResponse<GoodsCommentsBean>> getGoodsComments(@QueryMap Map<String, String> params);

    /**
     * Bargain and group share-info endpoints both decode into GroupShareBean.
     */
    @GET("activity/bargain/shareinfo")
    Observable<BaseResultResponse<GroupShareBean>> getBargainShareInfo(@QueryMap Map<String, String> params);

    /**
     * Bargain join and group join both decode into IsBargainBean, even though the group call goes
     * to a different path.
     */
    @POST("activity/bargain/join")
    Observable<BaseResultResponse<IsBargainBean>> isBargain(@QueryMap Map<String, String> params);

    @POST("activity/bargain/start")
    Observable<BaseResultResponse<BargainBean>> startBargain(@QueryMap Map<String, String> params);

    @POST("activity/group/join")
    Observable<BaseResultResponse<IsBargainBean>> isGroup(@QueryMap Map<String, String> params);

    @GET("activity/group/shareinfo")
    Observable<BaseResultResponse<GroupShareBean>> getGroupShareInfo(@QueryMap Map<String, String> params);

    @GET("activity/group/list")
    Observable<BaseResultResponse<ArrayList<ActivityBean>>> getGroupList(@QueryMap Map<String, String> params);

    @GET("goods/cart/list")
    Observable<BaseResultResponse<ArrayList<CartBean>>> getCartList(@QueryMap Map<String, String> params);

    /**
     * Cart update and delete return only a string payload, so callers cannot get the new cart
     * contents from them and must call getCartList again for that.
     */
    @POST("goods/cart/update")
    Observable<BaseResultResponse<String>> updateGoodsCount(@QueryMap Map<String, String> params);

    @POST("goods/cart/delete")
    Observable<BaseResultResponse<String>> cartDelete(@QueryMap Map<String, String> params);

    @GET("coupon/list")
    Observable<BaseResultResponse<ArrayList<GoodsCouponBean>>> getGoodsCouponList(@QueryMap Map<String, String> params);

    /**
     * Claiming a coupon returns a UserCouponBean, while the listing endpoint returns
     * GoodsCouponBean entries.
     */
    @POST("coupon/get")
    Observable<BaseResultResponse<UserCouponBean>> getGoodsCoupon(@QueryMap Map<String, String> params);

    @GET("user/bargainlist")
    Observable<BaseResultResponse<ArrayList<MyBargainBean>>> getMyBargainList(@QueryMap Map<String, String> params);

    @GET("user/grouplist")
    Observable<BaseResultResponse<ArrayList<MyGroupBean>>> getMyGroupList(@QueryMap Map<String, String> params);

    @POST("suggest/add")
    Observable<BaseResultResponse<FaceBackBean>> updateFaceback(@QueryMap Map<String, String> params);

    /**
     * The payment endpoints each return a provider-specific bean: WeChat, Alipay, pay-at-shop and
     * UnionPay.
     */
    @POST("pay/wxpay/orderstring")
    Observable<BaseResultResponse<WxPayBean>> getWxOrder(@QueryMap Map<String, String> params);

    @POST("pay/alipay/orderstring")
    Observable<BaseResultResponse<AliPayBean>> getAliOrder(@QueryMap Map<String, String> params);

    @POST("pay/shoppay")
    Observable<BaseResultResponse<ArrivalPayBean>> getArrivalOrder(@QueryMap Map<String, String> params);

    @POST("pay/unionpay/orderstring")
    Observable<BaseResultResponse<UnionPayBean>> getUnionOrder(@QueryMap Map<String, String> params);

    /**
     * Each order kind has a confirm endpoint returning ConfirmOrderBean and a matching create
     * endpoint further down; the kinds are group, score, bargain, money (named "One" here) and
     * flash.
     */
    @POST("order/confirmgrouporder")
    Observable<BaseResultResponse<ConfirmOrderBean>> confirmGroupOrder(@QueryMap Map<String, String> params);

    @GET("goods/sku")
    Observable<BaseResultResponse<ArrayList<SkuBean>>> getGoodsSku(@QueryMap Map<String, String> params);

    @POST("goods/cart/add")
    Observable<BaseResultResponse<Bean>> addGoodsToCart(@QueryMap Map<String, String> params);

    @POST("order/confirmscoreorder")
    Observable<BaseResultResponse<ConfirmOrderBean>> confirmScoreOrder(@QueryMap Map<String, String> params);

    @POST("order/confirmbargainorder")
    Observable<BaseResultResponse<ConfirmOrderBean>> confirmBargainOrder(@QueryMap Map<String, String> params);

    @POST("order/confirmmoneyorder")
    Observable<BaseResultResponse<ConfirmOrderBean>> confirmOneOrder(@QueryMap Map<String, String> params);

    @POST("order/confirmflashorder")
    Observable<BaseResultResponse<ConfirmOrderBean>> confirmFlashOrder(@QueryMap Map<String, String> params);

    /**
     * The group, bargain, money and flash create endpoints return OrderSuccessBean, which the
     * payment calls above can consume.
     */
    @POST("order/creategrouporder")
    Observable<BaseResultResponse<OrderSuccessBean>> createGroupOrder(@QueryMap Map<String, String> params);

    @POST("order/createbargainorder")
    Observable<BaseResultResponse<OrderSuccessBean>> createBargainOrder(@QueryMap Map<String, String> params);

    @POST("order/createmoneyorder")
    Observable<BaseResultResponse<OrderSuccessBean>> createOneOrder(@QueryMap Map<String, String> params);

    @POST("order/createflashorder")
    Observable<BaseResultResponse<OrderSuccessBean>> createFlashOrder(@QueryMap Map<String, String> params);

    /**
     * Score orders differ from the other create endpoints by returning ScoreOrderBean instead of
     * OrderSuccessBean.
     */
    @POST("order/createscoreorder")
    Observable<BaseResultResponse<ScoreOrderBean>> createScoreOrder(@QueryMap Map<String, String> params);

    @POST("sign/in")
    Observable<BaseResultResponse<CheckInResultBean>> doSignInfo(@QueryMap Map<String, String> params);

    /**
     * Setting and resetting a password are form-encoded, so the password fields go in the POST
     * body and not in the URL.
     */
    @FormUrlEncoded
    @POST("user/setpassword")
    Observable<BaseResultResponse<IsSetPassBean>> setPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/resetpassword")
    Observable<BaseResultResponse<IsSetPassBean>> updatePasswo(@FieldMap Map<String, String> params);

    @GET("user/my")
    Observable<BaseResultResponse<MineBean>> getMineInfo(@QueryMap Map<String, String> params);

    @GET("sign/in/list")
    Observable<BaseResultResponse<CheckInBean>> getSignInfo(@QueryMap Map<String, String> params);

    @GET("user/score/list")
    Observable<BaseResultResponse<ScoreBean>> getScoreList(@QueryMap Map<String, String> params);

    /**
     * The list and detail endpoints select orders purely through the caller's query map, such as
     * status filter and paging keys.
     */
    @GET("user/order/list")
    Observable<BaseResultResponse<ArrayList<OrderBean>>> getOrders(@QueryMap Map<String, String> params);

    @GET("user/order/detail")
    Observable<BaseResultResponse<OrderDetailBean>> getOrderDetail(@QueryMap Map<String, String> params);

    @POST("deliver/handle")
    Observable<BaseResultResponse<EmailBean>> getEmails(@QueryMap Map<String, String> params);

    @GET("user/order/backlist")
    Observable<BaseResultResponse<ArrayList<OrderReturnBean>>> getReturn(@QueryMap Map<String, String> params);

    /**
     * Cancel, confirm-receipt and delete all declare a RebateHistory list as their payload, so
     * their responses share one type.
     */
    @POST("user/order/cancel")
    Observable<BaseResultResponse<ArrayList<RebateHistory>>> cancelOrder(@QueryMap Map<String, String> params);

    @POST("user/order/receipt")
    Observable<BaseResultResponse<ArrayList<RebateHistory>>> sureReceived(@QueryMap Map<String, String> params);

    @POST("user/order/delete")
    Observable<BaseResultResponse<ArrayList<RebateHistory>>> deleteOrder(@QueryMap Map<String, String> params);

    @POST("user/binddevice")
    Observable<BaseResultResponse<DeviceIDBean>> bindDevice(@QueryMap Map<String, String> params);

    /**
     * Binding a shop for rebates returns a RebateBean list, the same type getRebateList returns.
     */
    @POST("rebate/bindshop")
    Observable<BaseResultResponse<ArrayList<RebateBean>>> bingshop(@QueryMap Map<String, String> params);

    @GET("rebate/history")
    Observable<BaseResultResponse<ArrayList<RebateHistory>>> getRebateHistory(@QueryMap Map<String, String> params);

    @GET("shop/usershop")
    Observable<BaseResultResponse<ShopDetailBean>> getShopSub(@QueryMap Map<String, String> params);

    @GET("user/shop/list")
    Observable<BaseResultResponse<ArrayList<ShopSubBean>>> getShopList(@QueryMap Map<String, String> params);

    @GET("rebate/list")
    Observable<BaseResultResponse<ArrayList<RebateBean>>> getRebateList(@QueryMap Map<String, String> params);

    /**
     * Asked before choosing between setPassword and updatePasswo; a POST carrying only query
     * parameters.
     */
    @POST("user/issetpassword")
    Observable<BaseResultResponse<IsSetPassBean>> isSetPass(@QueryMap Map<String, String> params);

    @GET("storehouse/list")
    Observable<BaseResultResponse<ArrayList<RepertoryBean>>> getRepertories(@QueryMap Map<String, String> params);

    @GET("cms/content")
    Observable<BaseResultResponse<InstructionBean>> getInstruction(@QueryMap Map<String, String> params);

    @POST("user/order/applyback")
    Observable<BaseResultResponse<BackBean>> getService(@QueryMap Map<String, String> params);

    /**
     * The message endpoints are POSTs despite being reads; system, order and coupon messages share
     * SystemMessageBean, while score messages use ScoreMessageBean.
     */
    @POST("message/center")
    Observable<BaseResultResponse<MessageCountBean>> getMessageCount(@QueryMap Map<String, String> params);

    @POST("message/system")
    Observable<BaseResultResponse<ArrayList<SystemMessageBean>>> getSystemMessage(@QueryMap Map<String, String> params);

    @POST("message/order")
    Observable<BaseResultResponse<ArrayList<SystemMessageBean>>> getOrderMessage(@QueryMap Map<String, String> params);

    @POST("message/coupon")
    Observable<BaseResultResponse<ArrayList<SystemMessageBean>>> getCouponMessage(@QueryMap Map<String, String> params);

    @POST("message/score")
    Observable<BaseResultResponse<ArrayList<ScoreMessageBean>>> getScoreMessage(@QueryMap Map<String, String> params);

    /**
     * Reads switch status with GET; updateSwitch posts the changed switch values and decodes the
     * same SwitchInfoBean.
     */
    @GET("message/switch/status")
    Observable<BaseResultResponse<SwitchInfoBean>> getSwithStatus(@QueryMap Map<String, String> params);

    @POST("message/switch/update")
    Observable<BaseResultResponse<SwitchInfoBean>> updateSwitch(@QueryMap Map<String, String> params);

    /**
     * Same path as clearAllMessage; the two differ only in the declared payload type.
     */
    @POST("message/deleteall")
    Observable<BaseResultResponse<ArrayList<SystemMessageBean>>> deleteAllMessage(@QueryMap Map<String, String> params);

    @POST("message/deleteone")
    Observable<BaseResultResponse<ArrayList<SystemMessageBean>>> deleteOneMessage(@QueryMap Map<String, String> params);

    @GET("shop/one")
    Observable<BaseResultResponse<ShopUnBindBean>> getShopDetail(@QueryMap Map<String, String> params);

    @GET("activity/flash/time")
    Observable<BaseResultResponse<SeckillTimeBean>> getSeckillTimeList(@QueryMap Map<String, String> params);

    @GET("activity/flash/list")
    Observable<BaseResultResponse<ArrayList<ActivityBean>>> getSeckillList(@QueryMap Map<String, String> params);

    @POST("goods/comment/add")
    Observable<BaseResultResponse<CommentBean>> commentGoods(@QueryMap Map<String, String> params);

    /**
     * Duplicate of the deleteall path, decoding the payload as a Bean list instead of
     * SystemMessageBean.
     */
    @POST("message/deleteall")
    Observable<BaseResultResponse<ArrayList<Bean>>> clearAllMessage(@QueryMap Map<String, String> params);

    @POST("auth/logout")
    Observable<BaseResultResponse<String>> logout(@QueryMap Map<String, String> params);

    /**
     * Evaluation list and detail are read-only GETs scoped to the user's orders by the query map.
     */
    @GET("user/order/commentlist")
    Observable<BaseResultResponse<ArrayList<EvaluateBean>>> getEvaluateList(@QueryMap Map<String, String> params);

    @GET("user/order/commentdetail")
    Observable<BaseResultResponse<EvaluateDetailBean>> getEvaluateDetail(@QueryMap Map<String, String> params);



}
