/*
 * Shows the user's profile (avatar, account, nickname, level) and lets the user change the
 * nickname, password or avatar, or log out. initView attaches the presenter to the model and this
 * view, then fetches the profile, which arrives in loadUserInfo. The profile is fetched again when
 * the nickname screen returns and when an upload result arrives. An avatar change is a chain of
 * activity results: a bottom popup offers camera or album, the camera first needs storage and
 * camera permission, the picture is cropped, and the crop output is uploaded through the
 * presenter. One onClick serves both the bound rows and the popup's options.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.igexin.sdk.PushManager;
import com.mbstore.ixmerex.baselib.App;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.mbstore.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.AppConstant;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CommonBean;
import com.ixmerex.mbstore.bean.UserInfoBean;
import com.ixmerex.mbstore.ui.main.activity.MainActivity;
import com.ixmerex.mbstore.ui.mine.contract.UserInfoContract;
import com.ixmerex.mbstore.ui.mine.model.UserInfoModel;
import com.ixmerex.mbstore.ui.mine.presenter.UserInfoPresenter;
import com.ixmerex.mbstore.util.CameraUtil;
import com.ixmerex.mbstore.util.ImageUtil;
import com.ixmerex.mbstore.util.LoginUtil;
import com.ixmerex.mbstore.view.dialog.CommonDialog;

/**
 * 类描述：用户信息
 */
public class UserInfoActivity extends BaseActivity<UserInfoModel, UserInfoPresenter>
        implements UserInfoContract.View, View.OnClickListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_current_user)
    TextView tvAccount;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_level)
    TextView tvLevel;

    /**
     * Built on first use in showExitDialog and reused afterwards, so its listener is registered
     * only once.
     */
    private CommonDialog commonDialog;

    /**
     * Non-null only while the avatar popup is showing; the popup's dismiss listener sets it back
     * to null.
     */
    private PopupWindow mPopWindow;

    /**
     * Set to the fixed crop file path in toCamera, then replaced in the crop branch of
     * onActivityResult by the path parsed from uri, which is the one uploaded.
     */
    private String mTempPhotoPath;
    Uri uri;
    /**
     * Capture target returned by CameraUtil.takePhoto; read when the camera result (request code
     * 16) comes back, to locate the picture to crop.
     */
    private Uri photoUri;

    /**
     * Request code sent with requestPermissions in getCameraPermission and matched in
     * onRequestPermissionsResult.
     */
    private int REQUEST_TAKE_PHOTO_PERMISSION = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void initView() {
        // The presenter must be attached before getUserInfo below, since that call goes through
        // it.
        presenter.attachView(model, this);
        setTitle(getString(R.string.personal_information));
        setBack();
        presenter.getUserInfo();
    }

    @OnClick({R.id.rl_head, R.id.rl_nick, R.id.rl_modification_password, R.id.btn_exit_user, R.id.rl_title_back})
    @Override
    public void onClick(View v) {
        // Popup option ids also reach this switch, because showPop registers this activity as
        // their click listener; the other ids are bound by annotation.
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.btn_exit_user:
                showExitDialog();
                break;
            case R.id.rl_nick://昵称修改
                Intent intent = new Intent(activity, ModificationNickActivity.class);
                intent.putExtra("nick", tvNick.getText());
                // TO_NICK_ACTIVITY pairs with result code 2000 in onActivityResult, which reloads
                // the user info.
                startActivityForResult(intent, AppConstant.TO_NICK_ACTIVITY);
                break;
            case R.id.rl_modification_password://密码修改
                startActivity(new Intent(activity, ModificationPasswordActivity.class));
                break;
            case R.id.rl_head://修改头像
                showPop();
                break;
            case R.id.pop_headimg_tv_camera://相机
                // If permission is still missing, the camera opens later from
                // onRequestPermissionsResult; the popup closes either way.
                getCameraPermission();
                dismissPop();
                break;
            case R.id.pop_headimg_tv_album://相册
                Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 8 selects the album branch in onActivityResult, which reads the
                // picked image from the result intent.
                startActivityForResult(albumIntent, 8);
                dismissPop();
                break;
            case R.id.pop_headimg_tv_cancel://取消
                dismissPop();
                break;
        }
    }

    /**
     * 退出登录对话框
     */
    private void showExitDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog();
            commonDialog.createDialog(activity, getString(R.string.exit_user_tips), null);
            commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialogRightListener(View v) {
                    // The dialog is dismissed before logout, which finishes this activity.
                    commonDialog.dismiss();
                    logout();//调用退出登录接口
                }

                @Override
                public void onCommonDialogLeftListener(View v) {
                    commonDialog.dismiss();
                }
            });
        }
        commonDialog.show();
    }

    /**
     * 退出登录
     */
    private void logout() {
        LoginUtil.logout();
        //解绑
        String phone = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        PushManager.getInstance().unBindAlias(App.appContext, EmptyUtil.checkString(phone), true);
        //阿里百川登出
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // The Alibaba session is signed out only when one is active, and the navigation below does
        // not wait for its callback.
        if(alibcLogin.isLogin()){
            alibcLogin.logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult) {
                }
                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
        Intent toIntent = new Intent(activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing MainActivity,
        // so the user lands back on it, and finish() also closes this screen.
        toIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(toIntent);
        finish();
    }

    @Override
    public void showLoading(String values) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadUserInfo(UserInfoBean userInfoBean) {
        ImageLoader.load(ivHead, EmptyUtil.checkString(userInfoBean.getHeadImg()), ImageLoader.circleConfig);
        tvNick.setText(EmptyUtil.checkString(userInfoBean.getNick(), getString(R.string.click_nick_tips)));
        tvAccount.setText(EmptyUtil.checkString(userInfoBean.getAccount()));
        tvLevel.setText(EmptyUtil.checkString(userInfoBean.getUserLevel()));
    }

    @Override
    public void loadUpdateHeadResult(CommonBean commonBean) {
        // After an avatar upload result arrives, the profile is fetched again so loadUserInfo
        // redraws the new avatar.
        presenter.getUserInfo();
    }

    /**
     * 修改用户头像
     */
    private void showPop() {
        // Any popup still open is closed first, so at most one exists at a time.
        dismissPop();
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_headimg, null);
        // The three options send their taps to this activity's onClick.
        contentView.findViewById(R.id.pop_headimg_tv_camera).setOnClickListener(this);
        contentView.findViewById(R.id.pop_headimg_tv_album).setOnClickListener(this);
        contentView.findViewById(R.id.pop_headimg_tv_cancel).setOnClickListener(this);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set, even one without a bitmap, because older platform versions
        // need one for outside touches to dismiss the popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopWindow.setOutsideTouchable(true);
        // The window dims to half opacity while the popup is up, and the dismiss listener restores
        // full opacity.
        backgroundAlpha(this, 0.5f);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
                mPopWindow = null;
            }
        });
        // tvLevel only serves as the anchor that supplies the window; the popup sits at the bottom
        // edge with no offset.
        mPopWindow.showAtLocation(tvLevel, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭popu
     */
    private void dismissPop() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    /**
     * 获取摄像头权限
     */
    private void getCameraPermission() {
        // The camera opens directly only when storage write and camera access are both granted;
        // otherwise both are requested together.
        if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            toCamera();
        } else {
            ActivityCompat.requestPermissions(UserInfoActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
        }
    }

    /**
     * 打开相机
     */
    public void toCamera() {
        // This is the same crop target path that onActivityResult builds as destinationFileName.
        mTempPhotoPath = ImageUtil.getCachePath(this)
                + "/yitoubei_headimagecrop.png";
        // 16 is the request code that the camera branch of onActivityResult checks.
        photoUri = CameraUtil.takePhoto(this, 16);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picture, from the camera or the album, is cropped into this one fixed cache file,
        // which overwrites any earlier crop.
        String destinationFileName = ImageUtil.getCachePath(this) + "/yitoubei_headimagecrop.png";
        // TO_NICK_ACTIVITY/2000: 昵称修改; 16: 相机; 8: 相册; REQUEST_CROP: 裁剪
        if (requestCode == AppConstant.TO_NICK_ACTIVITY && resultCode == 2000) {
            presenter.getUserInfo();
        } else if (requestCode == 16 && resultCode == RESULT_OK) {
            // uri holds the crop output, which the crop branch (REQUEST_CROP) later reads and uploads.
            uri = ImageUtil.crop(this, ImageUtil.parsePicturePath(activity, photoUri), destinationFileName);
        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            // The album app returns the picked image's content uri as the result intent's data.
            Uri pickedUri = data.getData();
            uri = ImageUtil.crop(this, ImageUtil.parsePicturePath(activity, pickedUri), destinationFileName);
        } else if (requestCode == ImageUtil.REQUEST_CROP && resultCode == RESULT_OK) {
            // The crop output uri is turned back into a file path, because uploadImage takes a
            // path.
            mTempPhotoPath = ImageUtil.parsePicturePath(activity, uri);
            presenter.uploadImage(mTempPhotoPath);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            // Storage and camera were asked for together; the camera opens only when both are granted.
            if (grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                toCamera();
            } else {
                // This branch runs when either permission is denied, or when an interrupted
                // request returns an empty result array, and shows a short notice.
                Toast.makeText(this, "CAMERA PERMISSION DENIED", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
