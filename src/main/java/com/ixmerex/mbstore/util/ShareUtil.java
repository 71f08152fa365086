/*
 * Builds share payloads for the share SDK and either opens a share board limited to the WEIXIN and
 * WEIXIN_CIRCLE targets or shares straight to one chosen platform. The shareWeb overloads differ
 * in two ways: where the thumbnail comes from (an image string, a Bitmap, a drawable resource, or
 * an encoded image decoded by ImageUtil.string2Bitmap), and whether a ShareBoardConfig is applied.
 * The shareApp*, shareAppConfig and barginShared helpers fill in fixed titles, descriptions and
 * share links, then hand off to those overloads or to ShareAction directly. A caller may pass its
 * own UMShareListener. A null one is replaced by the static umShareListener, which reports a
 * channel label to the server after a successful share.
 */
package com.ixmerex.mbstore.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.mbstore.ixmerex.baselib.net.retrofit.ApiCallback;
import com.mbstore.ixmerex.baselib.net.retrofit.ApiClient;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.net.ApiServiceFactory;

public class ShareUtil {
    /**
     * Builds a web-link card whose thumbnail is loaded from the icon string, then opens the board.
     * A null listener is swapped for umShareListener so the share result is still reported.
     */
    public static void shareWeb(Activity context, String url, String icon
            , String content, String title, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(context, icon));
        web.setDescription(content);
        web.setTitle(title);

        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener == null ? umShareListener : listener)
                .open();
    }

    /**
     * Shares a bare image rather than a link. The encoded string becomes a Bitmap through
     * ImageUtil.string2Bitmap, and the result always goes to umShareListener.
     */
    public static void shareWeb(Activity context, String encode) {
        UMImage umImage = new UMImage(context,ImageUtil.string2Bitmap(encode));
        new ShareAction(context)
                .withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * Same flow as the string-icon overload, except the thumbnail comes from an in-memory Bitmap.
     */
    public static void shareWeb(Activity context, String url, Bitmap icon
            , String content, String title, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(context, icon));
        web.setDescription(content);
        web.setTitle(title);

        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener == null ? umShareListener : listener)
                .open();
    }

    /**
     * The thumbnail comes from a drawable resource id, for example R.mipmap.ic_launcher as passed
     * by the shareApp helpers.
     */
    public static void shareWeb(Activity context, String url, int resource
            , String content, String title, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(context, resource));
        web.setDescription(content);
        web.setTitle(title);

        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener == null ? umShareListener : listener)
                .open();
    }

    /**
     * The only difference from the previous overload is open(config), which applies the caller's
     * ShareBoardConfig to the board.
     */
    public static void shareWeb(Activity context, String url, int resource
            , String content, String title, UMShareListener listener, ShareBoardConfig config) {
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(context, resource));
        web.setDescription(content);
        web.setTitle(title);

        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener == null ? umShareListener : listener)
                .open(config);
    }

    /**
     * Base share link for shareApp(Activity) and shareAppConfig, always passed through
     * URLUtil.appendParam before use.
     */
    static String url = "http://app.example/share?type=shareapp";//分享内容

    /**
     * Default callback used by every helper in this class. Only onResult does any work; onStart,
     * onError and onCancel are empty.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Maps the platform to the label sent to the server. The three WEIXIN variants give
            // the Chinese label, QQ and QZONE give "qq", and anything else stays "other".
            String channel="other";
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN_FAVORITE) {
                channel="微信";
            } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                channel="qq";
            }
            // Fire-and-forget report of a successful share. The success, failure and finish
            // callbacks are all empty, so a failed upload is silent.
            ApiClient.request(ApiServiceFactory.getApiServiceInstance().uploadShareResult("rest_sharp_callback",channel)
                    , new ApiCallback<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean model) {
                        }

                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Shares the app link with the launcher icon as thumbnail, plus a fixed description and title.
     */
    public static void shareApp(Activity activity) {
        shareWeb(activity, URLUtil.appendParam(url), R.mipmap.ic_launcher, "还没听说过吧，快来看看，好多大品牌宝贝可以兑换哦", "我发现个app，叫dada番茄！", umShareListener);
    }

    static String duiHaoLiUrl = "http://app.example/share?type=duiHaoLi";//分享内容

    /**
     * Same as shareApp(Activity), but the base link is duiHaoLiUrl.
     */
    public static void shareApp1(Activity activity) {
        shareWeb(activity, URLUtil.appendParam(duiHaoLiUrl), R.mipmap.ic_launcher, "还没听说过吧，快来看看，好多大品牌宝贝可以兑换哦", "我发现个app，叫dada番茄！", umShareListener);
    }

    /**
     * Like shareApp(Activity), but the caller supplies the callback and the board config. A null
     * listener falls back to umShareListener inside shareWeb.
     */
    public static void shareAppConfig(Activity activity, UMShareListener listener, ShareBoardConfig config) {
        shareWeb(activity, URLUtil.appendParam(url), R.mipmap.ic_launcher, "还没听说过吧，快来看看，好多大品牌宝贝可以兑换哦", "我发现个app，叫dada番茄！", listener, config);

    }

    /**
     * The link is a fixed share URL. The url argument fills the card's description slot and icon
     * becomes the thumbnail.
     */
    public static void shareAppOfTitle(Activity context, String title, String icon, String url) {
        shareWeb(context, URLUtil.appendParam("http://app.example/share?type=sharegame"), icon, url, title, umShareListener);
    }


    /**
     * Shares the caller's url with the given title and thumbnail and a fixed description.
     */
    public static void shareApp(Activity context, String title, String icon, String url) {
        shareWeb(context, url, icon, "我在dada番茄发现了", title, umShareListener);
    }

    /**
     * Takes arguments as url, icon, title, content, and reorders them into shareWeb's url, icon,
     * content, title.
     */
    public static void shareApp(Activity context, String url, String icon, String title, String content) {
        shareWeb(context, url, icon, content, title, umShareListener);
    }

    public static void shareApp(Activity context,String encodedImage) {
        shareWeb(context,encodedImage);
    }

    /**
     * Shares a bargain invitation straight to one platform via setPlatform and share(), without
     * opening the board. The image and hit_id both pass through EmptyUtil.checkString first, and
     * hit_id ends up as the id query parameter before appendParam runs.
     */
    public static void barginShared(Activity activity, String image, String hit_id, SHARE_MEDIA media) {
        UMImage umImage = new UMImage(activity, EmptyUtil.checkString(image));
        String url = URLUtil.appendParam("http://app.example/share?type=sharecut&id=" + EmptyUtil.checkString(hit_id));
        UMWeb web = new UMWeb(url);
        web.setTitle("我在dada番茄玩砍价，帮我砍一刀！！");//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription("砍到0元，你也有可以0元领取，帮忙砍的都有份！快来试一下");//描述
        new ShareAction(activity).setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener).share();

    }

}
