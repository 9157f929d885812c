/*
 * Handles a long press on an image URL. imageLongPress records the nickname and source, then on
 * the UI thread Glide loads the URL as a bitmap and ScanUtils looks for a QR code in it. Only when
 * a code is found does ImageLongPressDialog open. Its action codes lead to one of three things:
 * saving the bitmap to the gallery after a storage permission check, passing the scan result to
 * the app router, or posting the URL as a favorite. One lazily built loading dialog is shared by
 * the favorite request.
 */
package com.tool.common.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.Result;
import com.norvozo.ui_base_module.util.AppNotification;
import com.norvozo.util_base_module.func.Action0;
import com.norvozo.util_base_module.permissions.OnPermissionCallback;
import com.norvozo.util_base_module.permissions.Permission;
import com.norvozo.util_base_module.permissions.SdkVersionUtils;
import com.norvozo.util_base_module.permissions.XXPermissions;
import com.norvozo.util_base_module.utils.BitmapUtil;
import com.tool.common.R;
import com.tool.common.entity.FavoriteImageAddParam;
import com.tool.common.entity.FavoriteResult;
import com.tool.common.net.NetApi;
import com.tool.common.net.RxJavaUtilsKt;
import com.tool.common.routerservice.AppRouterService;
import com.tool.common.routerservice.AppRouterServiceKt;
import com.tool.common.ui.dialog.ImageLongPressDialog;
import com.tool.common.util.AppUtil;
import com.tool.common.util.DialogUtils;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.optional.Action1;
import com.tool.common.util.zxing.ScanUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class ImageHandleHelper {

    private Activity activity;
    /**
     * nickName and source are overwritten by each imageLongPress call and read only when the
     * favorite action runs, so they belong to the most recent press.
     */
    private String nickName;
    private String source;

    public ImageHandleHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both the direct path and the post-permission path save through this action, so gallery
     * writes happen off the calling thread.
     */
    private final Action1<Bitmap> saveAction = this::saveInBackground;

    private void checkPermissionAndSave(Bitmap bitmap) {
        String[] permission = Permission.Group.STORAGE;
        // When isTIRAMISU() is true the storage check is skipped and the save runs at once;
        // otherwise a missing grant leads to a permission request first.
        if (!SdkVersionUtils.isTIRAMISU() && !XXPermissions.isGranted(activity, permission)) {
            requestStoragePermission(bitmap, permission);
        } else {
            saveAction.call(bitmap);
        }
    }

    private void saveInBackground(@NonNull Bitmap bitmap) {
        Task.BACKGROUND_EXECUTOR.execute(() -> {
            saveToGallery(bitmap);
        });
    }

    private void addFavorite(String source, String nickName, String imageUrl) {
        FavoriteImageAddParam favoriteImageAddParam = new FavoriteImageAddParam();
        favoriteImageAddParam.setSource(source);
        favoriteImageAddParam.setNick_name(nickName);
        favoriteImageAddParam.setImage_url(imageUrl);
        // An empty URL shows a toast and returns before the loading dialog appears, so nothing
        // needs cancelling.
        if(TextUtils.isEmpty(imageUrl)){
            ToastUtils.show("图片地址不正确");
            return;
        }
        showLoading();
        // onErrorReturn turns a failed request into a Response via eResponse, so failures reach
        // doOnNext, which also closes the loading dialog.
        NetApi.Companion.favoriteImageAdd(favoriteImageAddParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, Response<FavoriteResult>>() {
                    @Override
                    public Response<FavoriteResult> apply(Throwable throwable) throws Exception {
                        return RxJavaUtilsKt.eResponse(throwable);
                    }
                })
                .doOnNext(new Consumer<Response<FavoriteResult>>() {
                    @Override
                    public void accept(Response<FavoriteResult> result) throws Exception{
                        cancelLoading();
                        // A success needs both an HTTP success and a body code of 200; any
                        // exception thrown while reading the body is shown as a toast with its
                        // message.
                        try{
                            if (result.isSuccessful()) {
                                if(result.body().getCode() == 200){
                                    ToastUtils.show("收藏图片成功");
                                }else{
                                    ToastUtils.show(result.body().getMsg());
                                }
                            } else {
                                ToastUtils.show("收藏图片失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    }
                })
                .subscribe();

    }


    private void scanQrFromUrl( final String url) {
        // Glide's `into()` must be called on the main thread, which `imageLongPress` ensures. The
        // activity ties the load to its own lifecycle, so the load is cancelled when it is destroyed.
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Result result = ScanUtils.scanningBitmap(resource);
                        // Images with no decodable QR code return here, so no long-press dialog
                        // appears for them at all, including save and favorite.
                        if (result == null) return;

                        showLongPressDialog(url, result, resource, new Action0() {
                            @Override
                            public void call() {
                                AppRouterService routerService = AppRouterServiceKt.getAppRouterService();
                                // With no router service registered, the scan-result action does
                                // nothing.
                                if (routerService != null)
                                    routerService.handleQrScanResult(activity, result);
                            }
                        });

                    }
                });
    }

    private void saveToGallery(Bitmap bitmap) {
        boolean success = BitmapUtil.saveImageToGallery(activity, bitmap);
        if (success) ToastUtils.show("图片已保存至您相册");
        else ToastUtils.show("保存失败");
    }

    // 开始识别图片二维码
    private void startQrScan(String url) {
        scanQrFromUrl(url);
    }

    /**
     * Dialog action codes: 1 saves the bitmap, 2 runs the QR callback, 3 adds a favorite with the
     * stored source and nickname; other codes are ignored.
     */
    private void onLongPressOperation(Action0 clickAction, Bitmap bitmap, String url, Integer action) {
        switch (action) {
            case 1:
                if (bitmap == null) return;
                checkPermissionAndSave(bitmap);
                break;
            case 2:
                if (clickAction != null)
                    clickAction.call();
                break;
            case 3 :
                addFavorite(source, nickName, url);
                break;
            default:
        }


    }

    private void requestStoragePermission(@NonNull Bitmap bitmap, String[] permission) {
        XXPermissions.with(activity).permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A plain denial is ignored; only when the user chose not to be asked
                        // again is the explanatory settings dialog shown.
                        if (doNotAskAgain)
                            AppNotification.showPermissionDialog(activity, "示例App发现您关闭了存储卡权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-示例App-开启");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Saving needs every requested storage permission; a partial grant saves
                        // nothing.
                        if (allGranted)
                            saveAction.call(bitmap);
                    }
                });
    }

    private void showLongPressDialog(String url, Result result, Bitmap resource, Action0 callback) {

        ImageLongPressDialog dialog = new ImageLongPressDialog(activity);
        // Each dialog click is routed back with the URL, bitmap and QR callback captured for this
        // press.
        dialog.setClickOperationAction(action -> onLongPressOperation(callback, resource, url, action));
        dialog.setData(resource != null, result);
        dialog.show();
    }

    public void cancelLoading(){
        DialogUtils.safeDismiss(loadingDialog);
    }

    public void imageLongPress(String url, String nickName, String source){

        Log.d("imageLongPress==：", url);
        // An empty URL returns before the fields are updated, so the previous nickname and source
        // stay in place.
        if (TextUtils.isEmpty(url)) return;
        this.nickName = nickName;
        this.source = source;
        // Posting to the UI thread is what satisfies Glide's main-thread requirement for into() in
        // scanQrFromUrl.
        AppUtil.runOnUiThread(() -> startQrScan(url) );
    }

    private MiniLoadingDialog loadingDialog;
    public void showLoading() {
        showLoading("数据加载中...");
    }

    public void showLoading(String title) {
        // The dialog is built once and reused; later calls only change its message. Being
        // cancelable lets the user close it before the request finishes.
        if (loadingDialog == null) {
            loadingDialog = new MiniLoadingDialog(activity, R.style.LoadingDialog, title);
            loadingDialog.setCancelable(true);
        } else {
            loadingDialog.updateMessage(title);
        }
        DialogUtils.safeShow(loadingDialog);
    }


}
