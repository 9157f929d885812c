/*
 * Shows a share dialog for a ShareBean and routes the tapped view. The copy entry puts the share
 * URL on the clipboard, the "yb" entry hands the bean to the listener, and the other platform
 * entries run a silent OnekeyShare. showShare fills per-platform fields (title, text, link, image,
 * WeChat mini program data), forwards the outcome to the optional OnShareClickListener, opens the
 * share, and then reports the bean's shareType to the server. After every tap the optional
 * clickAction runs and the dialog closes. Both hooks are set through setters before the dialog is
 * shown.
 */
package com.norvozo.app.share;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norvozo.app.Dialog.ShareDialogHelper;
import com.norvozo.app.R;
import com.norvozo.app.base.tools.BuildUtils;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;
import com.mob.MobSDK;
import com.tool.common.util.AppContext;
import com.tool.common.util.optional.Callback;
import com.tool.common.util.optional.NullableWrapper;

import java.util.HashMap;

/*分享公用Dialog*/


public class CommonShare {
    /**
     * Runs once after any tap in the dialog, whatever view was hit. When null, nothing runs.
     */
    private Callback clickAction;

    /**
     * Optional receiver for the platform choice, the "yb" hand-off and share outcomes. Every use
     * checks it for null first.
     */
    private OnShareClickListener onShareClickListener;

    /*将一些点击事件统一分发到这里来处理*/
    private void handleShareClick(Context context, ShareBean shareBean, String showId, Dialog dialog, View view, String stringData, int objectData) {
        // A view with no matching case still runs clickAction and dismisses the dialog.
        switch (view.getId()) {
            case R.id.ll_share_copy:
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(shareBean.getShareUrl());
                ToastUtils.show(context, R.string.already_copied);
                break;
            case R.id.iv_share_weixin:
                // The literal "Wechat" must match the names compared in showShare and in the
                // content-customize callback.
                showShare(true, "Wechat", context, shareBean, showId);
                break;
            case R.id.iv_share_pengyouquan:
                showShare(true, WechatMoments.NAME, context, shareBean, showId);
                break;
            case R.id.iv_share_lianjie:
                showShare(true, QQ.NAME, context, shareBean, showId);
                break;
            case R.id.iv_share_weibo:
                showShare(true, SinaWeibo.NAME, context, shareBean, showId);
                break;
            case R.id.ll_share_yb:
                if (onShareClickListener != null) {
                    onShareClickListener.onGPShare(shareBean);
                }
                break;
            case R.id.ll_share_facebook:
                showShare(true, Facebook.NAME, context, shareBean, showId);
                break;
            case R.id.ll_share_twitter:
                showShare(true, Twitter.NAME, context, shareBean, showId);
                break;
        }
        NullableWrapper.ofNullable(clickAction).ifPresent(Callback::call);
        dialog.dismiss();
    }

    @SuppressLint("NonConstantResourceId")
    public void showShareDialog(@NonNull ShareBean shareBean, @NonNull Context context) {
        // The bean's shareType travels through showShare to shareCallBack, which sends it as the
        // "shareType" parameter.
        String showId = shareBean.shareType;
        ShareDialogHelper.show(AppUtils.getShareDialogType(), context, "", (dialog, view, stringData, objectData) -> {
            handleShareClick(context, shareBean, showId, dialog, view, stringData, objectData);
        });
    }

    /**
     * Posts the token and share type to SHARE_CALLBACK. Both response paths are empty, so the
     * server's answer never changes the share flow.
     */
    private void shareCallBack(final Context context, String sourceType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("shareType", sourceType);
        HttpClient.with(context).request(ApiUrls.SHARE_CALLBACK, params, new ParentBean(), new ResponseCallback() {
            @Override
            public void success(Object object) {
            }

            @Override
            public void failed(String msg, String state, Object object) {

            }
        });
    }

    private void showShare(boolean silent, String platform, Context context, ShareBean shcBean, String sourceType) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.setDisappearShareToast(true);
        oks.disableSSOWhenAuthorize();
        String shareurl;
        shareurl = shcBean.getShareUrl();

        // The listener hears the platform name before any share field is set or the share screen
        // opens.
        if (onShareClickListener != null) {
            onShareClickListener.onPlatformClick(platform);
        }
        oks.setPlatform(platform);
        oks.setSilent(silent);
        oks.setUrl(shareurl);
        oks.setSite(context.getString(R.string.app_name));
        if (BuildUtils.Companion.useHttpImageUrls()) {
            String shareImg = shcBean.getShareImg();
            if (!TextUtils.isEmpty(shareImg)) {
                shcBean.setShareImg(shareImg.replace("https", "http"));
            }
        }
        if ("SinaWeibo".equalsIgnoreCase(platform)) {
            oks.setTitleUrl(shareurl);
            if (!StringUtils.isEmpty(shcBean.getShareImg())) {
                oks.setImageUrl(shcBean.getShareImg());
            } else {
                oks.setImageUrl("https://files.example/xiaozhushou.png");
            }
            oks.setText(shcBean.getShareTitle() + "\n" + shcBean.getShareDesc() + "\n" + shareurl);
        }
        // The image is set only when shareImg is non-empty, even when the mini program image is
        // the one used. There is no default image for WeChat.
        if ("Wechat".equalsIgnoreCase(platform)) {
            if (!StringUtils.isEmpty(shcBean.getShareImg())) {
                // "1" means the share goes out as a mini program
                if ("1".equals(shcBean.getWeShare())) {
                    oks.setImageUrl(shcBean.getShareWeappImg());
                } else {
                    oks.setImageUrl(shcBean.getShareImg());
                }
            }
            oks.setTitle(shcBean.getShareTitle());
            oks.setText(shcBean.getShareDesc());
        }
        // Moments gets an image (or the default) and a title, but no text.
        if ("WechatMoments".equalsIgnoreCase(platform)) {
            if (!StringUtils.isEmpty(shcBean.getShareImg())) {
                oks.setImageUrl(shcBean.getShareImg());
            } else {
                oks.setImageUrl("https://files.example/xiaozhushou.png");
            }
            oks.setTitle(shcBean.getShareTitle());
        }
        if ("QQ".equalsIgnoreCase(platform)) {
            oks.setTitleUrl(shareurl);
            if (!StringUtils.isEmpty(shcBean.getShareImg())) {
                oks.setImageUrl(shcBean.getShareImg());
            } else {
                oks.setImageUrl("https://files.example/xiaozhushou.png");
            }
            oks.setTitle(shcBean.getShareTitle());
            oks.setText(shcBean.getShareDesc());
        }
        "Facebook".equalsIgnoreCase(platform);
        // Twitter takes the English picture and title fields, with no empty check and no fallback
        // image.
        if ("Twitter".equalsIgnoreCase(platform)) {
            oks.setImageUrl(shcBean.getShareEnPicUrl());
            oks.setText(shcBean.getShareEnTitle());
        }
        // Outcomes go to the listener only when one is set. onError and onCancel are no-ops unless
        // it overrides them.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                NullableWrapper.ofNullable(onShareClickListener).ifPresent(OnShareClickListener::onSuccess);
                if (AppContext.isDebug()) {
                    String msg = "分享成功==》 " + i + " == " + hashMap.toString();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                NullableWrapper.ofNullable(onShareClickListener).ifPresent(OnShareClickListener::onError);
                if (AppContext.isDebug()) {
                    String msg = "分享失败==》 " + i + " == " + throwable.getMessage();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                NullableWrapper.ofNullable(onShareClickListener).ifPresent(OnShareClickListener::onCancel);
                if (AppContext.isDebug()) {
                    String msg = "分享取消==》 " + i;
                }
            }
        });

        // 去自定义不同平台的字段内容
        oks.setShareContentCustomizeCallback((p, sp) -> {
            // When weShare is "1", WeChat shares a mini program with its user name, type and the
            // path from weShareUrl. Otherwise WeChat uses share type 4, as Moments does.
            if ("Wechat".equals(p.getName())) {
                if ("1".equals(shcBean.getWeShare())) {
                    sp.setShareType(11);
                    sp.setWxUserName("gh_your_mini_program_id");// 小程序端的原始ID
                    sp.setWxMiniProgramType(ApiUrls.WX_MINI_PROGRAM_TYPE);
                    sp.setWxPath(shcBean.getWeShareUrl());
                } else {
                    sp.setShareType(4);
                }

            } else if ("WechatMoments".equals(p.getName())) {
                sp.setShareType(4);
            }
        });
        // 启动分享
        oks.show(MobSDK.getContext());

        // The report is sent as soon as show returns, so it does not wait for the share to
        // complete, fail or be cancelled.
        shareCallBack(context, sourceType);
    }

    /**
     * Implementers must supply onGPShare and onSuccess. The other callbacks default to doing
     * nothing.
     */
    public interface OnShareClickListener {
        void onGPShare(ShareBean shareBean);

        void onSuccess();

        default void onError() {
        }

        default void onCancel() {
        }

        /** The platform (its SDK name) chosen to share to, before the share starts. */
        default void onPlatformClick(String platform) {
        }
    }

    /**
     * Replaces any earlier action. Passing null turns it off.
     */
    public void setClickAction(Callback clickAction) {
        this.clickAction = clickAction;
    }

    /**
     * Replaces any earlier listener. Passing null stops all callbacks, which every caller checks
     * for.
     */
    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }
}
