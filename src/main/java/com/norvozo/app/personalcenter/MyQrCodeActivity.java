/*
 * Shows the user's invite QR code and invite code and shares an invite link to WeChat, WeChat
 * Moments, QQ and Weibo. initView reads the stored user data, builds the InappData JSON and then
 * starts requestShareInfo and requestInviteCode. Their Volley responses fill shareBean, the QR
 * image and inviteCode, which shareToPlatform and the long-press copy handlers read later. When
 * the intent carries both "url" and "type", a background thread caches the QR image at
 * sdcard/youbang_qr.png, and the type "4" share paths read that file back. Long-pressing the QR
 * opens a popup whose save button writes the displayed QR to sdcard/youbang.png.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.InviteActivity;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.config.HostConfig;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQrCodeActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, Handler.Callback {

    /**
     * Shows the LogUrl image from the share-info response; its drawing cache is what the save
     * button writes to disk.
     */
    private ImageView qrImageView;
    private String headPhotoUrl;
    private PopupWindow popupWindow;
    private LinearLayout popLayout;
    private Button saveButton, cancelButton, cancelButton1;
    private Handler messageHandler;
    private String inviteKey;
    private String userId, memberId;
    private String sourceId;
    private View divider;
    private TextView inviteCodeView, copyHintView;
    /**
     * Stays null until a share-info response with Code "1" arrives; while it is null,
     * shareToPlatform only re-requests the info and shares nothing.
     */
    ShareBean shareBean;
    /**
     * Holds "" until requestInviteCode succeeds; both the share link and the clipboard copy use
     * whatever value it holds at that moment.
     */
    private String inviteCode = "";
    /**
     * Built in initView from member id and device MAC, or replaced by the intent's InappData extra
     * for type "4"; sent as InappData with the share-info request.
     */
    private String inappData = "";
    private String shareUrl = "";
    /**
     * Remains "0" unless the intent has both "url" and "type" extras; "4" switches WeChat,
     * Moments, QQ and Weibo to image-based sharing of the cached QR.
     */
    private String shareType = "0";

    /**
     * Writes the bitmap as PNG at the given path, replacing any existing file; an IOException is
     * only printed. The save button passes the QR view's drawing cache here.
     */
    @SuppressLint("ShowToast")
    public static void saveBitmap(Bitmap bmp, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the background thread in initView to cache the downloaded QR image at
     * sdcard/youbang_qr.png; failures are only printed.
     */
    private void saveBitmapCompressed(Bitmap bmp, String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 构建二维码长按弹出框
    private void showSharePopup() {
        // A new popup is inflated and built on each long press of the QR image; onLongClick shows
        // it right after this returns.
        View inflate = LayoutInflater.from(this).inflate(R.layout.myqr_code_popwindow, null);
        inflate.setFocusable(true);
        inflate.setFocusableInTouchMode(true);
        // 创建一个PopupWindow
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        final WindowManager.LayoutParams params = getActivity().getWindow()
                .getAttributes();
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener below restores alpha 1 through the same params object.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        // 弹出框关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                MyQrCodeActivity.this.getWindow().setAttributes(params);
            }
        });
        popLayout = (LinearLayout) inflate.findViewById(R.id.pop_layout);
        popLayout.setOnClickListener(this);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
        popLayout.setAnimation(animation);
        saveButton = (Button) inflate.findViewById(R.id.person_hiding);
        saveButton.setOnClickListener(this);
        cancelButton = (Button) inflate.findViewById(R.id.person_cancel);
        divider = inflate.findViewById(R.id.view1);
        // Of the popup's buttons only the save button and the second cancel button stay visible;
        // the first cancel button and its divider are hidden.
        divider.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        cancelButton1 = (Button) inflate.findViewById(R.id.person_cancel1);
        cancelButton1.setOnClickListener(this);
    }

    /**
     * 分享逻辑
     *
     * @param silent       ：true表示直接分享，false表示弹出分享框
     * @param platformName
     */
    private void shareToPlatform(boolean silent, String platformName) {
        // With no share info loaded yet, the info is requested again with a loading dialog and the
        // share is dropped; the user has to tap again once it arrives.
        if (shareBean == null) {
            requestShareInfo(true);
            return;
        }
        final OnekeyShare oneKeyShare = new OnekeyShare();
        String date = AppUtils.getCurrentTime();
        oneKeyShare.disableSSOWhenAuthorize();
        // 关闭sso授权
        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        String nickName = userInfo == null ? "" : userInfo.getNickname();
        // Until requestInviteCode has answered, inviteCode is "" and the link carries an empty
        // invCode. The nickname and time are URL-encoded.
        String shareContent = HostConfig.secretKey.getBaseUrl() + "share/share_register.html?invCode=" + inviteCode + "&nickName=" + Uri.encode(nickName) + "&time=" + Uri.encode(date);
        String appName = getString(R.string.app_name);
        oneKeyShare.setTitleUrl(shareContent);
        oneKeyShare.setUrl(shareContent);
        oneKeyShare.setPlatform(platformName);
        oneKeyShare.setSilent(silent);
        // Per-platform text: WeChat and QQ get title plus description, Moments only the title, and
        // Weibo puts title, description, download text and link into its single text body.
        if (platformName.equals("Wechat")) {
            oneKeyShare.setTitle(shareBean.getTitle());
            oneKeyShare.setText(shareBean.getTitleDesc());
        }
        if (platformName.equals(WechatMoments.NAME)) {
            oneKeyShare.setTitle(shareBean.getTitle());
        }

        if (platformName.equals(QQ.NAME)) {
            oneKeyShare.setTitle(shareBean.getTitle());
            oneKeyShare.setText(shareBean.getTitleDesc());
        }
        if (platformName.equals(SinaWeibo.NAME)) {
            oneKeyShare.setText(shareBean.getTitle() + "\n" + shareBean.getTitleDesc() + getString(R.string.download_url) + shareContent);
        }
        // For type "4", QQ shares only the cached QR file with text, title and link cleared, and
        // Weibo shares the LogUrl image with empty text.
        if (shareType.equals("4")) {
            oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    if (platform.getName().equalsIgnoreCase(QQ.NAME)) {
                        paramsToShare.setText(null);
                        paramsToShare.setTitle(null);
                        paramsToShare.setTitleUrl(null);
                        paramsToShare.setImagePath("sdcard/youbang_qr.png");

                    }
                    if (platform.getName().equalsIgnoreCase(SinaWeibo.NAME)) {
                        paramsToShare.setImageUrl(shareBean.getLogUrl());
                        paramsToShare.setText("");
                        oneKeyShare.setTitle("");
                        oneKeyShare.setText("");
                    }
                }
            });
        }

        // The LogUrl image is the default picture for every platform unless a callback above or
        // below overrides it.
        oneKeyShare.setImageUrl(shareBean.getLogUrl());
        oneKeyShare.setUrl(shareContent);
        // With WeShare "1", a WeChat share is turned into a mini-program card that opens the
        // WeShareUrl path. No success toast is attached on this path. Type "4" keeps its own
        // callback above, since its WeChat share skips the share UI below. WeShare may be missing.
        if ("1".equals(shareBean.getWeShare()) && !shareType.equals("4")) {
            oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    if (platform.getName().equals("Wechat")) {
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                        paramsToShare.setWxUserName("WX_MINI_PROGRAM_USERNAME");
                        paramsToShare.setWxMiniProgramType(ApiUrls.WX_MINI_PROGRAM_TYPE);
                        paramsToShare.setWxPath(shareBean.getWeShareUrl());
                    }
                }
            });
        } else {
            oneKeyShare.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Toast.makeText(YBApplication.getInstance(), getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(Platform platform, int i) {
                }
            });
        }
        // Type "4" WeChat and Moments shares skip the OnekeyShare UI and call the platform
        // directly with an image share. The image is the cached QR, re-encoded under 32 KB and
        // scaled to 150x150. weixin is set in both branches, since the outer condition only admits
        // these two names.
        if (shareType.equals("4") && (platformName.equalsIgnoreCase("Wechat") || platformName.equalsIgnoreCase(WechatMoments.NAME))) {
            Platform.ShareParams people = new Platform.ShareParams();
            people.setImageUrl(shareBean.getLogUrl());
            people.setUrl(shareContent);
            people.setShareType(Platform.SHARE_IMAGE);
            Platform weixin = null;
            if (platformName.equalsIgnoreCase("Wechat")) {
                weixin = ShareSDK.getPlatform("Wechat");
                Bitmap src = getCompressedQrBitmap();
                Bitmap dst = Bitmap.createScaledBitmap(src, 150, 150, true);
                people.setImageData(dst);
                src.recycle();
            }
            if (platformName.equalsIgnoreCase(WechatMoments.NAME)) {
                weixin = ShareSDK.getPlatform(WechatMoments.NAME);
                Bitmap src = getCompressedQrBitmap();
                Bitmap dst = Bitmap.createScaledBitmap(src, 150, 150, true);
                people.setImageData(dst);
                src.recycle();
            }
            weixin.share(people);
        } else {
            // Every other combination goes through OnekeyShare; all callers in onClick pass silent
            // as true.
            oneKeyShare.show(this);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        setTitleText(getString(R.string.invite_friends));
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        messageHandler = new Handler(this);
        final Drawable background;
        background = getResources().getDrawable(R.mipmap.share_bg);
        background.setBounds(0, 0, background.getMinimumWidth(),
                background.getMinimumHeight());
        memberId = AppUtils.getMemberId();
        new ArrayList<>();
        String nickName = "";
        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        headPhotoUrl = userInfo == null ? "" : userInfo.getLittlePhoto();
        nickName = userInfo == null ? "" : userInfo.getNickname();
        userId = AppUtils.getUserId();
        memberId = AppUtils.getMemberId();
        findViewById(R.id.iv_share_weibo).setOnClickListener(this);
        findViewById(R.id.iv_share_weixin).setOnClickListener(this);
        findViewById(R.id.iv_share_pengyouquan).setOnClickListener(this);
        findViewById(R.id.iv_share_lianjie).setOnClickListener(this);
        findViewById(R.id.iv_share_contacts).setOnClickListener(this);
        inviteCodeView = (TextView) findViewById(R.id.tv_get_invitation_code);
        inviteCodeView.setOnLongClickListener(this);
        copyHintView = (TextView) findViewById(R.id.tv_long_press_to_cop);
        copyHintView.setOnLongClickListener(this);
        ImageView userIconView = (ImageView) findViewById(R.id.img_icon);
        TextView userNameView = (TextView) findViewById(R.id.tv_name);
        qrImageView = (ImageView) findViewById(R.id.active_aboutus_WV);
        qrImageView.setOnLongClickListener(MyQrCodeActivity.this);
        ImageLoader.getInstance().displayImage(headPhotoUrl, userIconView);
        JSONObject inappDataJSONObject = new JSONObject();
        // The Wi-Fi MAC address reported by WifiManager becomes SourceChannelId in the InappData
        // JSON.
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String deviceMac = info.getMacAddress();
        try {
            AppUtils.getSharedString(this, "yunuserid", "yunchannelid");
            AppUtils.getSharedString(this, "User", "deveiceMac");
            inappDataJSONObject.put("Flag", "userinfo");
            inappDataJSONObject.put("MemberId", memberId);
            inappDataJSONObject.put("SourceChannelId", deviceMac);
            inappDataJSONObject.put("SourceMemberId", memberId);
            inappData = inappDataJSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject inappInviteCodeJSONObject = new JSONObject();
        try {
            inappInviteCodeJSONObject.put("Flag", "userinfo");
            inappInviteCodeJSONObject.put("UserId", userId);
            inappInviteCodeJSONObject.put("Memberid", memberId);
            inappInviteCodeJSONObject.put("SourceId", sourceId);
            inappInviteCodeJSONObject.put("SourceMemberId", memberId);
            String data2 = inappInviteCodeJSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // shareType is read here as well as in the block further down, because requestShareInfo
        // below sends it and runs before that block.
        if (getIntent().hasExtra("url") && getIntent().hasExtra("type")) {
            shareType = getIntent().getStringExtra("type");
        }
        // For type "4" the intent's InappData extra replaces the JSON built above; if that extra
        // is absent, getStringExtra yields null.
        if (shareType.equals("4")) {
            inappData = getIntent().getStringExtra("InappData");
        }
        requestShareInfo(false);
        requestInviteCode();

        if (getIntent().hasExtra("url") && getIntent().hasExtra("type")) {
            shareUrl = getIntent().getStringExtra("url");
            shareType = getIntent().getStringExtra("type");
            headPhotoUrl = getIntent().getStringExtra("userPhoto");
            ImageLoader.getInstance().displayImage(headPhotoUrl, userIconView);
            // The QR image at the intent's url is loaded synchronously off the main thread and
            // cached for the type "4" share paths. If loading fails, nothing is written.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap qrBitmap = ImageLoader.getInstance().loadImageSync(shareUrl);
                    if (qrBitmap != null) {
                        saveBitmapCompressed(qrBitmap, "sdcard/youbang_qr.png");
                    }
                }
            }).start();

        }
    }

    /**
     * 不压缩分辨率，只压缩质量，使大小在32K以内
     */
    private Bitmap getCompressedQrBitmap() {
        byte[] result = null;
        try {
            Bitmap bMap = BitmapFactory.decodeFile("sdcard/youbang_qr.png");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (baos.toByteArray().length > 32 * 1024 && options != 10) {
                baos.reset();// 清空baos
                bMap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;// 每次都减少10
            }
            bMap.recycle();
            bMap = null;
            result = baos.toByteArray();
            baos.close();

            Message msg = messageHandler.obtainMessage();
            msg.obj = result;
            msg.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeByteArrayToBitmap(result);
    }


    /**
     * An empty array gives null instead of a decode attempt.
     */
    public Bitmap decodeByteArrayToBitmap(byte[] data) {
        if (data.length != 0) {
            return BitmapFactory.decodeByteArray(data, 0,
                    data.length);
        } else {
            return null;
        }
    }

    /**
     * Posts Type and InappData. On Code "1" it parses Data into shareBean and loads LogUrl into
     * qrImageView. The loading dialog is shown only when isShow is true, but any response or error
     * dismisses it.
     */
    public void requestShareInfo(boolean isShow) {
        if (isShow) {
            AppUtils.showLoadingDialog(this);
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("Type", shareType);
        params.put("InappData", inappData);

        final JsonObjectPostRequest mPutRequest = new JsonObjectPostRequest(
                ApiUrls.SHARE_INFO_URL, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppUtils.dismissLoadingDialog();
                try {
                    // Any other Code leaves shareBean unchanged; missing keys or bad JSON are
                    // caught and printed.
                    if ((response.getString("Code").equals("1"))) {
                        inviteKey = response.getJSONObject("Data").getString("Key");
                        String qrUrl = response.getJSONObject("Data").getString("LogUrl");
                        Gson gson = new Gson();
                        shareBean = gson.fromJson(response.getJSONObject("Data").toString(), new TypeToken<ShareBean>() {
                        }.getType());

                        ImageLoader.getInstance().displayImage(qrUrl, qrImageView, ImageOptions.DisplayOptions.getDefaultOptions());


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.dismissLoadingDialog();
                String tag = error.toString();
            }
        }, params);
        // 15-second timeout with zero retries (backoff multiplier 1.0), so one failure ends the
        // request.
        mPutRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, 0, 1.0f));
        mRequestQueue.add(mPutRequest);
    }

    /**
     * Posts UserId; on Code "1" it stores InviteCode and shows it in the invite-code view. On an
     * error or another Code, inviteCode keeps its previous value, "" at first.
     */
    public void requestInviteCode() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserId", userId);
        final JsonObjectPostRequest mPutRequest = new JsonObjectPostRequest(
                ApiUrls.INVITE_CODE_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String codeLog = "获取用户邀请码====" + response.toString();

                            if ((response.getString("Code").equals("1"))) {

                                inviteCode = response.getJSONObject("Data").getString("InviteCode");
                                inviteCodeView.setText(inviteCode);
                                String invitedCodeLog = "邀请码===" + response.getJSONObject("Data").getString("InviteCode");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                String tag = error.toString();
            }
        }, params);
        mPutRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, 0, 1.0f));
        mRequestQueue.add(mPutRequest);
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = null;
        switch (v.getId()) {
            // 返回键
            case R.id.left_tv:
                finish();
                break;
            case R.id.iv_share_weixin:
                if (!userId.equals("")) {
                    shareToPlatform(true, "Wechat");
                }
                break;

            case R.id.iv_share_pengyouquan:
                if (!userId.equals("")) {
                    shareToPlatform(true, WechatMoments.NAME);
                }
                break;

            case R.id.iv_share_lianjie:
                if (!userId.equals("")) {
                    shareToPlatform(true, QQ.NAME);
                }
                break;
            case R.id.iv_share_weibo:
                if (!userId.equals("")) {
                    shareToPlatform(true, SinaWeibo.NAME);
                }

                break;
            case R.id.iv_share_contacts:

                mIntent = new Intent(this, InviteActivity.class);
                startActivity(mIntent);

                break;

            case R.id.pop_layout:
                popupWindow.dismiss();
                break;
            case R.id.person_cancel1:
                popupWindow.dismiss();
                break;
            case R.id.person_hiding:
                // The drawing cache holds what the QR view currently renders, so the saved image
                // matches the screen. Any old sdcard/youbang.png is deleted first, and the cache
                // is turned off again after writing.
                qrImageView.setDrawingCacheEnabled(true);
                final Bitmap temBitmap = qrImageView.getDrawingCache();
                File savedFile = new File("sdcard/youbang.png");
                savedFile.delete();
                MyQrCodeActivity.saveBitmap(temBitmap, "sdcard/youbang.png");
                qrImageView.setDrawingCacheEnabled(false);
                // The scan broadcast adds the saved file to the media store so it appears in the
                // gallery. The toast is shown only when the file was written.
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri scannerUri = Uri.fromFile(new File("sdcard/youbang.png"));
                scannerIntent.setData(scannerUri);
                sendBroadcast(scannerIntent);
                if (savedFile.length() > 0) {
                    Toast toast = Toast.makeText(this, getString(R.string.pictures_have_been_saved_to_storage_devices), Toast.LENGTH_LONG);
                    toast.show();
                }
            default:
                break;
        }
    }

    @Override
    @SuppressLint("SdCardPath")
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.active_aboutus_WV:
                showSharePopup();
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
                popLayout.setAnimation(animation);
                popupWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_get_invitation_code:

                ClipboardManager cm = (ClipboardManager) getSystemService(
                        Context.CLIPBOARD_SERVICE);

                cm.setPrimaryClip(ClipData.newPlainText("kkk", inviteCode));
                Toast.makeText(MyQrCodeActivity.this, getString(R.string.already_copied), Toast.LENGTH_SHORT)
                        .show();
                break;
            case R.id.tv_long_press_to_cop:
                cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("kkk", inviteCode));
                Toast.makeText(MyQrCodeActivity.this, getString(R.string.already_copied), Toast.LENGTH_SHORT)
                        .show();
                break;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.my_qr_code_layout);
        initView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
