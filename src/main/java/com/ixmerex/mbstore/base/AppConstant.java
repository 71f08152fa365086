/*
 * Shared constants: the preference file name, extra keys, request codes, SDK credentials, and
 * server layout and item ids. As static final primitives and strings they are inlined into callers
 * at compile time, so changing a value needs every user recompiled.
 */
package com.ixmerex.mbstore.base;

public class AppConstant {
    public static final String PREFERENCE_NAME = "config";
    public static final int GUILD_VERSION = 1;//版本号引导页
    public static final String GUILD_KEY = "guild_version";//保存版本引导页

    public static final String SEARCH_TICKET = "search_ticket";
    public static final String SEARCH_ALL = "search_all";

    public static final int HISTORY_COUNT = 12;//搜索历史条目

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";//微信appid
    public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";//微信key


    /**
     * Must differ from the other request codes the calling activity passes to
     * startActivityForResult, or its result handler cannot tell the results apart.
     */
    public static final int TO_NICK_ACTIVITY = 1200;//到昵称修改界面跳转请求码

    public static final String LAYOUT_TYPE = "layout_type";//楼层类型
    public static final String HOME_BEAN = "home_bean";//楼层数据
    public static final String SUBJECT_ID = "subject_id";//专题  id名称
    public static final String PUSH_CONTENT ="pushContent";//接收Push  的携带信息
    public static final String H5_URL ="h5_url";//H5 链接

    public static final String TAOKE_PID = "YOUR_TAOKE_PID";
    public static final String TAOKE_ADID = "YOUR_TAOKE_ADZONE_ID";

    public static final String TOP_20_LAYOUT = "top20k_layout_proclass";//top20
    public static final String TOP_20_ID = "8271518";
    public static final String SPECIAL_PRICE_ID = "8195930";//超值爆款

    public static final String NINE_DOT_NINE_LAYOUT = "top9k9_layout_proclass";//9.9
    public static final String NINE_DOT_NINE_ID = "8271485";
    public static final int MORE = 16;//更多 单独定义5*N 的样式

}
