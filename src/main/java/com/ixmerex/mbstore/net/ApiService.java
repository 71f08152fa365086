package com.ixmerex.mbstore.net;

import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.IPBean;
import com.ixmerex.mbstore.bean.MainBannerBean;
import com.ixmerex.mbstore.bean.MainItemBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 网络接口：所有请求 POST 到 api，由 action 区分
 */
public interface ApiService {

    /** 只需 action 的接口 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getByAction(@Field("action") String action);

    /** 分页列表 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getActionPager(@Field("action") String action,
            @Field("page") String page,
            @Field("size") String size);

    /** 按 id 分页列表 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getActionPager(@Field("action") String action,
            @Field("id") String id,
            @Field("page") String page,
            @Field("size") String size);

    /** 按 id 的接口 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> actionById(@Field("action") String action,
            @Field("id") String id);

    /** 物流信息：id 快递单号，type 快递公司 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getKdMsg(@Field("action") String action,
            @Field("id") String id,
            @Field("type") String type);

    /** 广告 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getAdData(@Field("action") String action,
            @Field("layout") String layout);

    /** 首页版块 */
    @FormUrlEncoded
    @POST("api")
    Observable<MainItemBean> getMainItem(@Field("action") String action,
            @Field("layout") String layout);

    /** 轮播图 */
    @FormUrlEncoded
    @POST("api")
    Observable<MainBannerBean> getBanner(@Field("action") String action,
            @Field("position") String position);

    /** 首页滚动公告 */
    @FormUrlEncoded
    @POST("api")
    Observable<MainItemBean> getScrollAdList(@Field("action") String action,
            @Field("page") String page,
            @Field("size") String size);

    /** 首页分类标题 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getHomeTitlesTypeData(@Field("action") String action,
            @Field("categoryId") String categoryId);

    /** 一级/二级分类 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getCategoryList(@Field("action") String action,
            @Field("id") String id);

    /** 淘客优惠券商品 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getItemCouponList(@Field("action") String action,
            @Field("q") String q,
            @Field("cat") String cat,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /** 向日葵资讯 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getNewsList(@Field("action") String action,
            @Field("showIndex") String showIndex,
            @Field("newsClass") String newsClass,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /** 商品列表 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getProductList(@Field("action") String action,
            @Field("service") String service,
            @Field("fmethod") String fmethod,
            @Field("name") String name,
            @Field("isOwn") String isOwn,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /** 商品详情 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getCommodityDetail(@Field("action") String action,
            @Field("productId") String productId);

    /** 推荐商品 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getRecommend(@Field("action") String action,
            @Field("productId") String productId);

    /** 运费 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getFare(@Field("action") String action,
            @Field("productId") String productId,
            @Field("ip") String ip);

    /** 收藏 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> addCollect(@Field("action") String action,
            @Field("id") String id);

    /** 取消收藏，ids 逗号分隔 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> deleteCollect(@Field("action") String action,
            @Field("ids") String ids);

    /** 加入购物车 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> updateShoppingCart(@Field("action") String action,
            @Field("specId") String specId,
            @Field("count") String count);

    /** 购物车：修改数量或选中状态，id 为购物车行，ischeck 1/0 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> editShoppingCart(@Field("action") String action,
            @Field("id") String id,
            @Field("count") String count,
            @Field("ischeck") String ischeck);

    /** 购物车：全选 / 按店铺选中（shopId 为空表示全部） */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> checkShoppingCart(@Field("action") String action,
            @Field("shopId") String shopId,
            @Field("ischeck") String ischeck);

    /** 购物车：删除，ids 逗号分隔 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> deleteShoppingCart(@Field("action") String action,
            @Field("ids") String ids);

    /** 购买优惠券 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> buyCoupon(@Field("action") String action,
            @Field("couponId") String couponId);

    /** 支付，action 为支付方式对应接口 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> pay(@Field("action") String action,
            @Field("orderId") String orderId);

    /** 删除地址 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> deleteAddress(@Field("action") String action,
            @Field("ids") String ids);

    /** 新增/修改地址，新增时 id 为空 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> saveAddress(@Field("action") String action,
            @Field("id") String id,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("address") String address);

    /** 下单商品信息，type 为下单接口，id 为规格/砍价/活动 id */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getOrderGoods(@Field("action") String action,
            @Field("type") String type,
            @Field("id") String id,
            @Field("count") String count);

    /** 下单，action 为立即购买/购物车/砍价/活动下单接口 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> commitOrder(@Field("action") String action,
            @Field("id") String id,
            @Field("count") String count,
            @Field("addressId") String addressId);

    /** 帮砍价 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> helpBargin(@Field("action") String action,
            @Field("id") String id);

    /** 忽略砍价 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> noBargin(@Field("action") String action,
            @Field("id") String id);

    /** 订单列表，orderStatus 为空表示全部 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getOrderList(@Field("action") String action,
            @Field("orderStatus") String orderStatus,
            @Field("page") String page,
            @Field("size") String size);

    /** 版本更新 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getUpdateInfo(@Field("action") String action,
            @Field("versionCode") String versionCode);

    /** 分享记录 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> getSharedHistory(@Field("action") String action,
            @Field("page") String page,
            @Field("size") String size);

    /** 分享结果 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> uploadShareResult(@Field("action") String action,
            @Field("channel") String channel);

    /** 消息标记已读 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> markMessage(@Field("action") String action,
            @Field("ids") String ids);

    /** 删除消息 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> deleteMessage(@Field("action") String action,
            @Field("ids") String ids);

    /** 发表评价 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> comment(@Field("action") String action,
            @Field("userId") String orderId,
            @Field("userToken") String anonymous,
            @Field("requestPage") String serviceScore,
            @Field("orderNo") String shopScore,
            @Field("orderProduct") String orderProduct);

    /** 密码登录（password 为MD5） */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> login(@Field("action") String action,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("channel") String channel);

    /** 验证码登录 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> codeLogin(@Field("action") String action,
            @Field("phone") String phone,
            @Field("code") String code);

    /** 注册 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> register(@Field("action") String action,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("code") String code,
            @Field("channel") String channel,
            @Field("inviteNum") String inviteNum);

    /** 账号是否存在 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> existsAccount(@Field("action") String action,
            @Field("phone") String phone);

    /** 发送验证码，type sms/voice */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> sendCode(@Field("action") String action,
            @Field("phone") String phone,
            @Field("type") String type);

    /** 修改/找回密码 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> updatePassword(@Field("action") String action,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("code") String code,
            @Field("oldPassword") String oldPassword);

    /** 修改昵称 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> updateNick(@Field("action") String action,
            @Field("nick") String nick);

    /** 修改头像 */
    @FormUrlEncoded
    @POST("api")
    Observable<CommonBean> updateHead(@Field("action") String action,
            @Field("url") String url);

    /** 本机IP（运费按地区计算） */
    @GET("ip")
    Observable<IPBean> getIP();
}
