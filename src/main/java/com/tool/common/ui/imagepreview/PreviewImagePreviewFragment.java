/*
 * Shows one image in a full-screen zoomable view, set up from the arguments that newInstance
 * stores. onViewCreated reads those arguments and closes the preview with a toast when they are
 * missing. It then checks off the main thread whether the original-size image is already in
 * Glide's cache and shows either that image or the normal url. A long press scans the shown file
 * for a QR code and opens a dialog offering download, QR handling and favorite. Downloads can also
 * arrive as EventBus events matched by position, and they pass through a storage-permission check
 * before saving to the gallery. The loadState field links the "check origin" button, the original
 * load and the progress indicator.
 */
package com.tool.common.ui.imagepreview;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.filippudak.ProgressPieView.ProgressPieView;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.loader.ImageLoader;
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
import com.norvozo.util_base_module.utils.BitmapUtil;
import com.norvozo.util_base_module.utils.OnClickNoFastListener;
import com.tool.common.R;
import com.tool.common.base.BaseFragment;
import com.tool.common.entity.FavoriteImageAddParam;
import com.tool.common.entity.FavoriteResult;
import com.tool.common.net.NetApi;
import com.tool.common.net.RxJavaUtilsKt;
import com.tool.common.routerservice.AppRouterService;
import com.tool.common.routerservice.AppRouterServiceKt;
import com.tool.common.util.AppUtil;
import com.tool.common.util.DialogUtils;
import com.tool.common.util.FileUtils;
import com.tool.common.util.GlideUtils;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.optional.Action1;
import com.tool.common.util.zxing.ScanUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * One page of the preview; it depends on BaseFragment for mActivity and the loading hooks it
 * overrides.
 */
public class PreviewImagePreviewFragment extends BaseFragment {

    /**
     * Source tags passed to newInstance and sent as the favorite request's source; SOURCE_OTHER is
     * used when no source argument is stored.
     */
    public static final String SOURCE_COMMUNITY = "community";
    public static final String SOURCE_CHAT_C2C = "chat_c2c";
    public static final String SOURCE_CHAT_GROUP = "chat_group";
    public static final String SOURCE_SXH = "sxh";
    public static final String SOURCE_H5 = "h5";
    // ------------------ 收藏用的图片来源定义 ------------------ //
    public static final String SOURCE_OTHER = "other";

    //  是否加载过原图
    private enum LoadState {
        NO_LOAD,
        LOADING,
        LOADED
    }

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String KEY_IMAGE = "key_image";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_ENABLE_SAVEIMG = "key_enable_saveimg";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_SOURCE = "key_source";

    /**
     * Stays NO_LOAD until the origin button is tapped. It becomes LOADING when the original is not
     * cached and LOADED when it is cached or the progress reaches 50.
     */
    private LoadState loadState = LoadState.NO_LOAD;
    /**
     * Null until onViewCreated reads it from the arguments; later handlers assume it is set.
     */
    @Nullable
    PreviewImageBean imageBean;
    /**
     * Defaults to -1 when absent, and onClickDownLoad ignores every event while it is negative.
     */
    private int position;
    boolean enableSaveImg;
    private BigImageView bigImageView;
    private ConstraintLayout checkOriginLayout;
    PreviewImagePreviewPresenter presenter = new PreviewImagePreviewPresenter();
    String title = "";
    String source = "";

    /**
     * Both the direct path and the post-permission path call this, so they save the same way.
     */
    private final Action1<String> downloadAction = this::downloadAndSave;

    /**
     * Everything needed later goes into the arguments bundle, so onViewCreated can read it back;
     * the image bean must be Serializable.
     */
    public static PreviewImagePreviewFragment newInstance(PreviewImageBean imageBean, int position, boolean enableSaveImg, String title, String source) {
        final Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_IMAGE, imageBean);
        arguments.putInt(KEY_POSITION, position);
        arguments.putString(KEY_TITLE, title);
        arguments.putString(KEY_SOURCE, source);
        arguments.putBoolean(KEY_ENABLE_SAVEIMG, enableSaveImg);

        final PreviewImagePreviewFragment pictureFragment = new PreviewImagePreviewFragment();
        pictureFragment.setArguments(arguments);
        return pictureFragment;
    }

    /**
     * On Android 13 and above no storage check is made; otherwise an ungranted permission leads to
     * a request, and the download runs only if it is granted.
     */
    final void downloadImage(@NonNull final String downloadUrl) {

        // Android 13 及以上不需要存储权限
        final String[] storagePermissions = Permission.Group.STORAGE;
        if (SdkVersionUtils.isTIRAMISU() || XXPermissions.isGranted(getActivity(), storagePermissions)) {
            downloadAction.call(downloadUrl);
        } else {
            requestStoragePermission(downloadUrl, storagePermissions);
        }
    }

    /**
     * Glide fetches the file and reports back through this callback. The loading dialog is shown
     * on start and closed on finish or failure, and a successful file is copied into the gallery
     * off the main thread.
     */
    private void downloadAndSave(final String downloadUrl) {

        GlideUtils.Companion.downloadImg(mActivity, Uri.parse(downloadUrl), new ImageLoader.Callback() {

            private void showDownloading() {
                showLoading("下载中...");
            }

            // Runs on the background executor from onSuccess, and the toast reports whether the
            // copy into the gallery worked.
            private void saveToGallery(final File cachedFile) {

                if (BitmapUtil.saveImageToGallery(mActivity, cachedFile.getPath())) {
                    ToastUtils.show("图片已保存至您相册");
                } else {
                    ToastUtils.show("保存失败");
                }
            }

            private void dismissLoading() {
                cancelLoading();
            }

            private void finishLoading() {
                cancelLoading();
            }

            @Override
            public void onCacheHit(int imageType, File image) {

            }

            @Override
            public void onCacheMiss(int imageType, File image) {

            }

            @Override
            public void onStart() {
                // The dialog is touched only after posting to the UI thread, because these
                // callbacks are not assumed to arrive on it.
                AppUtil.runOnUiThread(this::showDownloading);
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinish() {
                AppUtil.runOnUiThread(this::finishLoading);
            }

            @Override
            public void onSuccess(final File image) {

                // A null, pathless or missing file is skipped silently, with no toast, after the
                // dialog has already been closed by onFinish.
                if (image != null && !TextUtils.isEmpty(image.getPath()) && FileUtils.fileIsExists(image.getPath())) {
                    Task.BACKGROUND_EXECUTOR.execute(() -> saveToGallery(image));
                }
            }

            @Override
            public void onFail(final Exception error) {
                AppUtil.runOnUiThread(this::dismissLoading);
            }
        });
    }

    /**
     * A single dialog is shared by downloads and favorites; it is created on first use and reused
     * after that.
     */
    private MiniLoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        showLoading("数据加载中...");
    }

    @Override
    public void showLoading(String message) {
        // The first call builds the dialog with the message, and later calls only swap the text
        // before showing it again.
        if (loadingDialog == null) {
            loadingDialog = new MiniLoadingDialog(getActivity(), R.style.LoadingDialog, message);
            loadingDialog.setCancelable(true);
        } else {
            loadingDialog.updateMessage(message);
        }
        DialogUtils.safeShow(loadingDialog);
    }

    @Override
    public void cancelLoading() {
        DialogUtils.safeDismiss(loadingDialog);
    }

    /**
     * Every page in the pager receives the same event, so only the page whose position equals
     * currentSelectPos downloads. For example, with positions 0 to 2 and currentSelectPos 1, only
     * page 1 acts. It uses originUrl, falling back to url when originUrl is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDownLoad(ImageSelectBean imageSelectBean) {

        if (position < 0 || imageSelectBean == null) {
            return;
        }

        final String url;
        if (!TextUtils.isEmpty(imageSelectBean.originUrl)) {
            url = imageSelectBean.originUrl;
        } else {
            url = imageSelectBean.url;
        }

        if (!TextUtils.isEmpty(url) && position == imageSelectBean.currentSelectPos) {
            downloadImage(url);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The subscription is made here and paired with the unregister in onDestroyView, so each
        // view lifetime subscribes only once.
        EventBus.getDefault().register(this);

        return inflater.inflate(R.layout.common_fragment_picture_preview_new, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void finishPreview() {
        ActivityUtils.finishActivity(getActivity(), 7);
    }

    private void closePreview() {
        finishPreview();
    }

    /**
     * Moved off the UI thread because the cache lookup blocks on get().
     */
    private void checkCachedAsync(final String imageUrl, final Action1<Boolean> action) {
        Task.BACKGROUND_EXECUTOR.execute(() -> checkImageCached(imageUrl, action));
    }

    private static void notifyResult(final Action1<Boolean> action, final boolean arg) {
        if (action != null) {
            action.call(arg);
        }
    }

    /**
     * onlyRetrieveFromCache makes Glide fail instead of downloading, so a failure means "not
     * cached" and cached stays false. The result is always posted to the UI thread, even after an
     * exception.
     */
    private void checkImageCached(final String imageUrl, final Action1<Boolean> action) {

        boolean cached = false;
        try {
            final File originImage = Glide.with(mActivity)
                    .asFile()
                    .load(imageUrl)
                    .onlyRetrieveFromCache(true)
                    .submit()
                    .get();
            cached = originImage.exists();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        final boolean finalCached = cached;
        AppUtil.runOnUiThread(() -> notifyResult(action, finalCached));
    }

    private void onImageClick(final View v) {
        closePreview();
    }

    /**
     * When the original is cached, the shared reference is switched to originUrl before showing.
     * The origin button is visible only when no original load has been asked for and the original
     * is not cached; for example, NO_LOAD with a cache miss shows it.
     */
    private void onOriginCheckResult(final AtomicReference originImageUrl, final Boolean isOriginCached) {

        if (isOriginCached) {
            originImageUrl.set(imageBean.originUrl);
        }

        showImage((String) originImageUrl.get());
        checkOriginLayout.setVisibility((loadState == LoadState.NO_LOAD
                && !isOriginCached) ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the key release closes the preview; returning true consumes it so the back press is not
     * handled twice.
     */
    private boolean onBackKey(final View v, final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            closePreview();
            return true;
        }

        return false;
    }

    /**
     * Always returns true, so the long click is consumed even when no file is loaded yet or no
     * dialog appears.
     */
    private boolean scanCurrentImage(final View v) {
        final File imageFile = bigImageView.getCurrentImageFile();
        if (imageFile != null && FileUtils.fileIsExists(imageFile.getAbsolutePath())) {
            ScanUtils.scanningImage(mActivity, imageFile.getAbsolutePath(), new Action1<Result>() {
                // Prefers originUrl and falls back to url, and does nothing when both are empty.
                private void downloadOriginal() {

                    if (imageBean == null) {
                        return;
                    }

                    final String url;
                    if (!TextUtils.isEmpty(imageBean.originUrl)) {
                        url = imageBean.originUrl;
                    } else {
                        url = imageBean.url;
                    }

                    if (TextUtils.isEmpty(url)) {
                        return;
                    }

                    downloadImage(url);
                }

                private void handleQrResult(Result result) {
                    final AppRouterService appService = AppRouterServiceKt.getAppRouterService();
                    if (appService != null) {
                        appService.handleQrScanResult(mActivity, result);
                    }
                }

                // Uses the same originUrl-first choice as downloadOriginal and sends this page's
                // source and title as the nick name.
                private void addFavorite() {
                    addFavoriteImage(source, title, TextUtils.isEmpty(imageBean.originUrl) ? imageBean.url : imageBean.originUrl);
                }

                @Override
                public void call(@Nullable Result result) {

                    // The dialog appears when saving is allowed or a QR code was found; it is
                    // skipped only when both are absent.
                    if (!enableSaveImg && result == null) {
                        return;
                    }

                    presenter.showLongPressDialog(mActivity, enableSaveImg, result, this::downloadOriginal, () -> handleQrResult(result), this::addFavorite);
                }
            });
        }
        return true;
    }

    /**
     * Local images ignore showUrl and load localFilePath through a content Uri. Any failure is
     * logged, leaving the view empty.
     */
    private void showImage(final String showUrl) {
        try {
            if (imageBean.isLocalImg) {
                bigImageView.showImage(FileUtils.getUriForFile(new File(imageBean.localFilePath)));
            } else {
                bigImageView.showImage(Uri.parse(showUrl));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Closes the preview first, then shows the toast on the activity.
     */
    private void showEmptyUrlError() {
        closePreview();
        Toast.makeText(getActivity(), "图片地址为空", Toast.LENGTH_LONG).show();
    }

    /**
     * The download starts only when every requested permission is granted, and a partial grant
     * does nothing. If a permission is permanently denied, a dialog explains how to enable it in
     * settings.
     */
    private void requestStoragePermission(@NonNull final String downloadUrl, final String[] permissions) {
        XXPermissions.with(getActivity()).
                permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            downloadAction.call(downloadUrl);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            AppNotification.showPermissionDialog(getActivity(), "示例应用发现您关闭了存储卡权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-示例应用-开启");
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);


        // Each missing piece (arguments, bean, url) ends the setup early, before any view is
        // bound.
        if (getArguments() == null) {
            showEmptyUrlError();
            return;
        }

        imageBean = (PreviewImageBean) getArguments().getSerializable(KEY_IMAGE);
        position = getArguments().getInt(KEY_POSITION, -1);
        enableSaveImg = getArguments().getBoolean(KEY_ENABLE_SAVEIMG, false);
        title = getArguments().getString(KEY_TITLE, "");
        // Falls back to SOURCE_OTHER, so favorites always carry a source tag.
        source = getArguments().getString(KEY_SOURCE, SOURCE_OTHER);

        if (imageBean == null) {
            showEmptyUrlError();
            return;
        }

        // Kept in a reference so the async cache callback can replace it with originUrl before
        // showing. Local images start from localFilePath, the others from url.
        AtomicReference showUrl = new AtomicReference(imageBean.isLocalImg ? imageBean.localFilePath : imageBean.url);

        // Only null is rejected here; an empty string continues to showImage.
        if (showUrl.get() == null) {
            showEmptyUrlError();
            return;
        }

        bigImageView = view.findViewById(R.id.bigImageView);
        checkOriginLayout = view.findViewById(R.id.cl_check_origin);

        bigImageView.setImageViewFactory(new GlideImageViewFactory());
        bigImageView.setOnClickListener(this::onImageClick);
        // The pie indicator also drives loadState, so an original load marks itself done partway
        // through.
        bigImageView.setProgressIndicator(new ProgressPieIndicator() {
            private ProgressPieView progressView;

            @Override
            public View getView(final BigImageView parent) {
                progressView = (ProgressPieView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_ui_progress_pie_indicator, parent, false);
                return progressView;
            }

            @Override
            public void onProgress(final int progress) {
                if (progress >= 0 && progress <= 100 && progressView != null) {
                    // Only after an original load has been requested does progress of 50 or more
                    // mark LOADED and hide the button. For example, LOADING at 60 becomes LOADED;
                    // NO_LOAD at 60 stays unchanged.
                    if ((loadState == PreviewImagePreviewFragment.LoadState.LOADING
                            || loadState == PreviewImagePreviewFragment.LoadState.LOADED) && progress >= 50) {
                        loadState = PreviewImagePreviewFragment.LoadState.LOADED;
                        checkOriginLayout.setVisibility(View.GONE);
                    }
                    progressView.setProgress(progress);
                }
            }
        });

        // With an original url, what is shown waits on the cache check; without one, the button is
        // hidden and the normal url is shown at once.
        if (!TextUtils.isEmpty(imageBean.originUrl)) {
            checkCachedAsync(imageBean.originUrl, isOriginCached -> onOriginCheckResult(showUrl, isOriginCached));
        } else {
            checkOriginLayout.setVisibility(View.GONE);
            showImage((String) showUrl.get());
        }
        // The view must hold focus for the key listener to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));

        bigImageView.setImageSaveCallback(new ImageSaveCallback() {
            @Override
            public void onSuccess(final String uri) {
                Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(final Throwable t) {
                t.printStackTrace();
                Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
            }
        });

        // Fast repeat clicks are filtered out. A click stops the current load, checks the cache,
        // then shows originUrl.
        checkOriginLayout.setOnClickListener(new OnClickNoFastListener() {

            private void onCheckResult(final Boolean isOriginCached) {

                // A cached original loads with no progress, so it is marked LOADED and the button
                // is hidden at once. Otherwise LOADING lets the progress indicator hide the button
                // later.
                if (isOriginCached) {
                    loadState = LoadState.LOADED;
                    checkOriginLayout.setVisibility(View.GONE);
                } else {
                    loadState = LoadState.LOADING;
                }
                showImage(imageBean.originUrl);
            }

            @Override
            public void onNoFastClick(@Nullable View view) {

                if (TextUtils.isEmpty(imageBean.originUrl)) {
                    return;
                }

                bigImageView.cancel();
                checkCachedAsync(imageBean.originUrl, this::onCheckResult);
            }
        });

        bigImageView.setOnLongClickListener(this::scanCurrentImage);
    }

    /**
     * An empty url stops with a toast before the dialog appears or any request is sent.
     */
    final void addFavoriteImage(String source, String nickName, String imageUrl) {

        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.show("图片地址不正确");
            return;
        }

        FavoriteImageAddParam _add_param = new FavoriteImageAddParam();
        _add_param.setSource(source);
        _add_param.setNick_name(nickName);
        _add_param.setImage_url(imageUrl);

        showLoading();
        // The request runs on the io scheduler and results come back on the main thread.
        // onErrorReturn turns any error into a Response, so the dialog is always closed in
        // doOnNext.
        NetApi.Companion.favoriteImageAdd(_add_param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, Response<FavoriteResult>>() {
                    @Override
                    public Response<FavoriteResult> apply(@NonNull Throwable throwable) throws Exception {
                        return RxJavaUtilsKt.eResponse(throwable);
                    }
                })
                .doOnNext(new Consumer<Response<FavoriteResult>>() {
                    @Override
                    public void accept(@NonNull Response<FavoriteResult> favoriteResultResponse) throws Exception {
                        cancelLoading();
                        try {
                            if (favoriteResultResponse.isSuccessful()) {
                                // A server code of 200 means success, and any other code shows the
                                // server's message. Any exception in this block, for example from
                                // a missing body, shows its message instead.
                                if (favoriteResultResponse.body().getCode() == 200) {
                                    ToastUtils.show("收藏图片成功");
                                } else {
                                    ToastUtils.show(favoriteResultResponse.body().getMsg());
                                }
                            } else {
                                ToastUtils.show("收藏图片失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    }
                }).subscribe();
    }
}
