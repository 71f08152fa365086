/*
 * Turns an IntentBean's type string, and in some cases its click URL, into an Intent for one of
 * the app's screens, or runs a share action directly. getActionIntent copies every bean field into
 * extras first, so each target screen gets the same base set, and then adds the target class and
 * any target-specific extras. Branches for signed-in features go through
 * LoginUtil.checkLoginForIntent, which may return a login-screen Intent instead. Share actions and
 * unknown types return null, and intentToPage starts only a non-null result.
 */
package com.ixmerex.mbstore.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.ui.commodity.activity.CommodityActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CouponActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CouponListActivity;
import com.ixmerex.mbstore.ui.commodity.activity.HelpBarginListActivity;
import com.ixmerex.mbstore.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.mbstore.ui.commodity.activity.OrderActivity;
import com.ixmerex.mbstore.ui.common.activity.AliH5Activity;
import com.ixmerex.mbstore.ui.common.activity.H5Activity;
import com.ixmerex.mbstore.ui.game.activity.GameListActivity;
import com.ixmerex.mbstore.ui.game.activity.WheelActivity;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.ui.login.activity.NewRegisterActivity;
import com.ixmerex.mbstore.ui.main.activity.JifunActivity;
import com.ixmerex.mbstore.ui.main.activity.MagicActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.mine.activity.CustomerActivity;
import com.ixmerex.mbstore.ui.mine.activity.MessageActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyInviteActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyMelonActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyOrderActivity;
import com.ixmerex.mbstore.ui.mine.activity.OrderDetailActivity;
import com.ixmerex.mbstore.ui.rank.activity.RankActivity;
import com.ixmerex.mbstore.ui.search.activity.SearchActivity;

/**
 *    页面跳转
 */
public class IntentUtil {

    /**
     * A null result means the action already ran (a share) or the type matched no branch; in
     * either case nothing is started.
     */
    public static void intentToPage(Context context, IntentBean intentBean){
        Intent intent = getActionIntent(context, intentBean);
        if(intent != null) context.startActivity(intent);
    }

    /**
     * Branches are tested top to bottom and the first match wins. When the user is not signed in,
     * a login-guarded branch returns a bare login Intent, so the target class and every extra set
     * here are dropped.
     */
    public static Intent getActionIntent(Context context, IntentBean intentBean){
        String clickType = intentBean.getType();
        String clickParameter = intentBean.getParam();
        long itemId = intentBean.getNum_iid();
        String title = intentBean.getTitle();
        String clickUrl = intentBean.getClickUrl();
        String extra = intentBean.getExtra();
        String picUrl = intentBean.getImgURL();
        String introduce = intentBean.getIntro();
        String content = intentBean.getContent();

        // These extras are added for every type, including null values, under fixed keys such as
        // "type", "param" and "itemId" that target screens read back.
        Intent intent = new Intent();
        intent.putExtra("type", clickType);
        intent.putExtra("clickUrl", clickUrl);
        intent.putExtra("param", clickParameter);
        intent.putExtra("itemId", itemId);
        intent.putExtra("title", title);
        intent.putExtra("introduce", introduce);
        intent.putExtra("content",content);
        intent.putExtra("img",picUrl);
        intent.putExtra("extra", extra);
        if(TextUtils.equals(clickType, "native:messageList")){
            intent.setClass(context, MessageActivity.class);
            return LoginUtil.checkLoginForIntent(context, intent);
        }else if(TextUtils.equals(clickType, "native:ShareImg")){
            // Share branches cast the context to Activity, so they need an Activity context or the
            // cast throws ClassCastException.
            ShareUtil.shareApp((Activity) context, clickParameter);
            return null;
        }else if(TextUtils.equals(clickType, "native:ShareWeb")){
            // The param is split on '|' and needs at least four parts. For example, "a|b|c|d"
            // calls shareApp with d, c, a, b in that order, while three or fewer parts share
            // nothing.
            String[] strs = clickParameter.split("\\|");
            if(strs == null || strs.length <= 3)return null;
            ShareUtil.shareApp((Activity) context, strs[3], strs[2], strs[0], strs[1]);
            return null;
        }
        else if(TextUtils.equals(clickType, "native:xiangrikuilist")){
            intent.putExtra("index", 3);
            // The param is parsed as the sub-tab index, so "2" gives subIndex 2. Text that is not
            // an integer makes parseInt throw NumberFormatException.
            intent.putExtra("subIndex", Integer.parseInt(EmptyUtil.checkString(clickParameter, "0")));
            intent.setClass(context, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and finishes
            // the screens above it, instead of stacking a second copy. The "index" extra differs
            // between these MainActivity branches.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }else if(TextUtils.equals(clickType, "native:wodeguazhi")){
            intent.setClass(context, MyMelonActivity.class);
            return LoginUtil.checkLoginForIntent(context, intent);
        }else if(TextUtils.equals(clickType, "native:wdbankanjia")){
            intent.setClass(context, HelpBarginListActivity.class);
            return LoginUtil.checkLoginForIntent(context, intent);
        }
        else if(TextUtils.equals(clickType, "native:weborder")){
            intent.setClass(context, OrderActivity.class);
            // The order screen reads the param as "did" and is told to order now.
            intent.putExtra("isActivity", true);
            intent.putExtra("did", clickParameter);
            intent.putExtra("order_type", "order_now");
            return LoginUtil.checkLoginForIntent(context, intent);
        }else if(TextUtils.equals(clickType, "native:GamesList")){
            intent.setClass(context, GameListActivity.class);
        }else if(TextUtils.equals(clickType, "native:ShareGame")){
            // Needs at least three parts. For example, "a|b|c" calls shareAppOfTitle with a, c, b.
            String[] strs = clickParameter.split("\\|");
            if(strs == null || strs.length <= 2)return null;
            ShareUtil.shareAppOfTitle((Activity) context, strs[0], strs[2], strs[1]);
            return null;
        }else if(TextUtils.equals(clickType, "native:register")){
            intent.setClass(context, NewRegisterActivity.class);
        }else if(TextUtils.equals(clickType, "native:login")){
            intent.setClass(context, LoginActivity.class);
        }else if(TextUtils.equals(clickType, "native:Searchlist")){
            intent.setClass(context, SearchActivity.class);
            intent.putExtra("content",clickParameter);
        }else if(TextUtils.equals(clickType, "native:MyProShow")){
            intent.putExtra("id", clickParameter);
            intent.setClass(context, CommodityActivity.class);
        }else if(TextUtils.equals(clickType, "native:taobaoClass")||TextUtils.equals("native:taoShow",clickType)){
            intent.putExtra("index", 1);
            intent.setClass(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }else if(TextUtils.equals(clickType, "native:wode")){
            intent.putExtra("index", 4);
            intent.setClass(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }else if(TextUtils.equals(clickType, "native:faxian")){
            intent.putExtra("index", 2);
            intent.setClass(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }else if(TextUtils.equals(clickType, "native:xiangrikui") || TextUtils.equals(clickType, "native:duiHaoLi")){
            intent.putExtra("index", 3);
            intent.setClass(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }else if(TextUtils.equals(clickType, "native:kf")){
            intent.setClass(context, CustomerActivity.class);
        }else if(TextUtils.equals(clickType, "web")){
            // When clickUrl contains "ac=web", the param is opened with an implicit ACTION_VIEW
            // Intent and handled by whichever app can view it. Otherwise it loads in H5Activity
            // under the key "h5_url".
            if(!TextUtils.isEmpty(clickUrl) && clickUrl.contains("ac=web")){
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(clickParameter));
            }else {
                intent.putExtra("h5_url", clickParameter);
                intent.setClass(context, H5Activity.class);
            }
        }else if(TextUtils.equals(clickType, "tbweb")){
            // This branch passes the address under "url", not "h5_url", because AliH5Activity is a
            // separate screen from H5Activity.
            intent.putExtra("url", clickParameter);
            intent.setClass(context, AliH5Activity.class);
        }
        else if(TextUtils.equals(clickType, "native:youhuiquan")) {
            intent.setClass(context, CouponActivity.class);
            return LoginUtil.checkLoginForIntent(context, intent);
        }
        else if(TextUtils.equals(clickType, "native:jifen")) {
            intent.setClass(context, JifunActivity.class);
            return LoginUtil.checkLoginForIntent(context, intent);
        }
        else if(TextUtils.equals(clickType, "native:qiandao")) {
            intent.setClass(context, MagicActivity.class);
            // putExtra replaces the bean's clickUrl set above, so MagicActivity receives
            // "native:MyJiFunProList" instead.
            intent.putExtra("clickUrl", "native:MyJiFunProList");
            return LoginUtil.checkLoginForIntent(context, intent);
        }
        else if(TextUtils.equals(clickType, "native:orderList")) {
            intent.setClass(context, MyOrderActivity.class);
            return LoginUtil.checkLoginForIntent(context, intent);
        }
        else if(TextUtils.equals(clickType, "native:orderList")) {
            intent.setClass(context, MyOrderActivity.class);
            return LoginUtil.checkLoginForIntent(context, intent);
        }
        else if(TextUtils.equals(clickType, "native:orderView")) {
            intent.setClass(context, OrderDetailActivity.class);
            intent.putExtra("id", clickParameter);
            return LoginUtil.checkLoginForIntent(context, intent);
        }
        else if(TextUtils.equals(clickType, "native:ShareNews")) {
            // Needs at least three parts. For example, "a|b|c" calls shareApp with c, b, a.
            String[] strs = clickParameter.split("\\|");
            if(strs == null || strs.length <= 2)return null;
            ShareUtil.shareApp((Activity) context, strs[2], strs[1], strs[0]);
            return null;
        }
        else if(TextUtils.equals(clickUrl, "native:GamesDaZhanPan")||TextUtils.equals(clickType, "native:GamesDaZhanPan")) {
            intent.setClass(context, WheelActivity.class);
        }
        else if(TextUtils.equals(clickUrl, "native:WoYaoQianDao")||TextUtils.equals(clickType, "native:WoYaoQianDao")) {
            intent.putExtra("clickUrl", "native:MyJiFunProList");
            intent.setClass(context, MagicActivity.class);
            return LoginUtil.checkLoginForIntent(context, intent);
        }
        else if(TextUtils.equals(clickUrl, "native:BuyCouponList")||TextUtils.equals(clickType, "native:BuyCouponList")) {
            intent.setClass(context, CouponListActivity.class);
        }else if(TextUtils.equals(clickType, "native:CouponRanking")) {
            intent.setClass(context, RankActivity.class);
        }else if(TextUtils.equals(clickType, "native:MyProList")) {
            intent.putExtra("pid", clickParameter);
            intent.setClass(context, NativeCommodityListActivity.class);
        }else if(TextUtils.equals(clickType, "native:MyJiFunProList")) {
            intent.setClass(context, JifunActivity.class);
        }else if(TextUtils.equals(clickType, "native:Invitation")) {
            intent.putExtra("clickUrl", "native:Invitation");
            intent.setClass(context, MagicActivity.class);
            return LoginUtil.checkLoginForIntent(context, intent);
        }else if(TextUtils.equals(clickUrl, "native:SearchRightNow")||TextUtils.equals(clickType, "native:SearchRightNow")
                ||TextUtils.equals(clickType, "native:Searchoupons")||TextUtils.equals(clickUrl, "native:Searchoupons")) {
            // Both the "SearchRightNow" and "Searchoupons" values, as either type or clickUrl,
            // open the search screen without the "content" extra that the "Searchlist" branch
            // adds.
            intent.setClass(context, SearchActivity.class);
        }else if(TextUtils.equals(clickUrl, "native:Myinvitation")||
                TextUtils.equals(clickType, "native:Myinvitation")) {
            intent.setClass(context, MyInviteActivity.class);
        }
        else if(TextUtils.equals(clickType, "native")){
            // The generic "native" type forwards the bean's own clickUrl, so MagicActivity chooses
            // its content from that value.
            intent.putExtra("clickUrl", clickUrl);
            intent.setClass(context, MagicActivity.class);
        }
        else if(TextUtils.equals(clickType, "native:MyProList")){
            intent.putExtra("pid", clickParameter);
            intent.setClass(context, NativeCommodityListActivity.class);
        }else if(TextUtils.equals(clickUrl, "native:TbkCouponLst")||TextUtils.equals(clickType, "native:TbkCouponLst") ){
            // These two branches send a fixed clickUrl to MagicActivity, whether the match came
            // from the type or from the clickUrl.
            intent.putExtra("clickUrl", "native:TbkCouponLst");
            intent.setClass(context, MagicActivity.class);
        }else if(TextUtils.equals(clickUrl, "native:SpecialPrice")||TextUtils.equals(clickType, "native:SpecialPrice") ){
            intent.putExtra("clickUrl", "native:SpecialPrice");
            intent.setClass(context, MagicActivity.class);
        }
        else {
            // An unknown or null type returns null, even though the extras were already filled.
            return null;
        }
        return intent;
    }

}
