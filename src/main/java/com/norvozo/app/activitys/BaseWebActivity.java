/*
 * Hosts a web page in a RichEditorWebview and gives page script a set of ybApp_* bridge methods.
 * Each one takes a JSON string and opens a screen, starts a payment, download, media playback or
 * share, or changes the title bar. Most of them post their work to the UI thread first. Several
 * fields are shared across calls: one call stores callback, token, domain, payInfo, webShareBean,
 * rightClickType or chooseType, and a later call, a result handler or a subclass reads it. The
 * signed-order payment runs ybApp_toPay, payFromWeb, AlipayGetalisign, alipay, mHandler, then
 * showDialog and toWebViewJS. Downloads finish in eventMessage when codes 232 or 233 arrive.
 */
package com.norvozo.app.activitys;

import com.norvozo.app.hall.MainActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alipay.sdk.app.PayTask;
import com.easemob.chatuidemo.EMMessageSendHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.R;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.LongArticlesImageBrowserBean;
import com.norvozo.app.beans.RichTextBean;
import com.norvozo.app.beans.SelectAdressBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.beans.WXAppInfo;
import com.norvozo.app.beans.WebPayInfo;
import com.norvozo.app.beans.WebShareBean;
import com.norvozo.app.business.job.JobDetailActivity;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.longArticle.LongArticleActivity;
import com.norvozo.app.longArticle.RichEditorWebview;
import com.norvozo.app.multiphoto.PublishActivity;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.pay.PayResult;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.personalcenter.AuditingReviewActivity;
import com.norvozo.app.personalcenter.GeekAuthActivity;
import com.norvozo.app.personalcenter.InvitationMyQrCodeActivity;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.personalcenter.PersonalInfoDetail;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.PrivacyManager;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.ActivityStackManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AnalyticsUtils2;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayHelper;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.DownloadManager;
import com.norvozo.app.utils.DrawableUtils2;
import com.norvozo.app.utils.FileUtils;
import com.norvozo.app.utils.ImagePickerManager;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.PayManager;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.video.VideoPlayer;
import com.norvozo.app.widget.photoview.ImagePagerActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tool.common.util.optional.NullableWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebActivity extends BaseActivity {

    /**
     * 发送付款消息
     */
    public final int SDK_PAY_FLAG = 1;

    /**
     * Bottom bar that ybApp_showAppLayout shows or hides; each use checks it for null, so a
     * subclass may leave it unset.
     */
    protected LinearLayout ly_cv_detail_bottom;
    /**
     * Error overlay that ybApp_requestError fills and shows; it must be set before the page
     * reports an error, because that method dereferences it inside its try block.
     */
    protected View view_error;
    /**
     * Page view that bridge results are pushed back to, through callJsFunction,
     * evaluateJavascript, loadUrl or playAudio.
     */
    protected RichEditorWebview webView;
    /**
     * Last payment request parsed by ybApp_toPay; showDialog reads this field rather than a
     * parameter, so the JavaScript callback that runs after a successful payment is the one from
     * the most recent request.
     */
    protected WebPayInfo payInfo;
    /**
     * Share data from ybApp_isSharePage or ybApp_toShare; the later call overwrites the earlier
     * one.
     */
    protected WebShareBean webShareBean;
    /**
     * Meaning of the right title button for click handling: 0 before any bridge call, 1 after a
     * share icon is set, 2 after a text button is set by ybApp_showTRButton.
     */
    protected int rightClickType = 0;
    /**
     * Upload token from the page's last image or video pick request, kept so the picked media can
     * be handled after the picker returns.
     */
    protected String token;
    protected String domain;
    /**
     * JavaScript function name reused by several bridge calls; rich text, image, video and
     * right-button requests all overwrite it, so only the latest request's callback is kept.
     */
    protected String callback;
    /**
     * Records which picker was opened last: "1" for images, "2" for video. It is set on the bridge
     * thread before the UI work is posted.
     */
    protected String chooseType = "";
    /**
     * Cover image of the last audio request, passed to the audio player as its artwork.
     */
    protected String UserImage = "";
    /**
     * Address request stored by ybApp_chooseLocation so it is still at hand when the map screen
     * returns with request code 1001.
     */
    protected SelectAdressBean selectAdressBean;
    /**
     * When non-empty, this group id is copied into shares and makes ybApp_changeStatus post event
     * 217 instead of 216.
     */
    protected String groupId;
    /**
     * Set once audio is found playing for the HomeEventPlanActivity tag after an mp3 request; it
     * is never reset here.
     */
    protected boolean isClickPlay = false;

    /**
     * Receives the payment result that the worker thread in alipay sends. It is created with the
     * no-argument constructor during activity construction, so messages are handled on the main
     * thread and the Toasts and dialog below are legal.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw result string from PayTask.pay into status and
                    // info; only the status is used to pick the message.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BaseWebActivity.this, getResources().getString(R.string.pay_ok), Toast.LENGTH_SHORT).show();
                        // Only a confirmed success opens the dialog whose confirm button runs the
                        // page's payment callback; "8000" only shows the pay_ing text, and any
                        // other status shows the failure text.
                        showDialog();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(BaseWebActivity.this, getResources().getString(R.string.pay_ing), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BaseWebActivity.this, getResources().getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付调用支付宝支付
     */
    private void AlipayGetalisign(WebPayInfo payInfo) {
        // Asks the server to sign the order first, because the SDK call in alipay needs the signed
        // order string rather than the raw order number.
        HashMap<String, String> params = new HashMap<>();
        params.put("OrderNo", payInfo.getOrderNo());
        params.put("OrderType", payInfo.getOrderType());

        HttpClient.getInstance(mContext).post(ApiUrls.PAY_SIGN_URL, params, new JsonCallback() {
            @Override
            public void success(JSONObject response) {
                try {
                    // A response without Data.Lastsigns throws JSONException and lands in the
                    // failure toast, so alipay is only reached with a real sign string.
                    JSONObject jsonObject = response.getJSONObject("Data");
                    String sign = jsonObject.getString("Lastsigns");
                    alipay(sign);
                } catch (JSONException e) {
                    Toast.makeText(BaseWebActivity.this, getResources().getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                }
            }

            // A failed request leaves no message; the page gets no callback.
            @Override
            public void failed() {
            }
        });
    }

    /**
     * 调用支付宝支付
     */
    public void alipay(final String orderInfo) {
        // PayTask.pay blocks until the payment UI finishes, so it runs on a new thread and its
        // result goes back through mHandler using SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BaseWebActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Tells the page about a follow state change by calling its YB_ISFOLLOW function; nothing
     * happens if the view is not created yet.
     */
    public void changeFollow(String isFollow) {
        if (webView != null) {
            webView.callJsFunction("YB_ISFOLLOW", isFollow);
        }
    }

    /**
     * 余额支付
     */
    private void balancePay(WebPayInfo payInfo) {
        // Fetches fresh account data before paying from balance, so the check below uses the
        // server's value and not the cached one.
        UserApi.getUserInfo(this, new ResultCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data, String status, String msg) {
                if (data == null) return;
                // Both strings must parse as floats. For example, an account of "12.5" and a price
                // of "20" gives 12.5 < 20, so the insufficient-balance toast shows and nothing
                // opens; an exactly equal balance passes.
                if (Float.parseFloat(data.getAccount()) < Float.parseFloat(payInfo.getPrice())) { //余额不足
                    Toast.makeText(BaseWebActivity.this, getString(R.string.your_balance_insufficient), Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(BaseWebActivity.this, CheckTradePasswordActivity.class);
                intent.putExtra("PartType", payInfo.getOrderType());
                intent.putExtra("Price", payInfo.getPrice());
                intent.putExtra("OrderId", payInfo.getOrderNo());
                intent.putExtra("coinType", payInfo.getCoinType());
                // Writes the fresh balance into the cached user so other screens see it; the save
                // is skipped when no user is cached.
                UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
                if (userInfo != null) {
                    userInfo.setAccount(data.getAccount());
                    UserDataManager.Companion.getInstance().saveUserInfo(userInfo);
                }
                // Request code 101 marks the result of the trade-password screen, which finishes
                // the balance payment.
                startActivityForResult(intent, 101);
            }

            @Override
            public void onFailure(Exception e, String status, String msg) {
                Toast.makeText(BaseWebActivity.this, getResources().getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The storage permission group must be granted in full; a partial grant (all false) does
     * nothing.
     */
    private void downLoadFile(final String url, final String fileName) {
        PermissionRequest pr = PermissionRequest.with(this);
        pr.permission(PermissionConstants.Group.STORAGE);
        pr.request(new PermissionCallback() {

            @Override
            public void onGranted(List<String> permissionsGranted, boolean all) {
                if (all) {
                    String newName = fileName;
                    if (TextUtils.isEmpty(newName)) {
                        // With no name given, the text after the URL's last slash is used;
                        // "files/report.pdf" gives "report.pdf". The value is then run through
                        // lastPathSegment again.
                        newName = url.substring(url.lastIndexOf("/") + 1);
                    }
                    // Strips any directory part from the page-supplied name so the file lands
                    // under its own name only; "../x/doc.txt" becomes "doc.txt".
                    newName = lastPathSegment(newName);
                    // "." and ".." name directories, not files, so the download is dropped.
                    if (".".equals(newName) || "..".equals(newName)) {
                        return;
                    }
                    DownloadManager.getInstance(getApplicationContext()).download(getActivity(), url, newName);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, boolean neverAsked) {
                if (neverAsked) {
                    // When the user chose never to be asked again, the system settings page is the
                    // only way left to grant the permission.
                    PermissionRequest.startPermissionSettings(getActivity());
                }
            }
        });
    }

    /**
     * Returns the text after the last '/' or '\\'. If neither is present the index is -1 and the
     * whole name comes back, so "a\\b.pdf" gives "b.pdf" and "b.pdf" stays "b.pdf".
     */
    private static String lastPathSegment(String name) {
        if (name == null) {
            return null;
        }
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(index + 1);
    }

    protected void showDialog() {
        // The dialog has only a confirm action; when it is pressed, the page's callback from the
        // stored payInfo runs.
        DialogUtils.getInstance().showAuthenticationDialog(BaseWebActivity.this, getString(R.string.pay_ok), null, new DialogUtils.ActionListener() {
            @Override
            public void onEnter() {
                toWebViewJS(payInfo);
            }
        });
    }

    protected void toWebViewJS(WebPayInfo payInfo) {
        if (payInfo != null) {
            // Builds a script URL with no arguments; a callback of "onPaid" loads
            // "javascript:onPaid()". Nothing runs when no payment was stored.
            String url = "javascript:" + payInfo.getCallback() + "()";
            webView.loadUrl(url);
        }
    }

    /**
     * The type picks the channel: "1" and "4" go to PayManager (the latter with an empty extra),
     * "2" to the server-signed order flow, and "3" to balance. Any other value does nothing, and a
     * null type throws into the caller's empty catch.
     */
    protected void payFromWeb(WebPayInfo payInfo) {
        if (payInfo.getType().equals("1")) {
            PayManager.getInstance().pay(this, payInfo.getOrderNo(), payInfo.getOrderType());
        } else if (payInfo.getType().equals("2")) {
            AlipayGetalisign(payInfo);
        } else if (payInfo.getType().equals("3")) {
            balancePay(payInfo);
        } else if (payInfo.getType().equals("4")) {
            PayManager.getInstance().payWithExtra(this, payInfo.getOrderNo(), payInfo.getOrderType(), "");
        }

    }

    protected void imageBrowser(LongArticlesImageBrowserBean longArticlesImageBrowserBean) {
        if (longArticlesImageBrowserBean == null) {
            return;
        }
        // Copies the images into an ArrayList because the intent extra needs a concrete list type.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < longArticlesImageBrowserBean.getImages().size(); i++) {
            list.add(longArticlesImageBrowserBean.getImages().get(i));
        }
        // With 3 images, index 2 opens the third one, while index 3 opens nothing.
        if (longArticlesImageBrowserBean.getIndex() < list.size()) {
            Intent intentP = new Intent(BaseWebActivity.this, ImagePagerActivity.class);
            intentP.putExtra("image_urls", list);
            intentP.putExtra("image_index", longArticlesImageBrowserBean.getIndex());
            startActivity(intentP);
        }
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_lookBigImage(final String jsonStr) {
        // WebView calls bridge methods on its own background thread, so the JSON parse and
        // startActivity are moved to the UI thread; bad JSON is swallowed silently.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    Type base = new TypeToken<LongArticlesImageBrowserBean>() {
                    }.getType();
                    LongArticlesImageBrowserBean longArticlesImageBrowserBean = gson.fromJson(jsonStr, base);
                    imageBrowser(longArticlesImageBrowserBean);
                } catch (Exception exception) {

                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @RequiresApi
    public void ybApp_toRichText(String jsonStr) {
        // The fast-click guard runs on the bridge thread before posting, so quick repeated calls
        // from the page are dropped before any work is queued.
        if (ClickUtils.isFastClick()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RichTextBean richTextBean;
                try {
                    richTextBean = JsonUtils.fromJson(jsonStr, new TypeToken<RichTextBean>() {
                    });
                } catch (Exception e) {
                    return;
                }
                if (richTextBean == null) return;
                // Stores the page callback in the shared field, replacing any earlier image, video
                // or button callback.
                callback = richTextBean.getCallback();
                if (richTextBean.getType().equals("1")) {
                    // Runs the page function named by the request and gets its return value as
                    // JSON text; the value must be a JSON object with a content key, or the parse
                    // fails and the editor does not open.
                    webView.evaluateJavascript("javascript:" + richTextBean.getAndroidContentFunction() + "()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            //此处为 js 返回的结果
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                String content = jsonObject.getString("content");
                                richTextBean.setContent(content);
                                // Mode 4 opens the long-article editor with the page's current
                                // content attached to the bean.
                                LongArticleActivity.newInstanceWebView(getActivity(), 4, richTextBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_makePhoneCall(String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // A request without phoneNumber throws and no call starts.
                    String phone = jsonObject.getString("phoneNumber");
                    AppUtils.callPhone(getActivity(), phone);
                } catch (Exception e) {
                }

            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_toPay(final String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Kept in the field and not in a local, because showDialog later reads payInfo
                    // to find the page callback.
                    payInfo = JsonUtils.fromJson(jsonString, new TypeToken<WebPayInfo>() {
                    });
                    if (payInfo != null) {
                        payFromWeb(payInfo);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_addSkill(String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reuses the inherited intent field. A missing cached user gives an empty IsIden
                // instead of a null extra.
                intent = new Intent();
                intent.setClass(getActivity(), GeekAuthActivity.class);
                UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
                intent.putExtra("IsIden", NullableWrapper.ofNullable(userInfoBean).map(UserInfoBean::getRealNameAuth).orElse(""));
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void ybApp_showAppLayout(String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String type = jsonObject.getString("type");
                    // Only "0" (hide) and "1" (show) are recognised; any other type leaves the bar
                    // as it is.
                    if ("0".equals(type)) {
                        if (ly_cv_detail_bottom != null) {
                            ly_cv_detail_bottom.setVisibility(View.GONE);
                        }
                    } else if ("1".equals(type)) {
                        if (ly_cv_detail_bottom != null) {
                            ly_cv_detail_bottom.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception exception) {
                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_addFeed(String jsonString) {
        //发动态
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The request body is ignored; the page can only ask to open the publish screen.
                Intent intent = new Intent(mContext, PublishActivity.class);
                startActivity(intent);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_chooseLocation(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parsed without a try, so malformed JSON throws inside the posted Runnable rather
                // than being ignored.
                selectAdressBean = JsonUtils.fromJson(jsonStr, new TypeToken<SelectAdressBean>() {
                });
                Intent chooseLocatoinIntent = new Intent();
                chooseLocatoinIntent.setClass(getContext(), GaodeMapActivity.class);
                chooseLocatoinIntent.putExtra("publishactivity", "gaode");
                // Request code 1001 ties the map result back to the address request stored above.
                startActivityForResult(chooseLocatoinIntent, 1001);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_openLocation(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SelectAdressBean addressBean = JsonUtils.fromJson(jsonStr, new TypeToken<SelectAdressBean>() {
                    });
                    Intent openChooseLocatoinIntent = new Intent(getActivity(), GaodeMapActivity.class);
                    // Latitude and longitude arrive as strings and must parse as doubles; a
                    // missing or bad value ends the request silently before the map opens.
                    openChooseLocatoinIntent.putExtra("latitude", Double.parseDouble(addressBean.getLatitude()));
                    openChooseLocatoinIntent.putExtra("longitude", Double.parseDouble(addressBean.getLongitude()));
                    openChooseLocatoinIntent.putExtra("address", addressBean.getAddress());
                    startActivity(openChooseLocatoinIntent);
                } catch (Exception e) {
                }
            }
        });
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_chooseImage(final String jsonStr) {
        // Set before the UI post so the picker type is recorded even if the JSON below fails to
        // parse.
        chooseType = "1";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // All six keys are read before the branch, and getString throws on any missing
                    // one. Fields already assigned stay changed; if callback is missing, token and
                    // domain are updated but the old callback remains.
                    String count = jsonObject.getString("count");
                    String sourceType = jsonObject.getString("sourceType");
                    String cropper = jsonObject.getString("cropper");
                    token = jsonObject.getString("token");
                    domain = jsonObject.getString("domain");
                    callback = jsonObject.getString("callback");
                    if (cropper.equals("1")) {
                        String width = jsonObject.getString("width");
                        String height = jsonObject.getString("height");
                        // Width and height are read only when cropping is on. sourceType "2"
                        // passes true and any other value passes false.
                        ImagePickerManager.getInstance().chooseImage(getActivity(), Integer.parseInt(count), sourceType.equals("2"), cropper.equals("1"), Integer.parseInt(width), Integer.parseInt(height));
                    } else {
                        // Without cropping, 1 and 1 are passed as the crop size;
                        // {"count":"3","sourceType":"2","cropper":"0"} becomes a pick of up to 3
                        // with true, false, 1, 1.
                        ImagePickerManager.getInstance().chooseImage(getActivity(), Integer.parseInt(count), sourceType.equals("2"), cropper.equals("1"), 1, 1);
                    }

                } catch (Exception e) {
                }
            }
        });
    }


    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void ybApp_chooseVideo(final String jsonStr) {
        chooseType = "2";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    token = jsonObject.getString("token");
                    domain = jsonObject.getString("domain");
                    callback = jsonObject.getString("callback");
                    // Always one video; token, domain and callback must all be present or the
                    // picker does not open.
                    ImagePickerManager.getInstance().chooseVideo(getActivity(), 1, false);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Empty hook that ybApp_changeStatus calls for type "3" with the operateType value; subclasses
     * override it.
     */
    protected void changeStatusClass(String type) {

    }

    /**
     * Empty hook that ybApp_changeStatus calls for type "2" with the operateType value.
     */
    protected void changeStatusArticle(String type) {

    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_toPersonal(final String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // optString yields an empty id instead of throwing when pageId is absent.
                    String pageId = jsonObject.optString("pageId");

                    AppUtils.openPersonalPage(BaseWebActivity.this, pageId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void ybApp_toJobDetail(final String jsonString) {
        // Parsing happens on the UI thread in openJobDetailFromJson, which swallows its own
        // errors.
        runOnUiThread(() -> {
            openJobDetailFromJson(jsonString);
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_changeStatus(String jsonString) {
        // Runs directly on the bridge thread with no UI hop, since it only posts events or calls
        // the status hooks.
        try {
            String statusString = jsonString;
            JSONObject jsonObject = new JSONObject(jsonString);
            String type = jsonObject.getString("type");
            // operateType is required even for type "1", which does not use it; without it the
            // call does nothing.
            String coreId = jsonObject.getString("operateType");
            if (type.equals("1")) {
                MsgEvent msgEvent = new MsgEvent();
                if (TextUtils.isEmpty(groupId)) {
                    msgEvent.setMsg(216);
                } else {
                    msgEvent.setMsg(217);
                }

                // The whole raw request string is sent as the event title, so subscribers can read
                // the page's JSON themselves.
                msgEvent.setTitle(statusString);
                eventBus.post(msgEvent);
            } else if (type.equals("2")) {
                changeStatusArticle(coreId);
            } else if (type.equals("3")) {
                changeStatusClass(coreId);
            }
        } catch (JSONException e) {
        }
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_hideTRButton(String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getRight is the title bar's right button from the base activity; hiding it does
                // not reset rightClickType.
                getRight().setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_hideNavigationBar(String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the whole title layout; this class does not show it again except through
                // showTitle in the error overlay's back path.
                findViewById(R.id.title_layout).setVisibility(View.GONE);
            }
        });
    }

    //关闭当前界面
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_closeWebview(String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The request body is ignored; the activity finishes right away.
                BaseWebActivity.this.finish();
            }
        });
    }


    //显示需要展示的按钮
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_showTRButton(final String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // type, name and callback are all required; a missing one throws before the
                    // button is made visible.
                    String type = jsonObject.getString("type");
                    String name = jsonObject.getString("name");
                    callback = jsonObject.getString("callback");
                    // Made visible before the type check, so an unknown type leaves a visible
                    // button with its previous text and icon.
                    getRight().setVisibility(View.VISIBLE);
                    if (type.equals("1")) {
                        // Type "1" is a plain text button: icons are cleared, the page's name is
                        // shown, and the click type is 2.
                        rightClickType = 2;
                        DrawableUtils2.getInstance(getActivity()).setDrawables(getRight(), 0, 0, 0, 0);
                        getRight().setText(name);
                    } else if (type.equals("2")) {
                        // For type "2", only iconType "1" is handled; it shows the share icon with
                        // no text and uses click type 1.
                        if (jsonObject.getString("iconType").equals("1")) {
                            rightClickType = 1;
                            getRight().setText("");
                            DrawableUtils2.getInstance(getActivity()).setDrawables(getRight(), R.mipmap.new_share_bg, 0, 0, 0);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //设置为可分享的详情
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_isSharePage(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    webShareBean = JsonUtils.fromJson(jsonStr, new TypeToken<WebShareBean>() {
                    });
                    // setCompoundDrawables uses the drawable's bounds as given, so they are set
                    // from its minimum size first, or the icon would not appear.
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.new_share_bg);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    getRight().setCompoundDrawables(null, null, drawable, null);
                    rightClickType = 1;
                    getRight().setText("");
                    // The share button is visible only after the privacy agreement is accepted,
                    // yet the share data and click type are stored either way.
                    if (PrivacyManager.Companion.getInstance().isAgreed()) {
                        getRight().setVisibility(View.VISIBLE);
                    } else {
                        getRight().setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });

    }


    //文件下载
    @JavascriptInterface
    public void ybApp_appDownload(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String url = jsonObject.getString("fileUrl");
                    // fileUrl is required, while fileName may be absent, which gives an empty
                    // string and lets downLoadFile take the name from the URL.
                    String fileName = jsonObject.optString("fileName");
                    downLoadFile(url, fileName);
                } catch (Exception e) {
                }
            }
        });
    }

    //启动新的webview
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_openNewWebview(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String url = jsonObject.getString("url");
                    // Opens the URL in a new HomeEventPlanActivity instead of navigating this
                    // page.
                    HomeEventPlanActivity.startWithUrl(getActivity(), url);
                } catch (Exception exception) {
                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_goRelease(String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A missing cached user ends the request with no screen opened.
                UserInfoBean geekBase = UserDataManager.Companion.getInstance().getUserInfo2();
                if (geekBase == null) return;
                String isAuth = geekBase.getIsSkiiAuth();
                // Member auth "2" or skill auth "1" both open the label screen; skill auth "6" or
                // "2" opens the review screen with that same state; every other value goes to the
                // auth screen.
                if (TextUtils.equals(geekBase.getMemberAuth(), "2")) {
                    intent = new Intent();
                    intent.setClass(getActivity(), AllLabelActivity.class);
                    intent.putExtra("IsIden", geekBase.RealNameAuth);
                    startActivity(intent);
                } else if (TextUtils.equals(isAuth, "1")) {
                    intent = new Intent();
                    intent.setClass(getActivity(), AllLabelActivity.class);
                    intent.putExtra("IsIden", geekBase.RealNameAuth);
                    startActivity(intent);
                } else if (TextUtils.equals(isAuth, "6")) {
                    intent = new Intent(getActivity(), AuditingReviewActivity.class);
                    intent.putExtra("state", "6");
                    startActivity(intent);
                } else if (TextUtils.equals(isAuth, "2")) {
                    intent = new Intent(getActivity(), AuditingReviewActivity.class);
                    intent.putExtra("state", "2");
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), GeekAuthActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @RequiresApi
    @JavascriptInterface
    public void ybApp_mp3Play(final String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String url = jsonObject.getString("url");
                    String newsId = jsonObject.getString("articleId");
                    String title = jsonObject.getString("title");
                    String coverImage = jsonObject.getString("cover");
                    String postion = jsonObject.getString("mp3Id");
                    String content = jsonObject.getString("articleDes");
                    String state = jsonObject.getString("state");
                    // This local shadows the shared callback field, so audio requests never change
                    // the callback that other bridge calls use.
                    String callback = jsonObject.getString("callback");
                    UserImage = coverImage;
                    // State "0" asks to start playback and "1" asks to stop; the reply to the page
                    // always carries the mp3Id and the new state.
                    if (state.equals("0")) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("mp3Id", postion);
                        // When access is restricted nothing plays and the page gets state "0", for
                        // example {"mp3Id":"7","state":"0"}, so its control stays in the stopped
                        // look.
                        if (!AccessChecker.getInstance().isRestricted(getContext())) {
                            AudioPlayHelper.getInstance().play(BaseWebActivity.this, url, true, content, "3", newsId, title, UserImage);
                            AudioPlayHelper.getInstance().setPlayingId(postion);
                            jsonObject1.put("state", "1");
                            webView.callJsFunction(callback, jsonObject1.toString());
                        } else {
                            jsonObject1.put("state", "0");
                            webView.callJsFunction(callback, jsonObject1.toString());
                        }
                    } else if (state.equals("1")) {
                        //停止状态
                        AudioPlayerManager.getInstance().stop();
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("mp3Id", postion);
                        jsonObject1.put("state", "0");
                        webView.callJsFunction(callback, jsonObject1.toString());
                    }
                    // Checked after either branch, so a stop request can also set the flag if the
                    // player still reports playing for that tag.
                    if (AudioPlayerManager.getInstance().isPlayingFor(HomeEventPlanActivity.class.getSimpleName())) {
                        isClickPlay = true;
                    }
                } catch (Exception e) {

                }

            }
        });

    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void ybApp_YMBuriedPoint(final String jsonString) {
        // Goes through getActivity for its UI hop; a missing event key means nothing is logged.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String event = jsonObject.getString("event");
                    AnalyticsUtils2.onEvent(getContext(), event);
                } catch (Exception e) {
                }
            }
        });

    }

    protected void setVoicePlayState(String state) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Reports the id of the clip now playing together with the given state, so the page
            // can update the control for that clip.
            jsonObject.put("mp3Id", AudioPlayHelper.getInstance().getPlayingId());
            jsonObject.put("state", state);
            webView.playAudio("", jsonObject.toString());
        } catch (Exception e) {

        }
    }


    @RequiresApi
    @JavascriptInterface
    public void ybApp_mp4Play(final String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any playing audio is stopped first, and the page is told its clip is now
                    // "0", so its audio control does not stay in the playing state during the
                    // video.
                    if (AudioPlayerManager.getInstance().isPlaying()) {
                        AudioPlayerManager.getInstance().stop();
                        setVoicePlayState("0");
                    }

                    JSONObject jsonObject = new JSONObject(jsonString);
                    String url = jsonObject.getString("url");
                    VideoPlayer.play(getActivity(), url, "", "");
                } catch (Exception e) {

                }

            }
        });
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_toShare(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    webShareBean = JsonUtils.fromJson(jsonStr, new TypeToken<WebShareBean>() {
                    });
                    // Activity status "1" marks private content: a notice shows and no share
                    // dialog opens.
                    if (!TextUtils.isEmpty(webShareBean.getActivityStatus()) && webShareBean.getActivityStatus().equals("1")) {
                        ToastUtils.show(getContext(), getString(R.string.private_content_msg));
                        return;
                    }
                    // The activity's own group id, when set, replaces whatever group id the page
                    // sent.
                    if (!TextUtils.isEmpty(groupId)) {
                        webShareBean.setGroupId(groupId);
                    }
                    showShareDialog(webShareBean);
                } catch (Exception e) {

                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_toSkill(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    Type base = new TypeToken<WebPayInfo>() {
                    }.getType();
                    // This local shadows the payInfo field, so a skill request does not disturb a
                    // pending payment callback.
                    WebPayInfo payInfo = gson.fromJson(jsonStr, base);
                    Intent intent = new Intent(BaseWebActivity.this, JobPageActivity.class);
                    // Concatenating with "" turns the page id into a string extra whatever its
                    // field type.
                    intent.putExtra("id", "" + payInfo.getPageId());
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } catch (Exception e) {

                }

            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_activityPublishSuccess(String jsonString) {
        // Event 123 is posted straight from the bridge thread, with no UI hop.
        MsgEvent msgEvent = new MsgEvent(123);
        eventBus.post(msgEvent);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_deleteSuccess(String jsonString) {
        // Event 53 is posted the same way, from the bridge thread.
        MsgEvent msgEvent = new MsgEvent(53);
        eventBus.post(msgEvent);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_requestError(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    TextView msgView = (TextView) view_error.findViewById(R.id.tv_msg);
                    ((TextView) view_error.findViewById(R.id.tv_close)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (webView.canGoBack()) {
                                showTitle();
                                view_error.setVisibility(View.GONE);
                                webView.goBack();
                            } else {
                                ActivityStackManager.getInstance().removeActivity(HomeEventPlanActivity.class.getSimpleName());
                                finish();
                            }
                        }
                    });
                    // The overlay is shown and the title hidden before parsing, so malformed JSON
                    // still shows the error view with its previous message.
                    view_error.setVisibility(View.VISIBLE);
                    hideTitle();
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // code and data are read only to check that they exist; if either is missing,
                    // the message text is not updated.
                    jsonObject.getString("code");
                    jsonObject.getString("data");
                    msgView.setText(jsonObject.getString("msg"));
                } catch (Exception e) {
                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_toAppPage(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WXAppInfo appInfo = JsonUtils.fromJson(jsonStr, new TypeToken<WXAppInfo>() {
                });
                // Only event type "0" is handled, which opens the main screen; other types are
                // ignored.
                if (appInfo != null && appInfo.getEventType().equals("0")) {
                    Intent homeIntent = new Intent(getActivity(), MainActivity.class);
                    homeIntent.putExtra("eventType", appInfo.getEventType());
                    startActivity(homeIntent);
                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_toAuthentication(String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, IdentificationActivity.class));
            }
        });
    }

    @JavascriptInterface
    public void ybApp_toChat(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String pageId = jsonObject.getString("pageId");
                    String type = jsonObject.getString("type");
                    Intent chatIntent = new Intent(getContext(), ChatActivity.class);
                    // Type "1" opens a one-to-one chat with pageId and type "0" opens that id's
                    // community space; any other type does nothing.
                    if (type.equals("1")) {
                        if (jsonObject.has("chatData")) {
                            JSONObject chatData = jsonObject.getJSONObject("chatData");
                            String text = chatData.getString("text");
                            // chatData needs both text and YBShare; a missing one throws before
                            // anything is sent or any screen opens.
                            JSONObject ybShare = chatData.getJSONObject("YBShare");
                            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                            // The text is wrapped in brackets, so "Job" is sent as "[Job]".
                            message.addBody(new EMTextMessageBody("[" + text + "]"));
                            UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
                            // The sender's small photo rides along as an attribute, or an empty
                            // string when no user is cached.
                            message.setAttribute("Photo", userInfoBean == null ? "" : userInfoBean.getLittlePhoto());
                            message.setAttribute("YBShare", ybShare);
                            // The share message is sent before the chat screen opens, so it is
                            // already in the conversation when the screen shows.
                            EMMessageSendHelper.sendMessage(getContext(), pageId, message, EMMessage.ChatType.Chat);
                        }
                        chatIntent.putExtra("userId", pageId);
                        chatIntent.putExtra("chatType", 1);
                        getActivity().startActivity(chatIntent);
                    } else if (type.equals("0")) {
                        CommunitySpaceActivity.newInstance(getActivity(), pageId);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_toInvite(String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getActivity(), InvitationMyQrCodeActivity.class));
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_toLogin(String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginActivity.startForResult(BaseWebActivity.this, 0, 1);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_toPayCall(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String pageId = jsonObject.getString("pageId");
                    String nickName = jsonObject.getString("nickName");
                    String hxId = jsonObject.getString("hxId");
                    String isSkillAuth = jsonObject.getString("isSkillAuth");
                    String photo = jsonObject.getString("photo");
                    // All five keys are required; a missing one means the phone selection screen
                    // does not open.
                    SelectPhoneActivity.launch(getActivity(), pageId, hxId, nickName, photo, isSkillAuth);
                } catch (Exception e) {
                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void ybApp_toPerfectData(String jsonString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, PersonalInfoDetail.class));
            }
        });
    }

    protected void showShareDialog(WebShareBean webShareBean) {
        if (webShareBean == null) {
            return;
        }
        // Converts the page's share data into the dialog's parameter bean; the order id is always
        // empty and a missing group id becomes "".
        ShareParameterBean mShareParameterBean = new ShareParameterBean();
        mShareParameterBean.setShowDialog(true);
        mShareParameterBean.setType(webShareBean.getShareType());
        mShareParameterBean.setShareTypeId(webShareBean.getShareTypeId());
        mShareParameterBean.setOrderId("");
        mShareParameterBean.setLinkUrl(webShareBean.getLinkUrl());
        mShareParameterBean.setShareTitle(webShareBean.getShareTitle());
        if (!StringUtils.isEmpty(webShareBean.getGroupId())) {
            mShareParameterBean.setGroupId(webShareBean.getGroupId());
        } else {
            mShareParameterBean.setGroupId("");
        }
        // The callback is registered right after show on the shared manager instance, so it
        // handles the outcome of this dialog.
        ShareDialogManager.getInstance().show(mShareParameterBean, null, BaseWebActivity.this);
        ShareDialogManager.getInstance().setShareCallback(new ShareDialogManager.ShareCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(YBApplication.getInstance(), getString(R.string.share_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onMessage(String content) {
                DialogMessages.show(this, content);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShareInApp(ShareBean shareBean) {
                // Builds the in-app share payload; the key names, including shareTitlt, are the
                // ones this payload carries.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("shareDetail", shareBean.getShareDesc());
                    jsonObject.put("shareImage", shareBean.getShareImg());
                    jsonObject.put("shareTitlt", shareBean.getShareTitle());
                    jsonObject.put("shareUrl", shareBean.getBangShareUrl());
                    jsonObject.put("groupId", webShareBean.getGroupId());
                    JSONObject shareTrack = new JSONObject();
                    // Share types "5", "11" and "22" are tracked as "8"; every other type is
                    // tracked as "500".
                    if (webShareBean.getShareType().equals("5") || webShareBean.getShareType().equals("11") || webShareBean.getShareType().equals("22")) {
                        shareTrack.put("shareType", "8");
                    } else {
                        shareTrack.put("shareType", "500");
                    }

                    shareTrack.put("shareUrl", shareBean.getBangShareUrl());
                    jsonObject.put("key_shareEvent", shareTrack);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSON error above is only logged, so the share still goes out with whatever
                // keys were already put.
                ShareUtils.shareInApp(BaseWebActivity.this, shareBean.getShareTitle(), jsonObject, eventBus);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        // 232 reports a finished download: the file path is looked up by download id, and a dialog
        // offers to open it.
        if (event.getMsg() == 232) {
            final String path = DownloadManager.getInstance(getApplicationContext()).getFilePath(event.getDownloadId());
            if (!TextUtils.isEmpty(path)) {
                DialogUtils.getInstance().showDoubleButtonDialog(getActivity(), getString(R.string.file_download_ok), String.format(getString(R.string.file_has_download_path), path), getString(R.string.check_now), getString(R.string.i_understand), false, new DialogUtils.ConfirmListener() {
                    @Override
                    public void onEnter() {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("style", "1");
                        map.put("local", "true");
                        // Opens the file in the QbSdk file reader, using "style" "1" and "local"
                        // "true" as it stands.
                        QbSdk.openFileReader(getContext(), path, map, null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } else if (event.getMsg() == 233) {
            ToastUtils.show(getContext(), getString(R.string.file_download_fail));
            final String path = DownloadManager.getInstance(getApplicationContext()).getFilePath(event.getDownloadId());
            if (!TextUtils.isEmpty(path)) {
                FileUtils.deleteFile(path);
            }
        }
    }

    /**
     * 打开职位详情
     */
    private void openJobDetailFromJson(String JsonStr) {
        try {
            JSONObject json = new JSONObject(JsonStr);
            // jobId must be an int, or a string that org.json can turn into an int; jobSource and
            // jobUrl are required, and any failure means the detail screen does not open.
            int jobId = json.getInt("jobId");
            String jobSource = json.getString("jobSource");
            String jobUrl = json.getString("jobUrl");
            JobDetailActivity.Companion.start(this, jobId, jobSource, jobUrl, "");
        } catch (Exception e) {
        }
    }

}
