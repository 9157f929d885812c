/*
 * Singleton helper that wraps ApiService calls for a set of shared endpoints. Each method builds a
 * HashMap of parameters, chooses the endpoint and the response bean, and wraps the caller's
 * callback. The wrapper decides whether a toast is shown and how much of a failure is passed on.
 * getInstance stores the context that every later call uses, so it must run before any request
 * method, and the last caller's context is the one that is used.
 */
package com.norvozo.app.http.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norvozo.app.R;
import com.norvozo.app.beans.ContentTemplateBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.ReplyCommentBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.gpbean.DictListBean;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;

import java.util.HashMap;

public class PublicAPIUtils {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile PublicAPIUtils instance;
    /**
     * Replaced on every getInstance call and shared by all later requests and toasts.
     */
    private static volatile Context appContext;

    public static PublicAPIUtils getInstance(Context ctx) {
        if (instance == null) {
            synchronized (PublicAPIUtils.class) {
                if (instance == null) {
                    instance = new PublicAPIUtils();
                }
            }
        }
        // An Activity is swapped for its application context so the singleton does not hold the
        // Activity; any other context is stored unchanged.
        if (ctx instanceof Activity) {
            appContext = ctx.getApplicationContext();
        } else {
            appContext = ctx;
        }
        return instance;
    }

    /**
     * 关注/取消关注
     *
     * @param status 1 关注，否则取消关注
     */
    public void followMember(String memberId, String status, String chatroomId, HttpCallback3 callback) {
        HashMap<String, String> map = new HashMap<>();
        // The stored token is sent under the key UserId.
        map.put("UserId", AppUtils.getToken());
        map.put("MemberId", memberId);
        map.put("Status", status);
        if (!TextUtils.isEmpty(chatroomId)) {
            map.put("chatroomId", chatroomId);
        }

        // The callback is called without a null check, so it must not be null; status must not be
        // null either, because equals is called on it.
        ApiService.getInstance(appContext).post(ApiUrls.FOLLOW_MEMBER, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object object) {
                callback.success(object);
                // "1" shows the follow toast, and any other value shows the unfollow toast; the
                // toast comes after the caller's callback has run.
                if (status.equals("1")) {
                    Toast.makeText(appContext, appContext.getString(R.string.focus_on_success), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(appContext, appContext.getString(R.string.unfollow_success), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failed(String msg) {
                callback.failed(msg);
            }
        });
    }

    /**
     * 禁言/取消禁言
     */
    public void muteMember(String chatroomId, String mutedMemberId, String type, HttpCallback3 callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("chatroomId", chatroomId);
        map.put("mutedMemberId", mutedMemberId);
        map.put("type", type);
        // A plain pass-through with no toast; callback must not be null.
        ApiService.getInstance(appContext).post(ApiUrls.MUTE_MEMBER, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object object) {
                callback.success(object);
            }

            @Override
            public void failed(String msg) {
                callback.failed(msg);
            }
        });
    }

    /**
     * 验证码验证
     *
     * @param areaCode 手机区号
     * @param code     验证码
     * @param flush    可为空，为空时不传
     */
    public void verifySmsCode(String mobile, String areaCode, String code, String flush, HttpCallback3 callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("areaCode", areaCode);
        map.put("code", code);
        // When flush is empty the key is left out rather than sent blank.
        if (!TextUtils.isEmpty(flush)) {
            map.put("flush", flush);
        }

        ApiService.getInstance(appContext).requestWithResponse(ApiUrls.VERIFY_SMS_CODE, map, new ParentBean(), new ResponseCallback() {
            @Override
            public void success(Object object) {
                if (callback != null) {
                    callback.success(object);
                }
            }

            @Override
            public void failed(String code, String msg, Object extraObject) {
                // Every failure shows the server message as a toast; only msg is forwarded, and
                // the code and extraObject are dropped.
                ToastUtils.showToast(appContext, msg);
                if (callback != null) {
                    callback.failed(msg);
                }
            }
        });
    }

    /**
     * 获取分享模板
     *
     * @param st
     * @param createUser
     */
    public void getShareTemplate(ShareType st, String createUser, ShareCallback callback) {
        // An empty creator ends the call with no request and no callback.
        if (TextUtils.isEmpty(createUser)) return;
        String shareType = "";
        // The codes follow the explicit cases, not the enum order, so reordering ShareType keeps
        // the codes; for example, Live sends "6". A constant without a case sends an empty
        // shareType, and a null st throws NullPointerException at the switch.
        switch (st) {
            case Dynamic:
                shareType = "1";
                break;
            case Invite:
                shareType = "2";
                break;
            case Person:
                shareType = "3";
                break;
            case Skill:
                shareType = "4";
                break;
            case Demand:
                shareType = "5";
                break;
            case Live:
                shareType = "6";
                break;
            case PublicClass:
                shareType = "7";
                break;
            case Group:
                shareType = "8";
                break;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("shareType", shareType);
        map.put("createUser", createUser);

        ApiService.getInstance(appContext).get(ApiUrls.SHARE_TEMPLATE, map, new ContentTemplateBean(), new HttpCallback2() {
            @Override
            public void success(Object object) {
                ContentTemplateBean ctb = (ContentTemplateBean) object;
                // On success the template data string is passed on, and on failure the callback
                // gets "0", so callback must not be null.
                callback.onResult(ctb.getData());
            }

            @Override
            public void failed() {
                callback.onResult("0");
            }
        });
    }

    /**
     * 获取字典表、字典表项
     *
     * @param dict 字典名称
     */
    public void getDictList(String type, String dict, HttpCallback3 callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("dict", dict);
        // Failures are silent, with no toast; a null callback is allowed.
        ApiService.getInstance(appContext).requestWithResponse(ApiUrls.DICT_LIST, map, new DictListBean(), new ResponseCallback() {
            @Override
            public void success(Object object) {
                if (callback != null) {
                    callback.success(object);
                }
            }

            @Override
            public void failed(String code, String msg, Object extraObject) {
                if (callback != null) {
                    callback.failed(msg);
                }
            }
        });
    }

    /**
     * 获取上传 token
     */
    public void getUploadToken(String bucketName, HttpCallback3 callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("bucketName", bucketName);
        // Result is parsed into UploadTokenBean and forwarded; callback must not be null.
        ApiService.getInstance(appContext).post(ApiUrls.UPLOAD_TOKEN, map, new UploadTokenBean(), new HttpCallback3() {

            @Override
            public void success(Object object) {
                callback.success(object);
            }

            @Override
            public void failed(String msg) {
                callback.failed(msg);
            }
        });
    }

    /**
     * 根据id和type请求数据，错误码为-26时不提示
     */
    public void requestByIdAndType(String id, String type, ResponseCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        ApiService.getInstance(appContext).postWithResponse(ApiUrls.REQUEST_BY_ID_AND_TYPE, map, new ParentBean(), new ResponseCallback() {
            @Override
            public void success(Object object) {
                if (callback != null) {
                    callback.success(object);
                }
            }

            @Override
            public void failed(String code, String msg, Object extraObject) {
                // Code "-26" is the only one that skips the toast; the full code, message and
                // extra object still reach the callback.
                if (!"-26".equals(code)) {
                    ToastUtils.showToast(appContext, msg);
                }
                if (callback != null) {
                    callback.failed(code, msg, extraObject);
                }
            }
        });
    }

    /**
     * 回复评论
     *
     * @param content     评论内容
     * @param chatroomId  直播间id
     * @param commentId   回复评论id
     * @param commentType 评论类型
     * @param toMemberId  回复对象会员id
     */
    public void replyComment(@NonNull String content, String chatroomId, String commentId, @NonNull String commentType, String toMemberId, HttpCallback3 callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("content", content);
        // Optional ids are sent only when they are non-empty; token, content and commentType are
        // always sent.
        if (!TextUtils.isEmpty(chatroomId)) {
            map.put("chatroomId", chatroomId);
        }
        if (!TextUtils.isEmpty(commentId)) {
            map.put("commentId", commentId);
        }
        map.put("commentType", commentType);
        if (!TextUtils.isEmpty(toMemberId)) {
            map.put("toMemberId", toMemberId);
        }
        ApiService.getInstance(appContext).post(ApiUrls.REPLY_COMMENT, map, new ReplyCommentBean(), new HttpCallback3() {
            @Override
            public void success(Object object) {
                callback.success(object);
            }

            @Override
            public void failed(String msg) {
                callback.failed(msg);
            }
        });
    }

    public void postWithMap(HashMap map, ResponseCallback callback) {
        // The caller's map is posted as given, with no keys added here; failures follow the same
        // "-26" toast rule as requestByIdAndType.
        ApiService.getInstance(appContext).postWithResponse(ApiUrls.POST_WITH_MAP, map, new ParentBean(), new ResponseCallback() {
            @Override
            public void success(Object object) {
                if (callback != null) {
                    callback.success(object);
                }
            }

            @Override
            public void failed(String code, String msg, Object extraObject) {
                if (!"-26".equals(code)) {
                    ToastUtils.showToast(appContext, msg);
                }
                if (callback != null) {
                    callback.failed(code, msg, extraObject);
                }
            }
        });
    }

    /**
     * The constants map to share codes "1" to "8" only through the switch in getShareTemplate.
     */
    public enum ShareType {
        Dynamic,//动态
        Invite,//邀请函
        Person,//名片
        Skill,//能力
        Demand,//需求
        Live,//直播
        PublicClass,//微讲堂
        Group//群聊
    }

    /**
     * Receives the template data on success, or "0" on failure.
     */
    public interface ShareCallback {
        void onResult(String data);
    }

}
