/*
 * One pager page that shows a single image in a zoomable BigImageView loaded through Glide, with a
 * progress pie while it loads. Its arguments carry the image, its page position and a source tag;
 * missing arguments or a null URL close the screen with a toast. A tap or the back key closes the
 * activity. A long press scans the loaded file for a QR code and opens a dialog to save, act on
 * the code or add the image to favourites. Saves can also start from the activity's download
 * button through an EventBus event matched by page position, and they pass a storage permission
 * check before running on a background executor.
 */
package com.tool.common.ui.imagepreviewOld;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.GlideImageViewFactory;
import com.github.piasy.biv.view.ImageSaveCallback;
import com.google.zxing.Result;
import com.norvozo.ui_base_module.bean.ImageSelectBean;
import com.norvozo.ui_base_module.util.AppNotification;
import com.norvozo.util_base_module.permissions.OnPermissionCallback;
import com.norvozo.util_base_module.permissions.Permission;
import com.norvozo.util_base_module.permissions.SdkVersionUtils;
import com.norvozo.util_base_module.permissions.XXPermissions;
import com.norvozo.util_base_module.utils.ActivityUtils;
import com.tool.common.base.BaseFragment;
import com.tool.common.entity.FavoriteImageAddParam;
import com.tool.common.net.NetApi;
import com.tool.common.net.RxJavaUtilsKt;
import com.tool.common.routerservice.AppRouterService;
import com.tool.common.routerservice.AppRouterServiceKt;
import com.tool.common.ui.imagepreview.PreviewImagePreviewPresenter;
import com.tool.common.util.DialogUtils;
import com.tool.common.util.FileUtils;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.zxing.ScanUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片预览界面的遗弃物
 */
@Deprecated
public class ImagePreviewFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String KEY_IMAGE = "key_image";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_SOURCE = "key_source";

    private ImageBean image;
    /**
     * Set to -1 when the arguments lack a position, which makes onClickDownLoad ignore every
     * event.
     */
    private int position;
    private BigImageView imageView;
    private MiniLoadingDialog loadingDialog;
    private PreviewImagePreviewPresenter presenter = new PreviewImagePreviewPresenter();

    private String source;

    private void saveImage(){
        String[] permissions = Permission.Group.STORAGE;
        //如果当前已经掌握了相应权限，则直接运行保存任务
        if (SdkVersionUtils.isTIRAMISU() || XXPermissions.isGranted(getActivity(), permissions)) {
            saveImageTask.run();
        } else {
            //未掌握权限时请求相应权限，只有在被用户拒绝后才会弹出提示框
            requestStoragePermission(permissions);
        }
    }

    /**
     * 收藏图片
     * @param source 来源
     * @param nickName 昵称
     * @param imgUrl 图片地址
     */
    private void favoriteImage(String source, String nickName, String imgUrl) {
        // The request object is built before the URL check, but an empty URL returns with a toast
        // and nothing is sent.
        FavoriteImageAddParam param = new FavoriteImageAddParam();
        param.setSource(source);
        param.setNick_name(nickName);
        param.setImage_url(imgUrl);
        if(TextUtils.isEmpty(imgUrl)){
            ToastUtils.show("图片地址不正确");
            return;
        }
        showLoading();
        // The request runs on an IO thread, and its result is handled on the main thread.
        // onErrorReturn turns a network error into a response via eResponse, so doOnNext runs
        // either way and the loading dialog is dismissed. Success needs both an HTTP success and a
        // body code of 200; any other body code shows the server's message. An exception while
        // reading the response, such as a null body, is caught and its message shown.
        NetApi.Companion.favoriteImageAdd(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> RxJavaUtilsKt.eResponse(throwable)).doOnNext(response -> {
            cancelLoading();
            try {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        ToastUtils.show("收藏图片成功");
                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    ToastUtils.show("收藏图片失败");
                }
            } catch (Exception e) {
                ToastUtils.show(e.getMessage());
            }
        }).subscribe();
    }

    /**
     * 关闭该界面
     */
    private void closeActivity() {
        // 关闭
        ActivityUtils.finishActivity(getActivity(), 7);
    }

    /**
     * 关闭当前界面
     */
    private void close() {
        closeActivity();
    }

    /**
     * 单击关闭
     *
     * @param v 源视图
     */
    private void onImageClick(View v) {
        close();
    }

    /**
     * 创建实例
     *
     * @param picture 图片内容
     * @param position 图片索引
     *
     * @return {@link ImagePreviewFragment}
     */
    public static ImagePreviewFragment newInstance(ImageBean picture, int position, String source) {
        // All state goes through the arguments Bundle, so a fragment recreated by the framework
        // gets the same image, position and source back.
        Bundle args = new Bundle();
        args.putSerializable(KEY_IMAGE, picture);
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_SOURCE,source);

        ImagePreviewFragment imagesFragment = new ImagePreviewFragment();
        imagesFragment.setArguments(args);
        return imagesFragment;
    }

    /**
     * 按下返回键关闭
     *
     * @param view 源视图
     * @param keyCode 按键码
     * @param keyEvent 按键事件
     * @return 是否对事件进行了消费
     */
    private boolean onBackKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acts only on the release of the back key and consumes it; every other key event passes
        // through unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // 关闭
            close();
            return true;
        }
        return false;
    }

    /**
     * 保存图片
     */
    private void saveImageIfUrl() {
        // Used as the save action of the long-press dialog; without a URL there is nothing to
        // save, so it returns quietly.
        if (image == null || TextUtils.isEmpty(image.url)) return;
        saveImage();
    }

    @SuppressLint("MissingPermission")
    private final Runnable saveImageTask = new Runnable() {

        @SuppressLint("MissingPermission")
        private void saveToGallery() {
            imageView.saveImageIntoGallery();
        }

        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            // The save runs on the Bolts background executor, off the main thread. Its outcome is
            // reported through the ImageSaveCallback set in onViewCreated.
            Task.BACKGROUND_EXECUTOR.execute(this::saveToGallery);
        }
    };

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDownLoad(ImageSelectBean bean) {
        // The event reaches every registered page, so each page compares positions, and a page
        // without a valid position ignores it. Example: with pages 0, 1 and 2 alive and
        // currentSelectPos 1, only page 1 saves.
        if (position < 0 || bean == null || TextUtils.isEmpty(bean.url)) {
            return;
        }
        if(position == bean.currentSelectPos){
            saveImage();
        }
    }


    /**
     * Registration is tied to the view and paired with unregister in onDestroyView.
     * FragmentPagerAdapter destroys and recreates the views of pages that leave and re-enter
     * range, and this pairing keeps one registration per view, since EventBus rejects registering
     * the same subscriber twice.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //注册订阅者
        EventBus.getDefault().register(this);
        return inflater.inflate(com.norvozo.ui_base_module.R.layout.fragment_picture_preview, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no image to show, so the activity is closed with a toast.
        if (getArguments() == null) {
            closeOnEmptyUrl();
            return;
        }
        image = (ImageBean) getArguments().getSerializable(KEY_IMAGE);
        // If the argument holds no position, -1 is used, so this page never matches a download
        // event.
        position = getArguments().getInt(KEY_POSITION, -1);
        source = getArguments().getString(KEY_SOURCE);
        // Only a null URL is rejected here; an empty string still goes on to showImage.
        if (image == null || image.url == null) {
            closeOnEmptyUrl();
            return;
        }
        imageView = view.findViewById(com.norvozo.ui_base_module.R.id.bigImageView);
        imageView.setImageViewFactory(new GlideImageViewFactory());
        //点击关闭
        imageView.setOnClickListener(this::onImageClick);
        // The custom pie view is inflated when BigImageView asks for the indicator view. Progress
        // outside 0..100, or progress that arrives before the view exists, is ignored.
        imageView.setProgressIndicator(new ProgressPieIndicator() {


            private ProgressPieView progressView;

            @Override
            public View getView(BigImageView imageView) {
                progressView = (ProgressPieView) LayoutInflater.from(imageView
                        .getContext()).inflate(com.norvozo.ui_base_module.R.layout.custom_ui_progress_pie_indicator,
                        imageView, false);
                return progressView;
            }

            @Override
            public void onProgress(int progress) {
                if (progress >= 0 && progress <= 100 && progressView != null) {
                    progressView.setProgress(progress);
                }

            }
        });
        // Parse or load failures are logged, and the page stays blank.
        try {
            imageView.showImage(Uri.parse(image.url));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The root view must be focusable and focused to receive key events, so the back key
        // reaches onBackKey.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // 键听监听器
        view.setOnKeyListener(this::onBackKey);

        //保存图片回调
        imageView.setImageSaveCallback(new ImageSaveCallback() {
            @Override
            public void onSuccess(String uri) {
                Toast.makeText(getActivity(), "图片已保存至您相册", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Throwable t) {
                t.printStackTrace();
                Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        // The long-click handler always returns true, so a long press never also triggers the
        // tap-to-close listener.
        imageView.setOnLongClickListener(this::scanCurrentImage);
    }

    /**
     * 图片长按对图片进行扫描
     */
    private boolean scanCurrentImage(View view) {
        // Scans only when the loaded image has a file that exists on disk; otherwise the long
        // press is consumed and no dialog appears.
        File currentFile = imageView.getCurrentImageFile();
        if (currentFile != null && FileUtils.fileIsExists(currentFile.getAbsolutePath())) {
            ScanUtils.scanningImage(mActivity, currentFile.getAbsolutePath(), result -> showQrLongPressDialog(result));
        }
        return true;
    }

    /**
     * 显示长按操作dialog
     * @param result 扫描结果
     */
    private void showQrLongPressDialog(Result result) {
        // The dialog offers three actions: save (only with a non-empty URL), handle the scanned
        // code, or add the image to favourites.
        presenter.showLongPressDialog(mActivity,true, result, this::saveImageIfUrl,()->{
            handleQrResult(result);
        },()->{
            favoriteCurrentImage();

        });
    }
    /**
     * 收藏当前图片
     */
    private void favoriteCurrentImage() {
        // The caption is sent as the nick name. image is set here because onViewCreated returns
        // before the long-press listener is attached when image is null.
        favoriteImage(source,image.title,image.url);

    }


    /**
     * 处理二维码扫描结果
     */
    private void handleQrResult(Result result) {
        // The router service may be absent; the scan result is then dropped.
        AppRouterService appRouterService = AppRouterServiceKt.getAppRouterService();
        if(appRouterService != null){
            appRouterService.handleQrScanResult(mActivity,result);
        }
    }

    /**
     * 关闭-提示地址为空
     */
    private void closeOnEmptyUrl() {
        // 关闭
        close();
        // The toast is shown after close() has already asked the activity to finish.
        Toast.makeText(getActivity(), "图片地址为空", Toast.LENGTH_LONG).show();
    }


    /**
     * 申请存储权限
     */
    @SuppressLint("MissingPermission")
    private void requestStoragePermission(String[] permissions) {
        XXPermissions.with(getActivity())
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Saves only when every requested permission was granted; a partial grant
                        // does nothing.
                        if (all) {

                            saveImageTask.run();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A dialog appears only when the denial is permanent; an ordinary denial
                        // is silent, and the next save asks again.
                        if (never) {
                            AppNotification.showPermissionDialog(
                                    getActivity(),
                                    "示例应用发现您关闭了存储卡权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-示例应用-开启");

                        }
                    }
                });
    }

    @Override
    public void showLoading() {
        showLoading("数据加载中...");
    }

    @Override
    public void showLoading(String message) {
        // The dialog is created once and reused; later calls only change its message.
        if (loadingDialog == null) {
            loadingDialog = new MiniLoadingDialog(getActivity(), com.tool.common.R.style.LoadingDialog, message);
            loadingDialog.setCancelable(true);
        } else {
            loadingDialog.updateMessage(message);
        }
        DialogUtils.safeShow(loadingDialog);    }

    @Override
    public void cancelLoading() {
        // Dismisses the dialog created by showLoading.
        DialogUtils.safeDismiss(loadingDialog);

    }
}
