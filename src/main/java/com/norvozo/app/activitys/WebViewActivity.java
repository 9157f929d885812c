package com.norvozo.app.activitys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Dialog.ShareDialogHelper;
import com.norvozo.app.R;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.AdvertisingBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.beans.WebPayInfo;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.pay.PayResult;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.PayManager;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.ItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
    private String cameraImagePath;
    private WebView webView;
    private ImageView leftImageView;
    private TextView titleView;
    private File photoFile;
    private TextView shareView;
    private Dialog chooserDialog;
    /**
     * Created during construction on the main thread, so the no-argument Handler is bound to the
     * main looper and handleMessage can show toasts and dialogs. Message 1 carries the raw Alipay
     * result string posted by alipay(); status 9000 shows a toast and the success dialog, 8000
     * only a toast, and any other status a failure toast.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(WebViewActivity.this, WebViewActivity.this.getResources().getString(R.string.pay_ok), Toast.LENGTH_SHORT).show();
                        // The success dialog's confirm button later calls the page's JavaScript
                        // callback stored in payBean.
                        showDialog();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(WebViewActivity.this, WebViewActivity.this.getResources().getString(R.string.pay_ing), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WebViewActivity.this, WebViewActivity.this.getResources().getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    break;
            }
        }
    };
    private RelativeLayout leftContainer;
    private AdvertisingBean advertising;
    /**
     * Set to true when the share button is tapped.
     */
    private  boolean flag;
    private final static int FILECHOOSER_RESULTCODE = 128;
    private final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 129;
    private final static int REQUEST_SELECT_PICTURE = 188;
    /**
     * At most one of these two holds the WebView's pending file-chooser callback; the legacy form
     * takes one Uri, the newer form an array. Each is answered once and then set to null, so later
     * dismissals do not answer it a second time.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackArray;
    private WebPayInfo payBean;
    /**
     * Media handed to the picture selector as its current selection and replaced by the selector's
     * result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    /**
     * Posts the order number and type to the signing endpoint and passes Data.Lastsigns from the
     * response to alipay(). If the request fails or the field is missing, no payment starts and
     * the user sees nothing.
     */
    private void AlipayGetalisign(WebPayInfo bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("OrderNo", bean.getOrderNo());
        map.put("OrderType", bean.getOrderType());
        ApiService.getInstance(mContext).request(ApiUrls.PAY_SIGN_URL, map, new JsonCallback() {
            @Override
            public void success(JSONObject object) {
                try {
                    String lastsigns = object.getJSONObject("Data").getString("Lastsigns");
                    alipay(lastsigns);
                } catch (JSONException e) {

                }
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * Expects a Serializable extra named AdvertisingBean; updateTitleAndLoad() and the share code
     * read advertising without a null check.
     */
    private void loadAdvertisingFromIntent(Intent intent) {
        advertising = (AdvertisingBean) intent.getSerializableExtra("AdvertisingBean");
    }



    private class UrlHandlingWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError er) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }



        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Plain web links are loaded into the same WebView; the method returns true in every
            // branch, so the WebView never handles a URL on its own.
            if (url.startsWith("http")) {
                webView.loadUrl(url);
            } else if (url.contains("app://toSkill?")) {
                url = url.substring(14);//截取关键字后面内容
                try {
                    Gson gson = new Gson();
                    WebPayInfo bean = gson.fromJson(url, new TypeToken<WebPayInfo>() {
                    }.getType());
                    Intent skillIntent = new Intent(WebViewActivity.this, JobPageActivity.class);
                    skillIntent.putExtra("id", bean.getPageId() + "");
                    skillIntent.putExtra("type", "1");
                    startActivity(skillIntent);
                } catch (Exception e) {

                }
                return true;
            } else if (url.contains("app://toPersonal?")) {
                url = url.substring(17);//截取关键字后面内容
                try {
                    JSONObject jsonObj = new JSONObject(url);
                    String pageId = jsonObj.optString("pageId");
                    AppUtils.openPersonalPage(WebViewActivity.this, pageId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (url.contains("app://toPay?")) {
                url = url.substring(12);
                try {
                    payBean = JsonUtils.parseJson(url, new TypeToken<WebPayInfo>() {
                    });
                    if (payBean != null) {
                        payFromWeb(payBean);
                    }
                } catch (Exception e) {
                }
            }
            return true;
        }
    }


    /**
     * Catching Exception also covers a null path, since new File(null) throws; the camera fallback
     * in onActivityResult relies on this when cameraImagePath was never set.
     */
    public static boolean fileExists(String filePath) {
        try {
            File file = new File(filePath);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleChooserIntent(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (null != clipData) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (null != dataString) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadCallbackArray.onReceiveValue(results);
        uploadCallbackArray = null;
    }

    /**
     * Shows a full-width dialog at the bottom of the screen whose three buttons start the camera,
     * start the gallery or cancel. The layout's buttons are relabelled, so person_hiding is the
     * camera button and person_cancel is the gallery button.
     */
    private void showChooserDialog() {
        //1.创建dialog。
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        final View customView = layoutInflater.inflate(R.layout.myqr_code_popwindow, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        builder.setCancelable(true);
        chooserDialog = builder.create();
        chooserDialog.setCanceledOnTouchOutside(true);
        // The window attributes and custom content are applied after show(), so the dialog window
        // already exists when they are changed.
        chooserDialog.show();

        int width = AppUtils.getScreenWidth(this);
        Window dialogWindow = chooserDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        layoutParams.width = AppUtils.getScreenWidth(this); //  设置对话框宽度
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(layoutParams);
        chooserDialog.setContentView(customView);
        Button hiding = customView.findViewById(R.id.person_hiding);
        Button take_photo = customView.findViewById(R.id.person_cancel);
        Button cancel = customView.findViewById(R.id.person_cancel1);
        hiding.setText(getString(R.string.take_photo));
        take_photo.setText(getString(R.string.choose_from_album));

        hiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera3();
            }
        });
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answers the pending chooser with null so the page's file input can be used
                // again; the dismiss listener below then finds both callbacks already cleared.
                if (uploadCallbackArray != null) {
                    uploadCallbackArray.onReceiveValue(null);
                    uploadCallbackArray = null;
                }
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
                chooserDialog.dismiss();

            }
        });


        // Covers every other way of closing the dialog, such as back or a touch outside. A
        // successful pick has already answered and cleared the callback in onActivityResult before
        // dismissing, so only an unanswered chooser gets null here.
        chooserDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (uploadCallbackArray != null) {
                    uploadCallbackArray.onReceiveValue(null);
                    uploadCallbackArray = null;
                }
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
            }
        });
    }

    /**
     * Routes page titles into the title bar and every file-input request into the chooser dialog.
     */
    WebChromeClient chrome = new WebChromeClient() {
        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, FileChooserParams paramAnonymousFileChooserParams) {
            // Returning true promises the WebView that filePath will be called later, by
            // onActivityResult, handleChooserIntent or the dialog's cancel and dismiss paths.
            uploadCallbackArray = filePath;
            showChooserDialog();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            setTitleText(title);
        }


        // These openFileChooser overloads carry no @Override because WebChromeClient does not
        // declare them in the current SDK; each stores the single-Uri callback and opens the same
        // dialog.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadCallback = uploadMsg;
            showChooserDialog();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadCallback = uploadMsg;
            showChooserDialog();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    };

    /**
     * 拍照选图
     */
    private void openCamera3() {
        // Takes one photo through PictureSelector; the result comes back to onActivityResult under
        // REQUEST_SELECT_PICTURE.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(SelectModeConfig.SINGLE)
                .previewImage(true)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)
                .glideOverride(160, 160)// int glideOverride() 裁剪压缩尺寸 单位px
                .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mSelectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .forResult(REQUEST_SELECT_PICTURE);//结果回调onActivityResult code

    }

    /**
     * Uses the system content picker for one image; the result comes back under
     * FILECHOOSER_RESULTCODE.
     */
    private void openGallery() {

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);


    }


    /**
     * Trims the title to fit the bar, then loads the content URL. In long mode a 25-character
     * title becomes its first 20 characters plus "...", while a 21-character one is shown whole;
     * in short mode anything over 11 characters becomes its first 10 plus "...". An empty title
     * leaves the bar unchanged.
     */
    private void updateTitleAndLoad() {
        if (!TextUtils.isEmpty(advertising.getTitle())) {
            if (AppUtils.useLongTitle()) {
                if (advertising.getTitle().length() > 21) {
                    titleView.setText(advertising.getTitle().substring(0, 20) + "...");
                } else {
                    titleView.setText(advertising.getTitle());
                }

            } else {
                if (advertising.getTitle().length() > 11) {
                    titleView.setText(advertising.getTitle().substring(0, 11 - 1) + "...");
                } else {
                    titleView.setText(advertising.getTitle());
                }
            }
        }
        loadUrlWithParams(advertising.getContent());
    }


    /**
     * Fetches the current account from the server before allowing a balance payment.
     */
    private void balancePay(WebPayInfo webPayInfo) {
        //余额支付
        UserApi.getUserInfo(this, new ResultCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result, String content, String message) {
                if (result == null)
                    return;
                // Both values are parsed as floats; for example a balance of "5.0" against a price
                // of "9.9" shows the insufficient-balance toast and stops.
                if (Float.parseFloat(result.getAccount()) < Float.parseFloat(webPayInfo.getPrice())) {
                    Toast.makeText(WebViewActivity.this, WebViewActivity.this.getString(R.string.your_balance_insufficient), Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(WebViewActivity.this, CheckTradePasswordActivity.class);
                    intent.putExtra("PartType", webPayInfo.getOrderType());
                    intent.putExtra("Price", webPayInfo.getPrice());
                    intent.putExtra("OrderId", webPayInfo.getOrderNo());
                    // Stores the freshly fetched balance in the cached user info before opening
                    // the password screen, which is started with request code 101.
                    UserInfoBean bean = UserDataManager.Companion.getInstance().getUserInfo2();
                    if (bean != null) {
                        bean.setAccount(result.getAccount());
                        UserDataManager.Companion.getInstance().saveUserInfo(bean);
                    }
                    startActivityForResult(intent, 101);
                }
            }

            @Override
            public void onFailure(Exception exception, String content, String message) {

            }
        });
    }

    /**
     * Must run before updateTitleAndLoad(), which uses titleView and webView.
     */
    private void initView() {
        setContentView(R.layout.activity_simple_webview);

        leftContainer = findViewById(R.id.rl_iv_left);
        leftImageView = findViewById(R.id.iv_left);
        titleView = findViewById(R.id.tv_title);
        shareView = findViewById(R.id.tv_finish);
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareView.setText(getString(R.string.share));
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = true;
                showShareDialog();
            }
        });


        webView = this.findViewById(R.id.simple_webview);
        String u = webView.getSettings().getUserAgentString();
        // The suffix on the user agent lets loaded pages detect that they are inside this app.
        webView.getSettings().setUserAgentString(u + "; Lumen_App_Android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new UrlHandlingWebViewClient());
        webView.setDownloadListener(new WebDownloadListener());
        webView.getSettings().setSavePassword(false);
        // Removes these JavaScript interface names from the WebView so pages cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebChromeClient(chrome);

    }

    /**
     * Chooses the payment route from the type string: "1" and "4" go to PayManager, the latter
     * with an empty extra argument, "2" to the Alipay signing flow and "3" to a balance payment.
     * Any other value does nothing.
     */
    private void payFromWeb(WebPayInfo payBean) {
        if (payBean.getType().equals("1")) {
            PayManager.getInstance().pay(this, payBean.getOrderNo(), payBean.getOrderType());

        } else if (payBean.getType().equals("2")) {
            //支付宝
            AlipayGetalisign(payBean);
        } else if (payBean.getType().equals("3")) {
            //余额支付
            balancePay(payBean);
        } else if (payBean.getType().equals("4")) {
            PayManager.getInstance().payWithExtra(this, payBean.getOrderNo(), payBean.getOrderType(), "");
        }
    }

    /**
     * Its confirm action calls the page callback for the current payBean.
     */
    private void showDialog() {
        //弹框
        DialogUtils.getInstance().showAuthenticationDialog(this, getString(R.string.pay_ok), null, new DialogUtils.ActionListener() {
            @Override
            public void onEnter() {

                toWebViewJS(payBean);
            }
        });

    }

    /**
     * Each branch shares or copies the bean's content URL and then closes the share dialog.
     */
    private void showShareDialog() {
        ShareDialogHelper.show(AppUtils.getShareDialogMode(), this, new ItemClickListener<String>() {
            @Override
            public void onItemClick(Dialog dialog, View view, String item, int position) {
                switch (view.getId()) {
                    case R.id.ll_share_yb:
                        //站内分享
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The in-app share is a JSON payload with the share text, image, title
                            // and URL, plus a nested event object whose type "500" and URL go to
                            // ShareUtils with the event bus.
                            jsonObject.put("shareDetail", "撬动地球用杠杆 ，升值个人用星途  ，一个让你的闲置技能动起来的app～" + getString(R.string.download_url) + advertising.getContent());
                            jsonObject.put("shareImage",  advertising.getUrl());
                            jsonObject.put("shareTitlt", advertising.getTitle());
                            jsonObject.put("shareUrl",  advertising.getContent());
                            JSONObject jsonObjectData = new JSONObject();
                            jsonObjectData.put("shareType", "500");
                            jsonObjectData.put("shareUrl", advertising.getContent());
                            jsonObject.put("key_shareEvent", jsonObjectData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ShareUtils.shareToApp(
                                WebViewActivity.this,
                                advertising.getTitle(),
                                jsonObject,
                                eventBus);
                        dialog.dismiss();
                        break;
                    case R.id.iv_share_weixin:
                        shareToPlatform(true, "Wechat");
                        dialog.dismiss();
                        break;
                    case R.id.iv_share_pengyouquan:
                        shareToPlatform(true, WechatMoments.NAME);
                        dialog.dismiss();
                        break;
                    case R.id.iv_share_weibo:
                        shareToPlatform(true, SinaWeibo.NAME);
                        dialog.dismiss();
                        break;
                    case R.id.iv_share_lianjie:
                        shareToPlatform(true, QQ.NAME);
                        dialog.dismiss();
                        break;
                    case R.id.ll_share_copy:
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cm.setText(advertising.getContent());

                        ToastUtils.show(WebViewActivity.this, WebViewActivity.this.getString(R.string.already_copied));
                        dialog.dismiss();
                        break;
                    case R.id.ll_share_facebook:
                        shareToPlatform(true, Facebook.NAME);
                        dialog.dismiss();
                        break;
                    case R.id.ll_share_twitter:
                        shareToPlatform(true, Twitter.NAME);
                        dialog.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Calls a global JavaScript function whose name comes from the payment link, for example a
     * callback of onPaid runs javascript:onPaid() in the page; nothing happens if no payment link
     * was seen.
     */
    private void toWebViewJS(WebPayInfo payBean) {
        if (payBean != null)
            webView.loadUrl("javascript:" + payBean.getCallback()+"()");
    }

    /**
     * PayTask.pay blocks while the Alipay flow runs, so it runs on a new thread and hands its
     * result string to payHandler as message 1.
     */
    public void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 新建任务
                PayTask alipay = new PayTask(WebViewActivity.this);
                // 发起支付宝支付并获取结果
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;

                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Event code 22 calls the page callback directly, and code 21 first shows the success dialog,
     * whose confirm calls it.
     */
    @Override
    public void eventMessage(MsgEvent msg) {
        super.eventMessage(msg);
        if(msg.getMsg() == 22){
            toWebViewJS(payBean);
        }else if(msg.getMsg() == 21){
            showDialog();
        }

    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only requests made while a file chooser is pending are handled; with no callback
        // waiting, other results are ignored here.
        if (uploadCallback == null && uploadCallbackArray == null) return;
        // A cancelled or failed pick answers the pending callback with null and closes the chooser
        // dialog.
        if (resultCode != Activity.RESULT_OK) {
            if (uploadCallbackArray != null) {
                uploadCallbackArray.onReceiveValue(null);
                uploadCallbackArray = null;
            }
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;

            }
            chooserDialog.dismiss();
            return;
        }
        Uri results = null;
        // Takes the returned data Uri and falls back to the file at cameraImagePath if it exists;
        // the array callback gets a one-element array, which may hold null.
        if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (intent != null && intent.getData() != null) {
                results = intent.getData();
            }
            // fileExists also returns false for a null cameraImagePath.
            if (results == null && fileExists(cameraImagePath)) {
                results = Uri.fromFile(new File(cameraImagePath));
            }
            if (uploadCallbackArray != null) {
                uploadCallbackArray.onReceiveValue(new Uri[]{results});
                uploadCallbackArray = null;
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(results);
                uploadCallback = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {

            // For the gallery picker, the array callback takes the Uri list built by
            // handleChooserIntent, and the legacy callback takes only the data Uri.
            if (intent != null) {
                results = intent.getData();
            }
            if (uploadCallbackArray != null) {
                handleChooserIntent(intent);

            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(results);
                uploadCallback = null;
            }
            chooserDialog.dismiss();
        } else if (requestCode == REQUEST_SELECT_PICTURE) {
            // The selection list is replaced with the selector's result; with single selection,
            // photoFile ends up as the file of the one picked item.
            mSelectList.clear();
            // 图片、视频、音频选择结果回调
            mSelectList = PictureSelector.obtainMultipleResult(intent);
            for (LocalMedia media : mSelectList
            ) {
                photoFile = new File(media.getPath());

            }

            Uri uri = Uri.fromFile(photoFile);
            if (uploadCallbackArray != null) {
                uploadCallbackArray.onReceiveValue(new Uri[]{uri});
                uploadCallbackArray = null;
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(uri);
                uploadCallback = null;
            }

            chooserDialog.dismiss();
        }
    }

    /**
     * The bean must be read before updateTitleAndLoad(), and initView() must create the WebView
     * first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAdvertisingFromIntent(getIntent());
        initView();
        updateTitleAndLoad();

    }

    /**
     * A new intent reuses the existing WebView and title bar and only swaps the bean and reloads.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadAdvertisingFromIntent(intent);
        updateTitleAndLoad();
    }

    /**
     * Downloads started by the page are passed to whatever app handles viewing that URL, instead
     * of being saved by the WebView.
     */
    private class WebDownloadListener implements android.webkit.DownloadListener {
        public void onDownloadStart(final String url, String useragent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * AppUtils.prepareUrl gets the URL and a fresh JSONObject, and its errors are only logged; the
     * WebView then loads the same URL string that was passed in.
     */
    private void loadUrlWithParams(String url) {
        JSONObject obj = new JSONObject();
        try {
            AppUtils.prepareUrl(mContext, url, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.loadUrl(url);
    }

    //分享方法
    private void shareToPlatform(boolean flag, String name) {

        // Configures a one-platform share of the content URL, with title, text and image set per
        // platform. flag is passed to setSilent, and Facebook gets only the URL.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setUrl(advertising.getContent());

        oks.setPlatform(name);

        oks.setSilent(flag);
        if (SinaWeibo.NAME.equalsIgnoreCase(name)) {
            oks.setText(advertising.getTitle() + getString(R.string.download_url) + advertising.getContent());
            oks.setTitleUrl(advertising.getContent());
            oks.setImageUrl(advertising.getUrl());
        }
        if ("Wechat".equalsIgnoreCase(name)) {
            oks.setTitleUrl(advertising.getContent());
            oks.setImageUrl(advertising.getUrl());
            // Only an exactly empty title is replaced by the app name for WeChat; the text is
            // still set to the original title.
            if ("".equals(advertising.getTitle())) {
                oks.setTitle(WebViewActivity.this.getString(R.string.app_youbang_name));
            } else {

                oks.setTitle(advertising.getTitle());
            }

            oks.setText(advertising.getTitle());
        }
        if (WechatMoments.NAME.equalsIgnoreCase(name)) {

            oks.setTitleUrl(advertising.getContent());
            oks.setImageUrl(advertising.getUrl());
            oks.setTitle(advertising.getTitle());
        }
        if (QQ.NAME.equalsIgnoreCase(name)) {
            oks.setTitleUrl(advertising.getContent());
            oks.setImageUrl(advertising.getUrl());
            oks.setText(advertising.getTitle());
        }
        if (Facebook.NAME.equalsIgnoreCase(name)){

        }
        if (Twitter.NAME.equalsIgnoreCase(name)){

            oks.setImageUrl(advertising.getUrl());
            oks.setText(advertising.getTitle());
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // The success toast uses the application context.
                Toast.makeText(YBApplication.getInstance(), WebViewActivity.this.getString(R.string.share_success), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享
        oks.show(this);
    }
}
