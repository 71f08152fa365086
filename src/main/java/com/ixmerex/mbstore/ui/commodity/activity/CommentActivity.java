/*
 * Lets a buyer rate a finished order and attach photos before submitting it through
 * CommentPresenter. The image grid is backed by a list whose last entry is a type-1 add tile.
 * Tapping that tile asks for storage permission and opens the Matisse picker. Picked images are
 * inserted before the tile and uploaded to OSS through AliOssManager, keyed by a generated file
 * name. Upload callbacks update each bean's status and progress, and the grid is refreshed on the
 * main thread through updateUI. The title's right-hand text submits the three ratings, the
 * anonymity flag, the text and the image list; on success an order-changed event is posted and the
 * success screen replaces this one.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbstore.ixmerex.baselib.net.image.ImageLoader;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;
import com.ixmerex.mbstore.bean.CommentImageBean;
import com.ixmerex.mbstore.bean.NativeOrderBean;
import com.ixmerex.mbstore.event.OrderChangedEvent;
import com.ixmerex.mbstore.net.AliOssManager;
import com.ixmerex.mbstore.net.listener.ImageUploadListener;
import com.ixmerex.mbstore.ui.commodity.adapter.CommentImgAdapter;
import com.ixmerex.mbstore.ui.commodity.contract.CommentContract;
import com.ixmerex.mbstore.ui.commodity.model.CommentModel;
import com.ixmerex.mbstore.ui.commodity.presenter.CommentPresenter;
import com.ixmerex.mbstore.util.XPermissionUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评论界面
 */
public class CommentActivity extends BaseActivity<CommentModel, CommentPresenter> implements CommentContract.View {

    @BindView(R.id.strategy_rating_bar)
    AppCompatRatingBar rbGoods;
    @BindView(R.id.rb_service)
    AppCompatRatingBar rbService;
    @BindView(R.id.rb_shop)
    AppCompatRatingBar rbShop;
    @BindView(R.id.cb_gone)
    CheckBox checkBox;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rv_img)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText editText;
    /**
     * Holds the image list; the add tile (type 1, status 3) is created in initView and new images
     * are inserted ahead of it, so it stays last.
     */
    private CommentImgAdapter commentImgAdapter;
    /**
     * Order read from the launching intent's "bean" extra; its first item supplies the product
     * image, product id and specs name.
     */
    private NativeOrderBean nativeOrderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decoding fills only the size fields and allocates no
        // bitmap, so the goods rating bar can be sized to this star image's height.
        BitmapFactory.decodeResource(activity.getResources(), R.mipmap.big_pink_star_default, options);
        rbGoods.getLayoutParams().height = options.outHeight;
        options.inJustDecodeBounds = false;

        options = new BitmapFactory.Options();
        // The height of this star image sizes both the service and the shop rating bars.
        BitmapFactory.decodeResource(activity.getResources(), R.mipmap.big_star_default, options);
        rbService.getLayoutParams().height = options.outHeight;
        rbShop.getLayoutParams().height = options.outHeight;
        List<CommentImageBean> newData = new ArrayList<>();
        CommentImageBean bean = new CommentImageBean();
        // Type 1 marks the add tile, which the click listener routes to the permission request
        // rather than to upload handling; status 3 is the same value set after a finished upload.
        bean.setType(1);
        bean.setStatus(3);
        newData.add(bean);

        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightText("发布");

        commentImgAdapter = new CommentImgAdapter(newData);
        // Four images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(commentImgAdapter);
        commentImgAdapter.bindToRecyclerView(recyclerView);
        commentImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentImageBean bean = (CommentImageBean) adapter.getItem(position);
                // Type 1 is the add tile; status -1 is a failed upload, so tapping it retries;
                // tapping any other image cancels its upload by file name and removes it from the
                // list.
                if (bean.getType() == 1) {
                    requestPermissions(bean);
                } else {
                    if (bean.getStatus() == -1) {
                        upLoadImg(bean);
                    } else {
                        AliOssManager.getInstance(activity).cancel(bean.getFileName());
                        adapter.getData().remove(position);
                        commentImgAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        commentImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view taps cancel and remove the item whatever its status, failed uploads
                // included.
                CommentImageBean bean = (CommentImageBean) adapter.getItem(position);
                AliOssManager.getInstance(activity).cancel(bean.getFileName());
                adapter.getData().remove(position);
                commentImgAdapter.notifyDataSetChanged();
            }
        });
        // The launcher must pass a NativeOrderBean with at least one item under "bean", or the
        // next line fails.
        nativeOrderBean = (NativeOrderBean) getIntent().getSerializableExtra("bean");
        ImageLoader.load(ivImg, nativeOrderBean.getItems().get(0).getProductImg());
    }


    /**
     * Both storage permissions are requested together, and the picker opens only once they are
     * granted.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void requestPermissions(final CommentImageBean bean) {
        int requestCode = 1000;
        // A grant goes straight to selectImg; this listener does nothing on denial, and the
        // settings dialog is shown from onRequestPermissionsResult.
        XPermissionUtil.requestPermissions(this, requestCode, permissions, new XPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                selectImg();
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {

            }
        });
    }

    /**
     * Upload callbacks call this from whatever thread AliOssManager uses; one value subscribed on
     * the io scheduler and observed on the main thread moves notifyDataSetChanged onto the UI
     * thread, where RecyclerView adapter changes must happen.
     */
    public void updateUI() {
        Observable.just(1)
                .subscribeOn(Schedulers.io())//在工作线程中订阅
                .onBackpressureBuffer(10000)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理订阅内容
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        commentImgAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Marks the bean as uploading (status 2) and sends its local path to OSS under its file name;
     * the listener then sets status 3 on success or -1 on failure, and -1 lets a later tap retry
     * through this method.
     */
    private void upLoadImg(final CommentImageBean commentImageBean) {
        ImageUploadListener imageUploadListener = new ImageUploadListener() {
            @Override
            public void onProgress(String requestId, PutObjectRequest request, long currentSize, long totalSize) {
                //进度比例保留四位小数，再换算为百分比
                final double progress = BigDecimal.valueOf(currentSize).divide(BigDecimal.valueOf(totalSize), 4, BigDecimal.ROUND_FLOOR).multiply(BigDecimal.valueOf(100)).doubleValue();
                //如果两次进度相差超过5，则更新UI
                if (progress - Double.parseDouble(commentImageBean.getProgress()) > 5 || progress >= 100) {
                    // Progress is current/total rounded down to four decimals, then times 100:
                    // 1234 of 5000 bytes gives 0.2468, so 24.68. The bean and grid refresh only
                    // when this beats the stored progress by more than 5 points or reaches 100,
                    // which limits UI updates.
                    commentImageBean.setProgress("" + progress);
                    updateUI();
                }
            }

            @Override
            public void onSuccess(String requestId, PutObjectRequest request, PutObjectResult result) {
                commentImageBean.setStatus(3);
                updateUI();
            }

            @Override
            public void onFailure(String requestId, PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                commentImageBean.setStatus(-1);
                updateUI();
            }
        };
        // Status 2 is set before the request starts, so checkAdapterForUpload, which picks only
        // status 1, will not send this image again.
        commentImageBean.setStatus(2);
        AliOssManager.getInstance(activity).uploadImg(commentImageBean.getFileName(), commentImageBean.getPath(activity), imageUploadListener);
    }

    /**
     * Built on the first denial and reused on later ones.
     */
    private AlertDialog mAlertDialog;

    private void startSetting() {
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Back and outside taps cannot dismiss the dialog: cancel closes the whole screen, and
            // the other button opens this app's system settings page.
            builder.setTitle("权限被禁用")
                    .setMessage("请在 设置- -" + activity.getString(R.string.app_name) + "-权限管理 (将存储权限打开)")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            // onActivityResult acts only on 1100, so nothing is done when the user
                            // returns from settings with code 1000.
                            startActivityForResult(intent, 1000);
                        }
                    })
                    .setCancelable(false);
            mAlertDialog = builder.create();
        }
        mAlertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied entry shows the settings dialog and skips the picker; an empty result
        // array falls through to selectImg.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                //存在拒绝授权
                startSetting();
                return;
            }
        }
        selectImg();
    }

    /**
     * Uris returned by the last picker run.
     */
    List<Uri> mSelected;

    private void selectImg() {
        // The count includes the add tile. At 1 (no images) the picker allows 5, and at 4 it
        // allows 2. At 6, with five images, it returns without opening, which caps the grid at
        // five photos.
        int currentCount = commentImgAdapter.getItemCount();
        if (currentCount > 5) {
            return;
        }
        // Request code 1100 is what onActivityResult matches to read the picked images.
        final int capture = 1100;
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(6 - currentCount)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(capture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            // Nothing changes if the picker returned no uris.
            if (EmptyUtil.isEmpty(mSelected)) {
                return;
            }
            List<CommentImageBean> images = commentImgAdapter.getData();
            for (Uri uri : mSelected) {
                CommentImageBean bean = new CommentImageBean(uri.toString(), 0);
                // The int hashCode and the millisecond time are added as numbers before ".jpg" is
                // appended, e.g. 123 + 1000 gives "1123.jpg"; this name is also the key used to
                // cancel the upload.
                bean.setFileName(uri.hashCode() + System.currentTimeMillis() + ".jpg");
                // Inserting at size - 1 keeps the add tile last; status 1 queues the image for
                // checkAdapterForUpload.
                images.add(images.size() - 1, bean);
                bean.setStatus(1);
            }
            commentImgAdapter.notifyDataSetChanged();
            checkAdapterForUpload();
        }
    }

    /**
     * Uploads every image still at status 1; a list of size 1 holds only the add tile, so nothing
     * is sent.
     */
    private void checkAdapterForUpload() {
        List<CommentImageBean> data = commentImgAdapter.getData();
        if (data.size() > 1) {
            for (CommentImageBean bean : data) {
                if (bean.getStatus() == 1) {
                    upLoadImg(bean);
                }
            }
        }
    }


    @OnClick(R.id.tv_title_right)
    void onClick() {
        // Ratings are truncated to whole numbers, so 3.5 stars is sent as "3", and the goods
        // rating goes last. The anonymity flag is "1" when the box is checked. The image list is
        // passed as is, add tile included, and product fields come from the order's first item.
        presenter.comment(nativeOrderBean.getId(), checkBox.isChecked() ? "1" : "0", "" + (int) rbService.getRating(),
                "" + (int) rbShop.getRating()
                , nativeOrderBean.getItems().get(0).getProductId()
                , editText.getText().toString()
                , nativeOrderBean.getItems().get(0).getSpecsName()
                , "" + (int) rbGoods.getRating()
                , commentImgAdapter.getData());
    }

    //评论成功
    @Override
    public void commentSucceed() {
        // Notifies EventBus subscribers that the order changed, then swaps this screen for the
        // success screen.
        EventBus.getDefault().post(new OrderChangedEvent());
        startActivity(new Intent(activity, CommentSucceedActivity.class));
        finish();
    }

    @Override
    public void showLoading(@Nullable String title) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
