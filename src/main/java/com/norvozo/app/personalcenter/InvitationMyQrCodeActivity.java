/*
 * Shows invitation poster templates in a pager and shares the selected one to a social platform or
 * to the invite screen. initView wires the buttons and requests the invited-friends data, whose
 * response fills the pager and sets selectedTemplate. When the launching intent has both url and
 * type extras, it also downloads the QR image on a background thread to a fixed file. A share
 * button sends fetchShareInfo with the selected template id, whose response fills shareBean, which
 * shareToPlatform then reads to build the OnekeyShare request. For shareType "4", Wechat shares
 * read that downloaded file back, so they depend on the download having finished.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.InviteActivity;
import com.norvozo.app.base.tools.BuildUtils;
import com.norvozo.app.beans.InvitationBean;
import com.norvozo.app.beans.InvitationFriendBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.invitation.QrPagerAdapter;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class InvitationMyQrCodeActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, Handler.Callback
{

    private String invitationCode = "";
    private PopupWindow popupWindow;
    private LinearLayout popLayout;
    private Button hidingButton;
    private Button cancelButton;
    private Button cancelPopButton;
    /**
     * Created in initView with this activity as its callback, so the message sent from
     * loadCompressedShareImage reaches handleMessage.
     */
    private Handler handler;
    private String userId;
    private View dividerView;
    private ImageView qrImage;
    /**
     * Looked up in onCreate before initView runs, because the loadInvitedFriends callback sets the
     * adapter and margin on it.
     */
    ViewPager viewPager;
    private QrPagerAdapter qrPagerAdapter;
    /**
     * Its id is sent with every share request; it is set to the first template when the data loads
     * and to the current page's template on each page change. While it is null, every share button
     * does nothing.
     */
    private InvitationBean.TemplateImage selectedTemplate;

    /**
     * Null until the first successful fetchShareInfo response; shareToPlatform and the invite
     * branch read it right after it is assigned.
     */
    ShareBean shareBean;

    /**
     * Writes bmp as a PNG to fileName; PNG is lossless, so Android ignores the quality argument.
     * IOException, including FileNotFoundException for a missing directory, is printed and
     * swallowed, so the caller gets no sign of failure.
     */
    @SuppressLint("ShowToast")
    public static void saveBitmapAsPng(Bitmap bmp, String fileName) {
        try {
            FileOutputStream fos = new FileOutputStream(fileName);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);//压缩比例100%
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Set from the "url" intent extra; the QR image is downloaded from this address.
     */
    private String qrUrl="";
    /**
     * Defaults to "0" and is replaced by the "type" intent extra; "4" is the only value the code
     * here treats differently.
     */
    private String shareType="0";

    /**
     * Same as saveBitmapAsPng but passes 90, which PNG encoding also ignores. It is called from
     * the download thread in initView, so the file write stays off the UI thread.
     */
    private void saveBitmapAsPngLowQuality(Bitmap bmp, String fileName) {
        try {
            FileOutputStream fos = new FileOutputStream(fileName);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);//压缩比例90%
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the bottom popup with a save button and a cancel button, and dims the activity window
     * to half opacity until the popup is dismissed. It only creates the window, and the caller
     * must show it. Each call makes a new PopupWindow and replaces the fields, so onClick acts on
     * the latest popup.
     */
    private void showQrPopup()
    {
        View contentView = LayoutInflater.from(InvitationMyQrCodeActivity.this).inflate(R.layout.myqr_code_popwindow, null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置背景半透明
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // popWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reuses the attributes object captured above, so the dim set on open is undone on
                // every dismissal, whichever way the popup closes.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);
        popLayout.setOnClickListener(this);
        popLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_down_in));
        hidingButton = (Button) contentView.findViewById(R.id.person_hiding);
        hidingButton.setOnClickListener(this);
        cancelButton = (Button) contentView.findViewById(R.id.person_cancel);
        dividerView = contentView.findViewById(R.id.view1);
        // The second cancel button and its divider are hidden, which leaves person_cancel1 as the
        // only cancel action wired.
        dividerView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        cancelPopButton = (Button) contentView.findViewById(R.id.person_cancel1);
        cancelPopButton.setOnClickListener(this);
    }

    /**
     * 分享
     */
    private void shareToPlatform(boolean silentShare, String platform) {
        // shareBean must already hold the response from fetchShareInfo. Both URLs are set for
        // every platform, and the platform blocks below add their own title, text and image.
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        String shareUrl = shareBean.getShareUrl();
        oks.setTitleUrl(shareUrl);
        oks.setUrl(shareUrl);
        oks.setPlatform(platform);
        oks.setSilent(silentShare);
        if (com.tool.common.util.BuildUtils.Companion.isDebug()) {
            String shareImg = shareBean.getShareImg();
            if (!TextUtils.isEmpty(shareImg)) {
                shareImg = shareImg.replace("https", "http");
                shareBean.setShareImg(shareImg);
            }
        }
        if(platform.equals("Wechat")){
            //分享标题
            oks.setTitle(shareBean.getShareTitle());
            //分享文案
            oks.setText(shareBean.getShareDesc());
            // A WeShare of "1" picks the mini program image; any other value, empty or missing,
            // falls back to the normal share image.
            if(!StringUtils.isEmpty(shareBean.getWeShare())){
                if(shareBean.getWeShare().equals("1")){
                    //分享图片
                    oks.setImageUrl(shareBean.getShareWeappImg());
                }else {
                    //分享图片
                    oks.setImageUrl(shareBean.getShareImg());
                }
            }else {
                //分享图片
                oks.setImageUrl(shareBean.getShareImg());
            }

            oks.setUrl(shareUrl);
        }

        if(platform.equals(WechatMoments.NAME)){
            oks.setTitle(shareBean.getShareTitle());
            //分享图片
            oks.setImageUrl(shareBean.getShareImg());
            oks.setUrl(shareUrl);
        }
        if(platform.equals(QQ.NAME)){
            //分享标题
            oks.setTitle(shareBean.getShareTitle());
            //分享文案
            oks.setText(shareBean.getShareDesc());
            //分享图片
            oks.setImageUrl(shareBean.getShareImg());
            oks.setUrl(shareUrl);
        }
        if(platform.equals(SinaWeibo.NAME)){
            //分享图片
            oks.setImageUrl(shareBean.getShareImg());
            oks.setUrl(shareUrl);
            // Weibo gets a single text made of title, newline, description, the download string
            // and the URL, with no separator after the description.
            String text=shareBean.getShareTitle()+"\n"+shareBean.getShareDesc()+getString(R.string.download_url)+shareUrl;
            oks.setText(text);
        }

        // The if has no braces, so it guards only the next statement. With type "4", QQ shares are
        // cut down to the local QR file as an image, and Weibo shares to the image with empty
        // text.
        if(shareType.equals("4"))
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                if(platform.getName().equalsIgnoreCase(QQ.NAME)){
                    shareParams.setText(null);
                    shareParams.setTitle(null);
                    shareParams.setTitleUrl(null);
                    // This is the same relative path the download thread in initView writes to.
                    shareParams.setImagePath("sdcard/youbang_qr.png");
                }
                if(platform.getName().equalsIgnoreCase(SinaWeibo.NAME)){
                    shareParams.setImageUrl(shareBean.getShareImg());
                    shareParams.setText("");
                    oks.setTitle("");
                    oks.setText("");
                }
            }
        });


        // When WeShare is "1", a Wechat share is turned into a mini program card opening
        // getWeShareUrl(); other platforms pass through unchanged. Type "4" keeps its own callback
        // above, since its Wechat share skips the share UI below. WeShare may be missing.
        if("1".equals(shareBean.getWeShare()) && !shareType.equals("4")){
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams shareParams) {
                    if (platform.getName().equals("Wechat")) {
                        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
                        //微信小程序 原始ID
                        shareParams.setWxUserName("YOUR_WX_MINIPROGRAM_ID");
                        //微信小程序 分享类型
                        shareParams.setWxMiniProgramType(ApiUrls.wxMiniProgramType);

                        //微信小程序 分享三级页面

                        shareParams.setWxPath(shareBean.getWeShareUrl());
                    }
                }
            });
        }else {
            // The listener methods are empty, so the share result is not acted on. This listener
            // is only set when the mini program callback is not.
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {
                }
            });
        }
        // The share UI is shown unless the type is "4" and the target is Wechat or Moments. In
        // that case the QR image is shared directly as an image share, with no UI.
        if(!(shareType.equals("4") && (platform.equalsIgnoreCase("Wechat") || platform.equalsIgnoreCase(WechatMoments.NAME))) ){
            oks.show(this);
        }else{
            Platform.ShareParams weixinParams=new Platform.ShareParams();
            weixinParams.setImageUrl(shareBean.getShareImg());
            weixinParams.setUrl(shareUrl);
            weixinParams.setShareType(Platform.SHARE_IMAGE);
            Platform platformWork  = null;
            if(platform.equalsIgnoreCase("Wechat")) {
                // The platform is looked up by name. The QR file is re-encoded under 32 KB where
                // possible and scaled to 150x150 as the image data.
                platformWork = ShareSDK.getPlatform("Wechat");
               //压缩本地图片 检测 在32k以内
                Bitmap bitmap=loadCompressedShareImage();
                //把要分享的bitmap 设置进去
                weixinParams.setImageData(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
                bitmap.recycle();

            }
            if(platform.equalsIgnoreCase(WechatMoments.NAME)) {
                platformWork = ShareSDK.getPlatform(WechatMoments.NAME);
                //压缩本地图片 检测 在32k以内
                Bitmap bitmap=loadCompressedShareImage();
                //把要分享的bitmap 设置进去
                weixinParams.setImageData(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
                bitmap.recycle();
            }

            // This branch is reached only when the platform equals Wechat or Moments, ignoring
            // case, so one of the two ifs above has always assigned platformWork.
            platformWork.share(weixinParams); //执行分享

        }
    }

    @SuppressLint("ResourceAsColor")
    private void initView()
    {

        // Sets up the title bar, handler and share buttons. It then starts the template request
        // and, when both url and type extras are present, starts the QR download.
        getLeft().setOnClickListener(this);
        setTitleText(R.string.invite_friends);
        getRight().setText(R.string.invited_person);
        getRight().setOnClickListener(this);
        handler = new Handler(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.share_bg);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The token is what loadInvitedFriends sends as the UserId parameter.
        userId = AppUtils.getToken();
        AppUtils.clearInvalid();
        findViewById(R.id.iv_share_weibo).setOnClickListener(this);
        findViewById(R.id.iv_share_weixin).setOnClickListener(this);
        findViewById(R.id.iv_share_pengyouquan).setOnClickListener(this);
        findViewById(R.id.iv_share_lianjie).setOnClickListener(this);
        findViewById(R.id.iv_share_contacts).setOnClickListener(this);

        WifiManager wifimanage = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);//获取WifiManager
        WifiInfo wifiinfo = wifimanage.getConnectionInfo();
        String macAddrass = wifiinfo.getMacAddress();//获取mac地址
       loadInvitedFriends();
        if(getIntent().hasExtra("url")&&getIntent().hasExtra("type")){
            qrUrl=getIntent().getStringExtra("url");
            shareType=getIntent().getStringExtra("type");
            // loadImageSync blocks, so it runs off the UI thread. A null bitmap skips the save and
            // leaves any earlier file in place.
            new Thread(new Runnable(){
                public void run(){
                    //在子线程中下载二维码图片并保存
                    Bitmap qrBitmap = ImageLoader.getInstance().loadImageSync(qrUrl);
                    if (qrBitmap != null) {
                        saveBitmapAsPngLowQuality(qrBitmap, "sdcard/youbang_qr.png");
                    }
                }
            }).start();
        }
    }

    /**
     * Decodes the QR file and re-encodes it as JPEG until it fits in 32 KB. Trace: the qualities
     * tried are 100, 100 again, then 90 down to 20, after which the qulit == 10 check stops the
     * loop with the quality-20 bytes. For example, sizes of 50 KB at 100, 40 KB at 90 and 30 KB at
     * 80 end with the quality-80 bytes.
     */
    private Bitmap loadCompressedShareImage(){
        byte[] result = null;
        try {
            Bitmap bitmap;
            bitmap = BitmapFactory.decodeFile("sdcard/youbang_qr.png");
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            int qulit = 100;
            while (true) {
                if (os.toByteArray().length <= 32 * 1024) {
                    break;
                } else if (qulit == 10) {
                    break;
                }
                // reset clears the earlier attempt, so the stream holds only the latest encoding.
                os.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, qulit, os);
                qulit -= 10;
            }
            bitmap.recycle();
            result = os.toByteArray();
            os.close();
            // The final bytes are also posted to the handler; handleMessage returns false for
            // them.
            Message message = handler.obtainMessage();
            message.obj = result;
            message.sendToTarget();
        } catch(Exception e){
            e.printStackTrace();
        }
        // The final JPEG bytes are decoded back into a Bitmap for the caller to scale.
        return decodeImageBytes(result);
    }
    /**
     * An empty array returns null instead of a bitmap.
     */
    public Bitmap decodeImageBytes(byte[] bytes) {
        return (bytes.length != 0) ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }
    /**
     * 获取分享内容
     */
    public void fetchShareInfo(boolean silentShare, String shareTypeId, String type) {
        // Sends the token, share type "18", the template id and isShare "1". On success it parses
        // data into shareBean. A type of "1" opens InviteActivity with the share URL under "key",
        // and any other type is passed as a platform name to shareToPlatform with silent true.
        // Parse or share exceptions are swallowed after the loading dialog is hidden.
        if (silentShare) {
            AppUtils.showLoadingDialog(this);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("shareType", "18");
        map.put("shareTypeId", shareTypeId);
        map.put("isShare", "1");
        HttpClient.getInstance(getContext()).postForm(ApiUrls.shareInfoUrl, map, new JsonCallback() {
            @Override
            public void success(JSONObject jsonObject) {
                AppUtils.hideLoadingDialog();
                try {
                    shareBean =new Gson().fromJson(jsonObject.getJSONObject("data").toString(), new TypeToken<ShareBean>() {
                    }.getType());
                 if(type.equals("1")) {
                     Intent intent = new Intent(getContext(), InviteActivity.class);
                     intent.putExtra("key", shareBean.getShareUrl());
                     startActivity(intent);
                 }else{
                     shareToPlatform(true,type);
                 }

                } catch (Exception e) {

                }
            }

            @Override
            public void failed() {
                AppUtils.hideLoadingDialog();
            }
        });
    }

    private void loadInvitedFriends() {
        // On success it builds the pager adapter from the response, sets a 5 dp page margin
        // converted to pixels (15 px at density 3), and selects the first template if the list is
        // not empty. On failure nothing is set, so selectedTemplate stays null and the share
        // buttons do nothing.
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", userId);
        HttpClient.getInstance(getContext()).postWithBean(ApiUrls.invitedFriendsUrl, params, new InvitationFriendBean(), new HttpCallback3<InvitationFriendBean>() {
            @Override
            public void success(InvitationFriendBean bean) {
                qrPagerAdapter = new QrPagerAdapter(InvitationMyQrCodeActivity.this, bean.getData());
                viewPager.setAdapter(qrPagerAdapter);
                viewPager.setPageMargin((int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                getResources().getDisplayMetrics()));
                if (bean.getData().getNewTemplateImage().size() > 0) {
                    selectedTemplate = bean.getData().getNewTemplateImage().get(0);
                }
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The template is read at the pager position from the same response data
                        // that was given to the adapter.
                        selectedTemplate = bean.getData().getNewTemplateImage().get(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }

            @Override
            public void failed(String errMsg) {

            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.active_aboutus_WV:
                showQrPopup();
                popLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_down_in));
                popupWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_get_invitation_code://长按复制
            case R.id.tv_long_press_to_cop:
                ClipboardManager cm = (ClipboardManager) getSystemService(
                        Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("kkk", invitationCode);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(this, R.string.already_copied, Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                startActivity(new Intent(getActivity(), Personal_Invite_People.class));
                break;
            case R.id.person_hiding:
                // The drawing cache is enabled just long enough to save the view as a PNG. The
                // media scan broadcast then makes the saved file visible to gallery apps.
                qrImage.setDrawingCacheEnabled(true);
                saveBitmapAsPng(qrImage.getDrawingCache(), "sdcard/youbang.png");
                qrImage.setDrawingCacheEnabled(false);
                Intent intent= new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File("sdcard/youbang.png")));
                sendBroadcast(intent);
                Toast.makeText(this,R.string.pictures_have_been_saved_to_storage_devices,Toast.LENGTH_LONG).show();
                break;
            case R.id.person_cancel1:
                popupWindow.dismiss();
                break;
            case R.id.pop_layout:
                popupWindow.dismiss();
                break;
            case R.id.left_tv:
                finish();
                break;
            case R.id.iv_share_weibo:
                if(selectedTemplate!=null)
                fetchShareInfo(true, selectedTemplate.getId(), SinaWeibo.NAME);
                break;
            case R.id.iv_share_weixin:
                if(selectedTemplate!=null)
                fetchShareInfo(true, selectedTemplate.getId(), "Wechat");
                break;
            case R.id.iv_share_pengyouquan:
                if(selectedTemplate!=null)
                fetchShareInfo(true, selectedTemplate.getId(), WechatMoments.NAME);
                break;
            case R.id.iv_share_lianjie:
                if(selectedTemplate!=null)
                fetchShareInfo(true, selectedTemplate.getId(), QQ.NAME);
                break;
            case R.id.iv_share_contacts:
                if(selectedTemplate!=null)
                fetchShareInfo(true, selectedTemplate.getId(), "1");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // viewPager is found before initView because initView starts the request whose callback
        // uses it.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.invitation_my_qr_code_layout);
        viewPager = findViewById(R.id.viewpager);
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
