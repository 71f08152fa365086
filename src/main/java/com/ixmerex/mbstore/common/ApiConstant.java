/*
 * Gathers the interface names the app uses as public static final String constants, with no
 * methods and no state. Most values are action identifiers with rest_, tbk_, taobao_, ylzw_ or
 * other_ prefixes. The upload and share constants hold full http addresses, and the URL_ constants
 * hold relative paths with no scheme or host. Each is initialised with a string literal, which
 * makes it a compile-time constant that javac copies into every class using it, so a changed value
 * only takes effect in callers that are recompiled. Several names share one value, for example
 * ACTION_UPDATE_HEAD and ACTION_MODIFICATION_PASSWORD, so a search by name misses other constants
 * carrying the same action.
 */
package com.ixmerex.mbstore.common;

/**
 * 接口常量控制类
 */
public class ApiConstant {
    /**
     * Unlike the rest, this name and the next are lower case. Its value shares the
     * rest_bargain_goods_order_ prefix with the bargain actions below but ends in nocut, and no
     * other constant here holds that string.
     */
    public static final String action_no_ignore = "rest_bargain_goods_order_nocut";
    /**
     * Its value is a strict prefix of ACTION_HELP_BARGIN's value, which adds _msgs, so the two are
     * different strings and equals on them returns false. The names differ only in letter case, so
     * each use must pick the intended one explicitly.
     */
    public static final String action_help_bargin = "rest_bargain_goods_order_cut";

    /**
     * 帮助砍价
     */
    public static final String ACTION_HELP_BARGIN = "rest_bargain_goods_order_cut_msgs";

    /**
     * 获取砍价订单列表
     */
    public static final String ACTION_BARGIN = "rest_bargain_order_list";
    /**
     * 获取砍价商品列表
     */
    public static final String ACTION_GET_BARGAIN_LIST = "rest_bargain_goods_list";
    /**
     * 砍价商品购买
     */
    public static final String ACTION_GET_BARGIN_ORDER = "rest_bargain_goods_order_buy";

    /**
     * 提交购物车中商品 下单
     */
    public static final String ACTION_COMMIT_CART_ORDER = "rest_order_addCart";
    /**
     * 支付宝支付返回结果服务端校验
     */
    public static final String ACTION_ALI_PAY = "rest_order_zfb_pay";
    /**
     * 获取砍价列表信息
     */
    public static final String ACTION_GET_ACTIVITY_ORDER = "rest_activity_goods_order_get";
    /**
     * 返回系统授权，到自己应用服务器拿accesstoken
     */
    public static final String CODE_LOGIN = "ylzw_user_login_code";
    /**
     * 购物车的全选
     */
    public static final String ACTION_ALL_CHOOSE_SHOPPCART = "rest_product_cartCheckAll";
    /**
     * 购物车中删除商品
     */
    public static final String ACTION_DELETE_SHOPPCART = "rest_product_cartDel";
    /**
     * 购物车中修改商品是否选中
     */
    public static final String ACTION_UPDATE_SHOPPCART = "rest_product_cartEdit";
    /**
     * 提交购物车中商品
     */
    public static final String ACTION_UPDATE_SHOPPCART_OF_SHOP = "rest_product_cartCheckByShow";
    /**
     * 订单详情支付
     */
    public static final String ACTION_ORDER_PAYSHOW = "rest_order_payShow";
    /**
     * 微信重新支付
     */
    public static final String ACTION_ORDER_PAY_AGAIN = "rest_order_payAgain";
    /**
     * 提交红包领取
     */
    public static final String ACTION_BARGIN_HELPER = "rest_bargain_goods_order_help_cut_list";
    /**
     * 返回当前用户已购买该商品或是否已向该目标用户砍过价
     */
    public static final String ACTION_CHECK_COMMODITY = "rest_bargain_goods_order_exists";
    /**
     * 随机产生红包
     */
    public static final String ACTION_GET_RANDOM_BARGAIN = "rest_bargain_goods_order";
    /**
     * 获取u联盟淘宝联盟列表
     */
    public static final String ACTION_GET_UATM_FAVORITES_ITEM = "tbk_uatm_favorites_item_get";
    /**
     * 获取购物车信息
     */
    public static final String SHOPPING_CART_LIST = "rest_product_cartList";
    /**
     * 总的上传图片接口
     */
    public static final String ACTION_UPLOAD_URL = "http://img.example:98/index.php/";
    /**
     * 默认上传图片头像接口
     */
    public static final String ACTION_UPDATE_HEAD = "rest_user_updateHead";

    /**
     * 判断账户是否已经存在
     */
    public static final String EXISTS_ACCOUNT = "rest_user_existsAccount";

    /**
     * 注册接口
     */
    public static final String REGISTER = "rest_user_register";
    /**
     * 短信发送
     */
    public static final String SEND_CODE = "rest_user_sendCode";
    /**
     * 密码登陆接口
     */
    public static final String LOGIN = "rest_user_login_pwd";
    /**
     * 商品详情
     */
    public static final String PRODUCT_SHOW = "rest_product_show";
    /**
     * 请求分类列表
     */
    public static final String ACTION_LAYOUT_LIST = "rest_layout_list";

    /**
     * 轮播图片
     */
    public static final String ACTION_GET_MAIN_BANNER = "rest_banners_list";

    /**
     * Same value as ACTION_GET_DISCOUNT_LIST_DATA. Its tbk_ prefix groups it with
     * ACTION_GET_UATM_FAVORITES_ITEM and ACTION_GET_MAIN_LIST_DATA rather than the rest_ actions.
     * Changing this value leaves the other constant on the old string.
     */
    public static final String ACTION_HOME_ITEM_DATA = "tbk_dg_item_coupon_get";
    /**
     * 拼团购买验证提交商品信息
     */
    public static final String ACTION_GET_C_RANDOM_BARGAIN = "rest_bargain_goods_order_again";

    /**
     * Its value is the rest_bargain_ prefix plus one segment, with no goods or order part, unlike
     * the other bargain actions. No other constant here holds the same string.
     */
    public static final String ACTION_GET_RULE = "rest_bargain_rule";

    /**
     * Holds the exact string of ACTION_HOME_ITEM_DATA, so any lookup or comparison keyed on the
     * value treats the two names as one action. A switch cannot list both as separate case labels,
     * because Java rejects duplicate case constants.
     */
    public static final String ACTION_GET_DISCOUNT_LIST_DATA = "tbk_dg_item_coupon_get";

    /**
     * 获取一级分类或二级分类
     */
    public static final String ACTION_ONE_OR_TWO_LIST = "taobao_category_list";

    /**
     * 取消订单
     */
    public static final String ACTION_ORDER_CANCEL = "rest_order_cancel";

    /**
     * 批量删除收藏商品接口
     */
    public static final String ACTION_DELETE_COLLECT_LIST = "rest_favorites_delete_1";
    /**
     * 批量加入收藏商品
     */
    public static final String ACTION_ADD_COLLECT_LIST = "rest_favorites_add";

    /**
     * 获取我的收藏商品列表
     */
    public static final String ACTION_GET_COLLECT_LIST = "rest_favorites_list_1";
    /**
     * 获取商品评论列表
     */
    public static final String ACTION_GET_COMMENT_LIST = "rest_goods_comment_list";
    /**
     * 发表订单评论
     */
    public static final String ACTION_COMMENT = "rest_order_comment_publish";

    /**
     * 获取推荐
     */
    public static final String ACTION_GET_RECOMMEND = "rest_good_show_recommend";

    /**
     * The only constant whose value contains topic. Its name and its value use different words, so
     * searching for the value string finds it where searching by the name's wording does not.
     */
    public static final String ACTION_GET_BRAND_LIST = "rest_topic_list";
    /**
     * 上传用户头像接口
     */
    public static final String ACTION_MODIFICATION_PASSWORD = "rest_user_updateHead";
    /**
     * 获取搜索排行榜
     */
    public static final String ACTION_GET_RANK = "rest_tbk_coupon_rankList";

    /***
     * 商品首页分类
     */
    public static final String ACTION_GET_HOME_TYPE = "rest_layout_category";
    /***
     * 用户签到信息
     */
    public static final String ACTION_IS_SIGN = "rest_jifun_isSign";

    /**
     * 用户签到
     */
    public static final String ACTION_JIFUN_SIGN = "rest_jifun_signIn";

    /**
     * 支付方式
     */
    public static final String ACTION_PAY_WAY = "rest_order_payType";
    /**
     * 系统公告查询
     */
    public static final String ACTION_SYSTEM_INFO = "rest_info_show";
    /****
     * 获取优惠券的列表
     */
    public static final String ACTION_GET_PRODUCT_LIST = "rest_product_list";
    /**
     * 获取下单商品信息
     */
    public static final String ACTION_GET_ORDER_INFO = "rest_product_orderGoods";
    /**
     * 搜索关键词
     */
    public static final String ACTION_SEARCH_HOT = "rest_product_keySelect";
    /**
     * 搜索优惠商品关键词
     */
    public static final String ACTION_SEARCH_HOT_COUPON = "rest_product_quanSelect";
    /**
     * 优惠券订单列表
     */
    public static final String ACTION_GET_COUPON_BUY_LIST = "rest_coupon_buy_list";
    /**
     * 我的优惠券订单列表
     */
    public static final String ACTION_REST_COUPON_BUY_MYLIST = "rest_coupon_buy_mylist";
    /**
     * 优惠券订单重新支付
     */
    public static final String ACTION_REST_COUPON_BUY_REPAY = "rest_coupon_buy_repay";
    /**
     * 优惠券订单信息
     */
    public static final String ACTION_REST_COUPON_BUY_SHOW = "rest_coupon_buy_show";
    /**
     * 取消优惠券订单信息
     */
    public static final String ACTION_REST_COUPON_BUY_CANCEL = "rest_coupon_buy_cancel";
    /**
     * 提交优惠券订单接口
     */
    public static final String ACTION_COMMIT_ORDER = "rest_order_addNow";
    /**
     * 获取用户信息
     */
    public static final String ACTION_GET_USER_INFO = "rest_user_token";
    /**
     * 淘宝客优惠券及优惠券信息查询
     */
    public static final String ACTION_GET_MAIN_LIST_DATA = "tbk_item_get";
    /**
     * 优惠券余额支付
     */
    public static final String ACTION_INTEGRAL_PAY = "rest_order_jifen_pay";
    /***
     * u购获取用户账号余额数
     */
    public static final String ACTION_GET_JIFUN_SELLER = "rest_user_jifunSeller";
    /***
     * 修改用户密码
     */
    public static final String ACTION_UPDATE_PASSWORD = "rest_user_resetPwd";
    /***
     * 修改用户昵称
     */
    public static final String ACTION_MODIFICATION_NICK = "rest_user_updateNick";
    /***
     * 向服务提交已阅读的公告
     */
    public static final String ACTION_MARK_MESSAGE = "rest_push_read";
    /***
     * 获取个人推送消息
     */
    public static final String ACTION_GET_MESSAGE = "rest_push_list";
    /**
     * 删除一个用户推送消息
     */
    public static final String ACTION_DELETE_MESSAGE = "rest_push_delete";
    /**
     * 获取获取系统公告列表
     */
    public static final String ACTION_GET_NEWSFLASH_LIST = "rest_news_list_bulletin";
    /**
     * 获取新闻摘要列表
     */
    public static final String ACTION_GET_NEWS_LIST = "rest_news_list_digest";
    /**
     * 订单列表
     */
    public static final String ACTION_ORDER_LIST = "rest_order_list";
    /***
     * 订单详情
     */
    public static final String ACTION_ORDER_SHOW = "rest_order_show";
    /***
     * 确认收货
     */
    public static final String ACTION_ORDER_FINISH = "rest_order_finish";
    /**
     * 兑豪礼
     */
    public static final String ACTION_PRIZE_LIST = "rest_game_lottoPrizeList";
    /**
     * 小程序--大转盘获取指定人获奖信息列表
     */
    public static final String ACTION_PRIZE_RECORD_LIST = "rest_game_lottoMyPrizeList";
    /**
     * 小程序--大转盘获取奖品信息
     */
    public static final String ACTION_GAME_WHEEL_INFO = "rest_game_lottoPrize";
    /***
     * 访问进来的推送
     */
    public static final String ACTION_REST_SHARP_LIST = "rest_sharp_List";
    /**
     * 回调分享任务
     */
    public static final String ACTION_REST_SHARP_CALLBACK = "rest_sharp_callback";
    /**
     * 上报分享
     */
    public static final String ACTION_UP_SHARE = "rest_sharp_callback";
    /**
     * 搜索新闻内容
     */
    public static final String ACTION_NEWS_DIGEST_SEARCH = "rest_news_digest_search";

    /**
     * 小程序--春招信息列表
     */
    public static final String ACTION_REST_NEWS_MAKE_MONEY = "rest_news_make_money";
    /**
     * 优惠券的地址列表
     */
    public static final String ACTION_ADDRESS_LIST = "rest_address_list";
    /**
     * 优惠券的增加地址
     */
    public static final String ACTION_ADDRESS_ADD = "rest_address_add";
    /**
     * 优惠券地址查询
     */
    public static final String ACTION_ADDRESS_GET_DEFAULT = "rest_address_getDefault";
    /**
     * 优惠券默认地址设置
     */
    public static final String ACTION_ADDRESS_SET_DEFAULT = "rest_address_setDefault";
    /**
     * 优惠券地址修改
     */
    public static final String ACTION_ADDRESS_UPDATE = "rest_address_update";
    /**
     * 优惠券地址删除
     */
    public static final String ACTION_ADDRESS_DELETE = "rest_address_delete";
    /***
     * 积分商品的列表数据
     */
    public static final String ACTION_JIFUN_LIST = "rest_product_jifunList";
    /**
     * 根据商品IP更改商品相关的邮费
     */
    public static final String ACTION_FARE = "rest_product_freight_ip";
    /**
     * 获取签到的积分列表
     *
     */
    public static final String ACTION_JIFUN_RECORD_LIST = "rest_jifun_list";

    /**
     * 获取物流信息
     */
    public static final String ACTION_KD_MSG = "other_get_kd_msg";
    /**
     * 获取微信支付信息
     */
    public static final String ACTION_WX_PAY = "rest_order_wx_pay";


    /**
     * 获取无限极级优惠券列表
     */
    public static final String ACTION_GET_AVAILABLE = "ylzw_coupon_list";
    /**
     * 获取首页主列表信息
     */
    public static final String ACTION_GET_MAIN_ITEM = "rest_layout_list";
    /**
     * 获取内容目录信息
     */
    public static final String ACTION_GET_SCROLL_AD_LIST = "rest_news_list_index";
    /**
     * 获取积分
     */
    public static final String ACTION_GET_INTEGRAL = "rest_user_jifunSeller";

    /**
     * 获取版本信息
     */
    public static final String ACTION_GET_VERSION_INFO = "rest_version_update";

    /**
     * Shares its value with ACTION_GET_NEWSFLASH_LIST, so both constants carry the same bulletin
     * list action string, and a change to one does not carry over to the other.
     */
    public static final String ACTION_SUN_FLOWER = "rest_news_list_bulletin";
    /**
     * 获取消息数
     */
    public static final String ACTION_GET_MESSAGE_NUM = "rest_push_noread_num";

    /**
     * 获取分享app地址
     */
    public static final String ACTION_SHARE_APP_URL = "http://share.example/share?type=duiHaoLi";
    /**
     * 获取分享商品地址
     */
    public static final String ACTION_SHARE_URL_GOODS = "http://share.example/share?type=sharepro";
    /**
     * 获取分享小游戏地址
     */
    public static final String ACTION_SHARE_GAME_URL = "http://share.example/share?type=sharegame";

    /**
     * Like the three share constants above, a complete http address that differs from them only in
     * the value of its type query parameter. The query string is already open, so any further
     * parameter appended to it must start with an ampersand.
     */
    public static final String ACTION_SHARE_URL = "http://share.example/share?type=shareapp";

    /**
     * 关于我们
     */
    public static final String URL_ABOUT_US = "m/infor/gzt_company_about";

    /**
     * 用户注册协议
     */
    public static final String URL_REGISTER = "m/infor/gzt_deal_reg";

    /**
     * 用户协议
     */
    public static final String URL_USER_AGREEMENT = "m/infor/gzt_deal_user";

    /**
     * 优惠券使用提示
     */
    public static final String URL_COUPON_TIPS = "m/faq";

}
