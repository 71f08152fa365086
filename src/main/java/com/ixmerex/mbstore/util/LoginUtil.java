/*
 * Treats a user as signed in only when MBStoreApp holds both a user bean and a non-empty token,
 * then either passes a target Intent through or swaps in the login screen.
 */
package com.ixmerex.mbstore.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mbstore.ixmerex.baselib.App;
import com.ixmerex.mbstore.MBStoreApp;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;

/**
 *    登陆判断
 */
public class LoginUtil {
    public static boolean isLogin(){
        return MBStoreApp.getUserBean() != null && !TextUtils.isEmpty(MBStoreApp.getUserToken());
    }

    public static void checkLogin(Context context, Intent intent){
        if(isLogin()){
            context.startActivity(intent);
        }else {
            // The requested Intent is dropped rather than passed on to the login screen.
            context.startActivity(new Intent(context,LoginActivity.class));
        }
    }
    public static Intent checkLoginForIntent(Context context, Intent intent){
        if(isLogin()){
            return intent;
        }else {
            return new Intent(context, LoginActivity.class);
        }
    }

    public static void logout(){
        App.removeLoginToken();
    }
}
