package com.ixmerex.mbstore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixmerex.mbstore.backend.BackendServer;
import com.ixmerex.mbstore.backend.Store;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.net.ApiServiceFactory;
import com.mbstore.ixmerex.baselib.base.AppBaseActivity;
import com.mbstore.ixmerex.baselib.base.BaseModel;
import com.mbstore.ixmerex.baselib.bean.UserBean;
import com.mbstore.ixmerex.baselib.utils.MD5Util;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Shared steps of the tests: the backend stand-in, the main looper and started screens. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend stand-in (once) with fresh seed state. */
    public static void backend() {
        BackendServer.start();
        BackendServer.reset();
    }

    /**
     * An account on the stand-in (password "123456", sent hashed as the app does), logged in on the
     * app the way a login stores it: for tests whose job starts behind the login.
     */
    public static Store.User loginAs(String phone) {
        Store.User user = Store.get().newUser(phone, MD5Util.MD5Encode("123456", "UTF-8"), "user" + phone);
        JsonObject json = new JsonObject();
        json.addProperty("token", Store.get().login(user));
        json.addProperty("phone", phone);
        json.addProperty("nick", user.nick);
        json.addProperty("inviteCode", user.inviteCode);
        PreferenceUtil.saveObject("keyUserBean", new Gson().fromJson(json, UserBean.class));
        return user;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network answers land on it), 10 s at most. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** The next activity {@code from} started, checked to be of {@code type}. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertTrue("started " + intent.getComponent() + ", expected " + type.getSimpleName(),
                intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /** Starts the screen that {@code from} started, as the system would. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        T next = Robolectric.buildActivity(type, started(from, type)).setup().get();
        idle();
        return next;
    }

    /** A pull to refresh, as the user makes it: the spinner shows and the screen's listener hears it. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Takes a screen (activity or fragment) off the network or back on: its model's later requests
     * go to a closed loopback port, or again to the backend stand-in.
     */
    @SuppressWarnings("unchecked")
    public static void network(Object screen, boolean up) throws Exception {
        Field model = (screen instanceof Activity ? AppBaseActivity.class : BaseFragment.class).getDeclaredField("model");
        model.setAccessible(true);
        String host = System.getProperty("mbstore.api");
        if (!up) System.setProperty("mbstore.api", "http://127.0.0.1:1/");
        try {
            ((BaseModel<Object>) model.get(screen)).setService(ApiServiceFactory.getApiServiceInstance());
        } finally {
            System.setProperty("mbstore.api", host);
        }
    }
}
