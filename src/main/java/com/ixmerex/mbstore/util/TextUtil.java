/*
 * Small text helpers: one formats a string resource and parses it as HTML, one reads the first
 * clipboard text item, and one tests a string for CJK ideographs.
 */
package com.ixmerex.mbstore.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    /**
     * 获取格式化后的字符串
     *
     * @param context 上下文
     * @param strId   字符串ID
     * @param formats 用于格式化字符串的参数
     * @return 格式化后的字符串
     */
    public static Spanned getFormatString(Context context, int strId, Object... formats) {
        // The resource text is a String.format pattern. For example, a resource "<b>%s</b>" with
        // argument "5" becomes a bold 5 after Html.fromHtml.
        String string = context.getString(strId);
        String format = String.format(string, formats);
        return Html.fromHtml(format);
    }

    public static String getTextFromClip(Context mContext){
        //获取剪切板管理器
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Every guard returns null, so callers see null both for an empty clipboard and for a
        // first item without text, such as a URI-only clip.
        if (!cm.hasPrimaryClip()) {
            return null;
        }
        // 获取剪贴板的剪贴数据集
        ClipData clipData = cm.getPrimaryClip();
        if (clipData == null) {
            return null;
        }
        // 从数据集中获取（粘贴）第一条文本数据
        if (clipData.getItemAt(0) == null) {
            return null;
        }
        if (clipData.getItemAt(0).getText() == null) {
            return null;
        }

        return clipData.getItemAt(0).getText().toString();
    }

    public static boolean containChinese(String str){
        // The range U+4E00 to U+9FA5 covers the common CJK Unified Ideographs. One match anywhere
        // is enough, so "abc中" returns true.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if(m.find()){
            return true;
        }else{
            return false;
        }
    }
}
