package com.norvozo.app.Dialog;

import android.content.Context;

import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.share.CommonShare;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares a post, group, class or live: the server gives what to share (title, picture, link) for
 * the thing's kind and id, then the share sheet opens; sharing into the app's own chat is left
 * to the screen, through its callback.
 */
public final class ShareDialogManager {

    /**
     * What became of a share. A screen answers to the names it knows: the in-app share reaches
     * onShareInApp and, through the defaults, every other name of it; a message likewise.
     */
    public interface ShareCallback {
        default void onSuccess() { }
        default void onError() { }
        default void onCancel() { }
        default void onShareInApp(ShareBean bean) { onShareBean(bean); }
        default void onShareBean(ShareBean bean) { onShare(bean); }
        default void onShare(ShareBean bean) { onShareData(bean); }
        default void onShareData(ShareBean bean) { onShareInfo(bean); }
        default void onShareInfo(ShareBean bean) { onShareInfoLoaded(bean); }
        default void onShareInfoLoaded(ShareBean bean) { onShareToChat(bean); }
        default void onShareToChat(ShareBean bean) { }
        default void onMessage(String msg) { onShareMessage(msg); }
        default void onShareMessage(String msg) { onFailure(msg); }
        default void onFailure(String msg) { onFailed(msg); }
        default void onFailed(String msg) { }
        /** The platform chosen in the share sheet. */
        default void onPlatformClick(String platform) { }
    }

    public interface ShareListener extends ShareCallback {
    }

    private static final ShareDialogManager INSTANCE = new ShareDialogManager();
    private ShareCallback callback;

    public static ShareDialogManager getInstance() {
        return INSTANCE;
    }

    public void setShareCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public void setCallback(ShareCallback c) { setShareCallback(c); }
    public void setShareListener(ShareCallback c) { setShareCallback(c); }
    public void setOnShareListener(ShareListener c) { setShareCallback(c); }

    /** Shares the thing the params name; a share bean given already skips the server. */
    public void show(ShareParameterBean params, ShareBean bean, Context context) {
        if (bean != null) {
            share(bean, context);
            return;
        }
        Map<String, String> form = new HashMap<>();
        form.put("UserId", AppUtils.getUserId());
        form.put("Type", params.getType());
        form.put("ShareTypeId", params.getShareTypeId());
        form.put("GroupId", params.getGroupId());
        form.put("OrderId", params.getOrderId());
        HttpClient.getInstance(context).post(ApiUrls.SHARE_INFO, form, new ShareBean(), new HttpCallback3<ShareBean>() {
            @Override
            public void success(ShareBean loaded) {
                share(loaded, context);
            }

            @Override
            public void failed(String msg) {
                if (callback != null) {
                    callback.onMessage(msg);
                }
            }
        });
    }

    public void show(ShareParameterBean p, Context c) { show(p, null, c); }
    public void showShare(ShareParameterBean p, ShareBean b, Context c) { show(p, b, c); }
    public void showShareDialog(ShareParameterBean p, ShareBean b, Context c) { show(p, b, c); }
    public void loadShareInfo(ShareParameterBean p, Context c) { show(p, null, c); }
    public void init(ShareParameterBean p, Context c) { show(p, null, c); }
    public void share(ShareParameterBean p, Context c) { show(p, null, c); }

    /** Opens the share sheet for what to share. */
    public void share(ShareBean bean, Context context) {
        CommonShare share = new CommonShare();
        share.setOnShareClickListener(new CommonShare.OnShareClickListener() {
            @Override
            public void onGPShare(ShareBean shareBean) {
                if (callback != null) {
                    callback.onShareInApp(shareBean);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onPlatformClick(String platform) {
                if (callback != null) {
                    callback.onPlatformClick(platform);
                }
            }
        });
        share.showShareDialog(bean, context);
    }
}
