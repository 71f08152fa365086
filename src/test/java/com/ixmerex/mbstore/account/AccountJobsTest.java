/*
 * Drives the account screens end to end under Robolectric against the records held in Store. Each
 * test fills fields by setting their text and taps views. It then checks toasts, the activities
 * started, and what the server stored. Checks that need no server reply are asserted right after
 * the tap; those waiting on a request poll the main looper through TestSupport.waitFor. Started
 * intents are taken from the shadow's queue one at a time, so each assertion sees the intent from
 * the tap just made.
 */
package com.ixmerex.mbstore.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.TestSupport;
import com.ixmerex.mbstore.backend.Store;
import com.ixmerex.mbstore.bean.IntentBean;
import com.ixmerex.mbstore.ui.commodity.activity.BarginActivity;
import com.ixmerex.mbstore.ui.commodity.activity.ChooseAddressActivity;
import com.ixmerex.mbstore.ui.commodity.activity.CollectActivity;
import com.ixmerex.mbstore.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.mbstore.ui.common.activity.H5Activity;
import com.ixmerex.mbstore.ui.login.activity.ForgotPasswordActivity;
import com.ixmerex.mbstore.ui.login.activity.LoginActivity;
import com.ixmerex.mbstore.ui.login.activity.NewRegisterActivity;
import com.ixmerex.mbstore.ui.main.activity.JifunActivity;
import com.ixmerex.mbstore.ui.main.activity.MagicActivity;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.mine.activity.JifunRecordActivity;
import com.ixmerex.mbstore.ui.mine.activity.ModificationNickActivity;
import com.ixmerex.mbstore.ui.mine.activity.ModificationPasswordActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyMelonActivity;
import com.ixmerex.mbstore.ui.mine.activity.MyOrderActivity;
import com.ixmerex.mbstore.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.mbstore.ui.mine.activity.SettingActivity;
import com.ixmerex.mbstore.ui.mine.activity.UserInfoActivity;
import com.ixmerex.mbstore.util.IntentUtil;
import com.ixmerex.mbstore.util.LoginUtil;
import com.ixmerex.mbstore.view.dialog.UpdateDialog;
import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.common.BaseConstant;
import com.mbstore.ixmerex.baselib.utils.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Password login, register, forgot password, the Mine tab, the profile and the version check. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Resets the backend data before each test, so accounts, codes and messages never carry over
     * from one test to the next.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private static Store.User account(String phone, String pwd) {
        // Stores the MD5 hex of the password, the form the app sends at login, together with an
        // empty nick; the app itself stays logged out.
        return Store.get().newUser(phone, MD5Util.MD5Encode(pwd, "UTF-8"), "");
    }

    /**
     * Sets text directly with no key events; the screens here read their fields when a button is
     * tapped.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Idling after the tap runs the work the click posted to the main looper. Network replies
        // can arrive later and are awaited with waitFor.
        a.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static void waitToast(String text) {
        // Polls because these toasts follow a server reply; the latest toast must equal the text
        // exactly.
        TestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static ActivityController<MainActivity> mineTab() {
        // Returns the controller rather than the activity, so tests can pause() and resume() it to
        // make the Mine tab read the login state again.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.rb_me);
        return c;
    }

    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void login(LoginActivity a, String phone, String pwd) {
        type(a, R.id.et_phone_num, phone);
        type(a, R.id.et_password, pwd);
        click(a, R.id.btn_login);
    }

    @Test
    public void passwordLoginChecksFieldsAndLogsInThenGatedEntriesOpen() {
        // Only the server knows this account; the app begins logged out.
        account("13800000001", "secret1");
        ActivityController<MainActivity> main = mineTab();
        // While logged out, the Mine tab shows its not-logged-in panel.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.rl_no_logged).getVisibility());
        // While logged out, a gated entry leads to login; TestSupport.open asserts that
        // LoginActivity is what started before building it.
        click(main.get(), R.id.r_melone);
        LoginActivity a = TestSupport.open(main.get(), LoginActivity.class);

        // An empty phone or an empty password is rejected on the device before any request, so
        // these toasts are checked at once.
        login(a, "", "secret1");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login(a, "13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password needs the server's answer, hence the wait, and it must leave the app
        // logged out.
        login(a, "13800000001", "wrong");
        waitToast("手机号或密码错误");
        assertFalse(LoginUtil.isLogin());

        login(a, "13800000001", "secret1");
        // On success the login screen finishes. The saved user, the token the server issued and
        // the push alias all match this phone's account.
        TestSupport.waitFor("login", a::isFinishing);
        assertEquals("13800000001", App.getUserBean().getPhone());
        assertEquals(Store.get().users.get("13800000001").token, App.getUserToken());
        assertEquals("13800000001", PushManager.getInstance().getAlias());

        // Pausing and resuming makes the tab pick up the new login; the same gated entry now opens
        // MyMelonActivity instead of the login screen.
        main.pause().resume();
        TestSupport.idle();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.ll_logged).getVisibility());
        click(main.get(), R.id.r_melone);
        TestSupport.started(main.get(), MyMelonActivity.class);
    }

    @Test
    public void registerSendsACodeAndRegistersWithInviteCode() {
        // The inviter's code is used below. 13800000012 already exists, so a code request for it
        // must be refused.
        Store.User inviter = account("13800000011", "pw");
        account("13800000012", "pw");
        LoginActivity a = loginScreen();
        // tv_title_right switches the login screen to registration and then hides itself.
        click(a, R.id.tv_title_right);
        assertEquals(View.GONE, a.findViewById(R.id.tv_title_right).getVisibility());

        // The agreement link opens H5Activity on the registration agreement page, with the address
        // built by BaseConstant.getUrl.
        click(a, R.id.tv_user_agreement);
        Intent h5 = TestSupport.started(a, H5Activity.class);
        assertEquals(BaseConstant.getUrl("m/infor/gzt_deal_reg"), h5.getStringExtra("h5_url"));

        type(a, R.id.et_phone_num, "13800000012");
        // An already registered phone gets a toast, and no code is created on the server.
        click(a, R.id.btn_get_code);
        waitToast("该手机号已注册");
        assertNull(Store.get().codes.get("13800000012"));

        type(a, R.id.et_phone_num, "13800000013");
        // For a new phone the server stores a code and the button is disabled during its
        // countdown, which is what the wait detects.
        click(a, R.id.btn_get_code);
        TestSupport.waitFor("the countdown", () -> !a.findViewById(R.id.btn_get_code).isEnabled());
        String code = Store.get().codes.get("13800000013");
        assertNotNull(code);

        type(a, R.id.et_password, "newpw1");
        // Picks a code guaranteed to differ from the real one: "111111" when the server happened
        // to issue "000000", and "000000" otherwise.
        type(a, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        type(a, R.id.et_invitation_num, inviter.inviteCode);
        click(a, R.id.btn_confirm_login);
        waitToast("验证码错误");

        // With the right code in place, an unknown invite code is still refused.
        type(a, R.id.et_code, code);
        type(a, R.id.et_invitation_num, "NOSUCH");
        click(a, R.id.btn_confirm_login);
        waitToast("邀请码无效");

        // With every field valid, the screen finishes. The server holds the MD5 of the new
        // password, the app holds the new token, and the inviter's first sharps entry is the new
        // phone.
        type(a, R.id.et_invitation_num, inviter.inviteCode);
        click(a, R.id.btn_confirm_login);
        TestSupport.waitFor("register", a::isFinishing);
        Store.User u = Store.get().users.get("13800000013");
        assertEquals(MD5Util.MD5Encode("newpw1", "UTF-8"), u.pwd);
        assertEquals(u.token, App.getUserToken());
        assertEquals("13800000013", inviter.sharps.get(0).phone);
    }

    @Test
    public void newRegisterActivityFromIntentUtilRegisters() {
        // Builds the intent IntentUtil produces for the "native:register" action and launches
        // NewRegisterActivity with it.
        Intent intent = IntentUtil.getActionIntent(RuntimeEnvironment.getApplication(), new IntentBean.Builder("native:register").build());
        NewRegisterActivity a = Robolectric.buildActivity(NewRegisterActivity.class, intent).setup().get();

        click(a, R.id.tv_protocol);
        assertEquals(BaseConstant.getUrl("m/infor/gzt_deal_reg"), TestSupport.started(a, H5Activity.class).getStringExtra("h5_url"));

        type(a, R.id.et_phone_number, "13800000021");
        click(a, R.id.tv_get_code);
        TestSupport.waitFor("the countdown", () -> !a.findViewById(R.id.tv_get_code).isEnabled());
        type(a, R.id.et_code, Store.get().codes.get("13800000021"));
        type(a, R.id.et_set_password, "pw21");
        ((android.widget.CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(false);
        // With the agreement box cleared, registration is refused on the device, so the toast is
        // checked without waiting; ticking the box lets the same input go through.
        click(a, R.id.register_button);
        assertEquals("未同意用户协议", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        click(a, R.id.register_button);
        TestSupport.waitFor("register", a::isFinishing);
        // Registering also logs the new user in, as App.getUserBean shows.
        assertEquals("13800000021", App.getUserBean().getPhone());
    }

    @Test
    public void forgotPasswordChangesThePasswordWithASentCode() {
        account("13800000031", "oldpw");
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forgot_password);
        // The reset screen is opened from the login screen, which stays alive and is reused for
        // the two logins at the end.
        ForgotPasswordActivity a = TestSupport.open(login, ForgotPasswordActivity.class);

        // An unknown phone gets a toast and no code, while a known phone gets a code and a
        // countdown.
        type(a, R.id.et_phone_num, "13800000039");
        click(a, R.id.btn_get_code);
        waitToast("该手机号未注册");
        assertNull(Store.get().codes.get("13800000039"));

        type(a, R.id.et_phone_num, "13800000031");
        click(a, R.id.btn_get_code);
        TestSupport.waitFor("the countdown", () -> !a.findViewById(R.id.btn_get_code).isEnabled());
        type(a, R.id.et_code, Store.get().codes.get("13800000031"));
        type(a, R.id.et_password, "newpw");
        click(a, R.id.btn_confirm_login);
        TestSupport.waitFor("reset", a::isFinishing);

        // After the reset, the old password is refused and the new one logs in.
        login(login, "13800000031", "oldpw");
        waitToast("手机号或密码错误");
        login(login, "13800000031", "newpw");
        TestSupport.waitFor("login", login::isFinishing);
    }

    @Test
    public void mineTabShowsTheUserAndEachEntryOpensItsScreen() {
        ActivityController<MainActivity> main = mineTab();
        // While logged out, each of these six entries opens the login screen. TestSupport.started
        // consumes each intent, so every check sees only its own tap.
        for (int id : new int[]{R.id.mine_free_coupon, R.id.rl_integral, R.id.rl_mine_collect, R.id.rl_mine_bargain, R.id.rl_mine_address, R.id.r_melone}) {
            click(main.get(), id);
            TestSupport.started(main.get(), LoginActivity.class);
        }

        // loginAs saves the user both on the app and on the server. The points are set on the
        // server record before the resume, so the refreshed tab must show 35.
        Store.User u = TestSupport.loginAs("13800000041");
        u.jifun = 35;
        main.pause().resume();
        TestSupport.waitFor("the user", () -> "user13800000041".equals(((TextView) main.get().findViewById(R.id.tv_nick)).getText().toString()));
        TestSupport.waitFor("the points", () -> "积分：35".equals(((TextView) main.get().findViewById(R.id.tv_integral)).getText().toString()));
        // The badge must equal the server's count of messages whose hasRead is not 1; the seed
        // data is required to contain at least one.
        int unread = 0;
        for (Store.Msg m : Store.get().messages(u)) if (m.hasRead != 1) unread++;
        assertTrue(unread > 0);
        String n = String.valueOf(unread);
        TestSupport.waitFor("the badge", () -> n.equals(main.get().tvMsgNum.getText().toString()));
        assertEquals(View.VISIBLE, main.get().tvMsgNum.getVisibility());

        // ids and screens are parallel arrays of 15 entries, and tapping ids[i] must start
        // screens[i]. Logged in, mine_free_coupon and r_melone both lead to MyMelonActivity,
        // ll_logged opens the profile, and mine_login still starts LoginActivity.
        int[] ids = {R.id.mine_free_coupon, R.id.mine_integration_exchange, R.id.mine_integration_record, R.id.mine_login,
                R.id.mine_my_share, R.id.mine_my_order, R.id.rl_integral, R.id.mine_win_record, R.id.mine_setting, R.id.mine_sign,
                R.id.rl_mine_collect, R.id.ll_logged, R.id.rl_mine_bargain, R.id.rl_mine_address, R.id.r_melone};
        Class<?>[] screens = {MyMelonActivity.class, JifunActivity.class, DoubleShoppingCartActivity.class, LoginActivity.class,
                H5Activity.class, MyOrderActivity.class, JifunRecordActivity.class, PrizeRecordActivity.class, SettingActivity.class,
                MagicActivity.class, CollectActivity.class, UserInfoActivity.class, BarginActivity.class, ChooseAddressActivity.class,
                MyMelonActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main.get(), ids[i]);
            // The cast is unchecked; every entry of screens is an Activity subclass.
            TestSupport.started(main.get(), (Class<? extends Activity>) screens[i]);
        }
    }

    private static UserInfoActivity profile(String phone) {
        // Logs in, opens the profile from the Mine tab header, and waits until the profile shows
        // the phone, which means its user data has loaded.
        TestSupport.loginAs(phone);
        ActivityController<MainActivity> main = mineTab();
        click(main.get(), R.id.ll_logged);
        UserInfoActivity a = TestSupport.open(main.get(), UserInfoActivity.class);
        TestSupport.waitFor("the profile", () -> phone.equals(((TextView) a.findViewById(R.id.tv_current_user)).getText().toString()));
        return a;
    }

    @Test
    public void profileNickIsSavedAndShown() {
        UserInfoActivity a = profile("13800000051");
        // loginAs gives the nick "user" plus the phone, and a new account is expected at level 1.
        assertEquals("user13800000051", ((TextView) a.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_level)).getText().toString());

        click(a, R.id.rl_nick);
        // The nick editor is started for a result, and the request intent is kept so that the
        // result can later be delivered against it.
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        ModificationNickActivity nick = Robolectric.buildActivity(ModificationNickActivity.class, req).setup().get();
        assertEquals("user13800000051", ((TextView) nick.findViewById(R.id.et_nick)).getText().toString());
        // An empty nick is refused on the device; a non-empty one is saved, and the editor
        // finishes with result code 2000.
        type(nick, R.id.et_nick, "");
        click(nick, R.id.tv_title_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.et_nick, "番茄");
        click(nick, R.id.tv_title_right);
        TestSupport.waitFor("saved", nick::isFinishing);
        assertEquals(2000, shadowOf(nick).getResultCode());

        // Delivering code 2000 to the profile must make it show the new nick.
        shadowOf(a).receiveResult(req, 2000, null);
        TestSupport.waitFor("the new nick", () -> "番茄".equals(((TextView) a.findViewById(R.id.tv_nick)).getText().toString()));
    }

    @Test
    public void profilePasswordChangeChecksTheOldOne() {
        UserInfoActivity info = profile("13800000061");
        click(info, R.id.rl_modification_password);
        ModificationPasswordActivity a = TestSupport.open(info, ModificationPasswordActivity.class);
        // loginAs set the password to 123456. Mismatched new passwords bring the mismatch toast.
        // Once the old password is emptied, the empty-password toast wins even though the mismatch
        // remains, so the empty check runs first.
        type(a, R.id.et_old_password, "123456");
        type(a, R.id.et_new_password, "abc");
        type(a, R.id.et_affirm_password, "abd");
        click(a, R.id.btn_confirm_modification_password);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_old_password, "");
        click(a, R.id.btn_confirm_modification_password);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // Matching new passwords with a wrong old one are refused by the server. The right old one
        // finishes the screen, and the server then holds the MD5 of "abc".
        type(a, R.id.et_old_password, "654321");
        type(a, R.id.et_affirm_password, "abc");
        click(a, R.id.btn_confirm_modification_password);
        waitToast("原密码错误");
        type(a, R.id.et_old_password, "123456");
        click(a, R.id.btn_confirm_modification_password);
        TestSupport.waitFor("changed", a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MD5Util.MD5Encode("abc", "UTF-8"), Store.get().users.get("13800000061").pwd);
    }

    private static Intent choose(UserInfoActivity a, int item) {
        // Taps the avatar row, clicks an item in the popup it shows, and returns the intent
        // started for a result, consuming it from the queue.
        click(a, R.id.rl_head);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(item).performClick();
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** answers the system crop with these bytes; returns the avatar address the server then holds */
    private static String cropAndUpload(UserInfoActivity a, Store.User u, byte[] png) throws Exception {
        // The old address is kept to detect the change; the crop request must already be queued
        // when this is called.
        String before = u.headImg;
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Acts as the crop app: it writes the bytes to the file named by the crop intent's
        // EXTRA_OUTPUT uri, then reports RESULT_OK.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), png);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        TestSupport.waitFor("the new avatar", () -> !u.headImg.equals(before));
        assertTrue(u.headImg.startsWith(BaseConstant.getHost() + "oss/"));
        assertTrue(Arrays.equals(png, Store.get().uploads.get(u.headImg.substring(u.headImg.indexOf("/oss/") + 5))));
        return u.headImg;
    }

    private static File write(File f, byte[] bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    @Test
    public void profileAvatarFromTheAlbumOrTheCameraIsCroppedAndUploaded() throws Exception {
        UserInfoActivity a = profile("13800000071");
        Store.User u = Store.get().users.get("13800000071");
        // A local file offered as the album pick. The three uploads use different byte arrays, so
        // each stored upload and address can be told apart.
        File photo = write(new File(a.getCacheDir(), "photo.png"), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
        // Album path: an ACTION_PICK result carrying the file's uri leads on to the crop step.
        Intent pick = choose(a, R.id.pop_headimg_tv_album);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        String first = cropAndUpload(a, u, new byte[]{(byte) 0x89, 'P', 'N', 'G', 2});

        // storage allowed but the camera refused: the camera does not open
        click(a, R.id.rl_head);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_headimg_tv_camera).performClick();
        assertEquals(100, shadowOf(a).getNextStartedActivityForResult().requestCode); // the permission request
        // Answers request 100 with storage granted and camera denied. The drained queue must then
        // hold no capture intent, and the denial toast must show.
        a.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        for (ShadowActivity.IntentForResult next; (next = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction()));
        }
        assertEquals("CAMERA PERMISSION DENIED", ShadowToast.getTextOfLatestToast());

        // With both permissions granted, the tap starts ACTION_IMAGE_CAPTURE directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent capture = choose(a, R.id.pop_headimg_tv_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Registers a cursor with one DATA row pointing at the photo file for the capture's output
        // uri, so a path lookup on that uri finds a real file for the crop step.
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{photo.getPath()}});
        shadowOf(a.getContentResolver()).setCursor((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), row);
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        // The camera upload must give an avatar address different from the album one.
        assertFalse(first.equals(cropAndUpload(a, u, new byte[]{(byte) 0x89, 'P', 'N', 'G', 3})));
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndGatedEntriesGoToLogin() {
        UserInfoActivity a = profile("13800000081");
        // The confirmation dialog's left button keeps the login. The second tap on exit reuses the
        // same dialog object, so the screen must show that instance again; its right button logs
        // out.
        click(a, R.id.btn_exit_user);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_common_dialog_left).performClick();
        assertTrue(LoginUtil.isLogin());
        click(a, R.id.btn_exit_user);
        ask.findViewById(R.id.tv_common_dialog_right).performClick();
        TestSupport.idle();
        // Logging out clears the login, finishes the profile and returns to MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP.
        assertFalse(LoginUtil.isLogin());
        assertTrue(a.isFinishing());
        Intent back = TestSupport.started(a, MainActivity.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A fresh Mine tab is back in the logged-out state, and gated entries lead to login again.
        ActivityController<MainActivity> main = mineTab();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.rl_no_logged).getVisibility());
        click(main.get(), R.id.rl_mine_collect);
        TestSupport.started(main.get(), LoginActivity.class);
    }

    @Test
    public void settingsVersionCheckSaysUpToDateOrOffersTheNewerVersion() {
        ActivityController<MainActivity> main = mineTab();
        click(main.get(), R.id.mine_setting);
        SettingActivity a = TestSupport.open(main.get(), SettingActivity.class);
        // With the seed's version data, the app counts as up to date.
        click(a, R.id.rl_check_version);
        waitToast("已是最新版本");

        // Raising the server's versionMun above the installed version code and naming it 9.9 makes
        // the next check open an UpdateDialog whose title carries that name. The change is made to
        // the seed after the reset, so it lasts only for this test.
        Store.get().seed.getAsJsonObject("appVersion").addProperty("versionMun", App.getVersionCode(a) + 1);
        Store.get().seed.getAsJsonObject("appVersion").addProperty("versionName", "9.9");
        click(a, R.id.rl_check_version);
        TestSupport.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.tv_update_title)).getText().toString().contains("9.9"));
    }
}
