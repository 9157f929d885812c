/*
 * Static helpers that connect the rest of the app to the IM SDK and its chat UI kit. They cover
 * login with a server-issued signature, logout, conversation and profile lookups, and sending
 * text, file, image, video and custom JSON messages to one user or to a group. Most senders first
 * look up the target's user or group profile, build a ChatInfo from it, and send through
 * ChatProvider or V2TIMManager. They then report through a GPCallback, a GPCallbackData or a
 * toast, and can open the chat screen. Batch senders start one send per item and conversation and
 * count replies in two shared static counters to detect the last reply. The *ToImJsonString
 * methods serialize app models with Gson into payloads for custom messages.
 */
package com.norvozo.app.im;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvozo.app.R;
import com.norvozo.app.im.entity.SignatureModelResult;
import com.norvozo.app.im.entity.UserInfoBean;
import com.norvozo.app.im.net.IMNetApi;
import com.norvozo.app.util.LauncherBadgeUtils;
import com.norvozo.util_base_module.utils.GlobalContext;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomApplyMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCommunityMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCommunityTopic;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCompanyMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomGreetingMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomJobMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomLiveMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomLivePreviewMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomMainPageMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomResumeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomUrlMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tool.common.entity.CompanyInfo;
import com.tool.common.entity.DynamicShareModel;
import com.tool.common.entity.DynamicTopicShareModel;
import com.tool.common.entity.GreetingsData;
import com.tool.common.entity.HomePageShareModel;
import com.tool.common.entity.InviteShareData;
import com.tool.common.entity.JobDetail;
import com.tool.common.entity.JobDistrict;
import com.tool.common.entity.Label;
import com.tool.common.entity.LivePreviewShareModel;
import com.tool.common.entity.LiveShareModel;
import com.tool.common.entity.ResumeShareInfo;
import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.entity.interfaces.GPCallbackData;
import com.tool.common.storage.PreferenceStore;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.tool.common.util.AppUtil;
import com.tool.common.util.MD5Util;
import com.tool.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Response;

/**
 * Every member is static; the only mutable state kept here is the pair of batch counters below.
 */
public class IMTools {

    /**
     * Number of successful replies in the batch now running. batchCustomMsgSend, batchVideoMsgSend
     * and batchImageMsgSend reset it to 0 and increment it from their callbacks. Starting a batch
     * therefore also resets the count that any earlier batch still waiting on replies relies on.
     */
    static int successCount;
    /**
     * Number of failed replies in the batch now running. Together with successCount it tells a
     * batch when its last reply has arrived; both are reset at the start of every batch method.
     */
    static int failureCount;

    /**
     * Fetches up to 1500 conversations in one page starting at offset 0 and hands the caller a
     * filtered copy. Conversations past 1500 are not fetched here. SDK errors pass through with
     * the SDK's code and text unchanged.
     */
    public static void getConversationList(GPCallbackData callback){

        // The second argument is the page size. The result's next-seq and finished flags are not
        // read, so this is a single page.
        V2TIMManager.getConversationManager().getConversationList(0, 1500, new V2TIMValueCallback<V2TIMConversationResult>(){
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // A null result or an empty list is reported as onSuccess(null), not as an empty
                // list, so callers must null-check the data.
                if(null == v2TIMConversationResult || null == v2TIMConversationResult.getConversationList() || v2TIMConversationResult.getConversationList().size()<=0){
                    callback.onSuccess(null);
                }else{
                    List<V2TIMConversation> list = v2TIMConversationResult.getConversationList();
                    List<V2TIMConversation> new_list = new ArrayList<>();
                    if (null != list && list.size()>0) {
                        // Copies each conversation into new_list except those the prefix test
                        // below rejects; the SDK's order is kept.
                        for (V2TIMConversation item : list
                        ) {
                            // Skips a conversation whose user ID starts with "server".
                            // indexOf(...) == 0 is a prefix test, so "server_notice" is dropped
                            // while "my_server" is kept. A conversation with an empty user ID is
                            // always kept.
                            if (!TextUtils.isEmpty(item.getUserID()) && item.getUserID().indexOf("server") == 0) {
                                continue;
                            }
                            new_list.add(item);
                        }
                    }
                    // The filtered list may be empty if every conversation was skipped; that case
                    // is still reported as success with an empty list.
                    callback.onSuccess(new_list);
                }
            }

            @Override
            public void onError(int i, String s) {
                callback.onError(i,s);
            }
        });
    }

    /**
     * Lists up to 1000 conversations that belong to the named conversation group, starting at
     * offset 0. No ID filtering is applied, unlike getConversationList.
     */
    public static void getGroupConversation(String group, GPCallbackData callback){
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationGroup(group);
        // getConversationListByFilter takes the filter, the start offset and the page size.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 1000, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                callback.onSuccess(v2TIMConversationResult.getConversationList());
            }

            @Override
            public void onError(int i, String s) {
                // A lookup error reaches the caller as onSuccess(null), the same shape as a
                // missing result, and the SDK code and text are dropped.
                callback.onSuccess(null);
            }
        });
    }

    /**
     * Fetches the full profile of one user. The single ID is wrapped in a one-element list because
     * the SDK lookup takes a list. Success carries the first profile, or null when the SDK returns
     * none.
     */
    public static void getUserData(String id, GPCallbackData callback){
        List<String> id_list = new ArrayList<>();
        id_list.add(id);
        V2TIMManager.getInstance().getUsersInfo(id_list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>(){

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // An empty list counts as success with null, for example when the ID is unknown
                // but the SDK call itself succeeded.
                if (null != v2TIMUserFullInfos && v2TIMUserFullInfos.size()>0) {
                    V2TIMUserFullInfo fullInfo = v2TIMUserFullInfos.get(0);
                    callback.onSuccess(fullInfo);
                }
                else {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int index, String err) {
                // Errors forward the SDK's code and text as they are.
                callback.onError(index, err);
            }
        });
    }

    /**
     * Resets part of the session settings that imInit stores on TUILogin: flags go to false, and
     * lists and IDs go to null. Values that imInit also sets but this method does not touch keep
     * their old values. These include the ZXP phrase lists, the find-service list, warn info, the
     * chat roles, the system group and the forward count.
     */
    public static void clearCacheData(){
        TUILogin.setCreateGroup(false);
        TUILogin.setCommonPhrases(null);
        TUILogin.setGreetings(null);
        TUILogin.setPhrases(null);
        TUILogin.setCRealtimeAudio(false);
        TUILogin.setCRealtimeVideo(false);
        TUILogin.setGroupRealtimeAudio(false);
        TUILogin.setGroupRealtimeVideo(false);
        TUILogin.setGpUserId(null);
        TUILogin.setMyUserType(null);
    }

    //获取授权信息
    public static void imInit(TUICallback calback){
        // Brings the IM login in line with the current app user. If the SDK is not logged in, or
        // is logged in under an ID other than the user's im_id, it requests a fresh signature and
        // settings from the server, logs in, stores the settings on TUILogin and calls onSuccess.
        // Otherwise it only refreshes the unread count and calls neither callback method.
        UserModel userModel = UserDataManager.Companion.getIns().getUserInfo();

        // Set to true only by the two login-state checks below; while it stays false, the method
        // takes the refresh-only branch.
        boolean im = false;

        try {
            // With no app user there is no im_id to log in as. The method reports code 0 and
            // returns before any SDK call.
            if (null == userModel) {
                calback.onError(0, "user not loign");
                return;
            }
            // Two cases force a relogin. The first is any status other than logged in, which
            // includes logging in. The second is a logged-in SDK user that differs from the app
            // user's im_id, for example "a1" in the SDK while the app user now holds "b2".
            if (V2TIMManager.getInstance().getLoginStatus() !=  V2TIMManager.V2TIM_STATUS_LOGINED) {
                //未登录
                im = true;
            }
            else if (V2TIMManager.getInstance().getLoginStatus() ==  V2TIMManager.V2TIM_STATUS_LOGINED && !V2TIMManager.getInstance().getLoginUser().equals(userModel.getIm_id())) {
                //登录的ID与当前授权不同
                im = true;
            }

        }catch (Exception e){
            // An exception in the checks leaves im false, so control goes to the refresh-only
            // branch and the callback is not called.
            e.printStackTrace();
        }
        // The signature request runs on the io scheduler and its result is handled on the main
        // thread. doOnNext does all the work on the Response. The subscribe success consumer is
        // empty, and the error consumer reports the throwable's message.
        if (im) {
            //重新登录
            IMNetApi.Companion.reqSignatureModel().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(new Function<Throwable, Response<SignatureModelResult>>() {
                        @Override
                        public Response<SignatureModelResult> apply(Throwable throwable) throws Exception {
                            return null;
                        }
                    })
                    .doOnNext(new Consumer<Response<SignatureModelResult>>() {
                        @Override
                        public void accept(Response<SignatureModelResult> result) throws Exception {
                            try {
                                // Only an HTTP-successful response is read. Any exception while
                                // reading the body, such as a missing data object, is caught below
                                // and reported with code 0 and its message.
                                if (result.isSuccessful()) {
                                    // Every setting is captured into a local before login starts
                                    // and applied only inside the login success callback, so a
                                    // failed login leaves the TUILogin settings unchanged.
                                    String im_id = result.body().getData().getIm_id();
                                    String signature = result.body().getData().getSignature();
                                    int appid = result.body().getData().getAppid();
                                    // Whether group creation is allowed; stored with
                                    // setCreateGroup after login.
                                    boolean create_group = result.body().getData().getCreate_group();
                                    boolean zxp_helper_chat_role = result.body().getData().getZxp_helper_chat_role();
                                    boolean gp_helper_chat_role = result.body().getData().getGp_helper_chat_role();
                                    List<String> common_phrases = result.body().getData().getCommon_phrases();
                                    List<String> common_zxp_phrases = result.body().getData().getCommon_zxp_phrases();
                                    List<GreetingsData> greetings =result.body().getData().getGreetings();

                                    // Each realtime flag is true only when chat_setting exists,
                                    // the field is non-null and the field equals "open" exactly. A
                                    // missing setting, or any other text such as "Open" or
                                    // "closed", gives false.
                                    boolean c_realtime_audio = (null != result.body().getData().getChat_setting() && null != result.body().getData().getChat_setting().getC_realtime_audio() && result.body().getData().getChat_setting().getC_realtime_audio().equals("open"))?true:false;
                                    boolean c_realtime_video = (null != result.body().getData().getChat_setting() && null != result.body().getData().getChat_setting().getC_realtime_video() && result.body().getData().getChat_setting().getC_realtime_video().equals("open"))?true:false;
                                    boolean group_realtime_audio = (null != result.body().getData().getChat_setting() && null != result.body().getData().getChat_setting().getGroup_realtime_audio() && result.body().getData().getChat_setting().getGroup_realtime_audio().equals("open"))?true:false;
                                    boolean group_realtime_video = (null != result.body().getData().getChat_setting() && null != result.body().getData().getChat_setting().getGroup_realtime_video() && result.body().getData().getChat_setting().getGroup_realtime_video().equals("open"))?true:false;



                                    // Phrase lists are passed to TUILogin unchanged; no empty or
                                    // null check is made here.
                                    List<TUILogin.phrases> phrases =  result.body().getData().getPhrases();
                                    List<TUILogin.zxpPhrases> zxp_phrases =  result.body().getData().getZxp_phrases();

                                    // Find-service entries are stored on TUILogin as they arrive
                                    // from the server.
                                    List<TUILogin.findService> find_service_list =  result.body().getData().getIm_find_service();

                                    TUILogin.WarnInfo warn_info = result.body().getData().getWarn_info();

                                    // The chat role object is stored as is with setChatRole after
                                    // login.
                                    TUILogin.ChatRoleInfo chat_role = result.body().getData().getChat_role();

                                    // Kept as a raw List and handed unchanged to setImSystemGroup.
                                    List system_group = result.body().getData().getIm_system_group();

                                    // Forward limit from the server, stored with
                                    // setForwardMultipleNum. No range check is applied here, so 0
                                    // or a negative value passes through.
                                    int max_count = result.body().getData().getForward_multiple_num();

                                    // Logs in with the server-issued ID, app ID and signature. The
                                    // app user's nick name and avatar go along so loign can fill
                                    // empty fields of the own IM profile.
                                    loign(im_id, appid, signature,userModel.getNick_name(),userModel.getShow_avatars(), new TUICallback() {

                                        @Override
                                        public void onError(int errorCode, String errorMessage) {
                                            // A login failure is reported with TUILogin's code and
                                            // message, and none of the settings above are applied.
                                            calback.onError(errorCode, errorMessage);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            // Reads the user again and stores the new IM ID on it.
                                            // The next imInit then sees the SDK login user equal
                                            // to im_id and skips the relogin.
                                            UserModel userModel = UserDataManager.Companion.getIns().getUserInfo();
                                            userModel.setIm_id(im_id);

                                            // The settings are applied in one block after login
                                            // succeeds. Readers of TUILogin see the previous
                                            // values until this point.
                                            TUILogin.setCreateGroup(create_group);
                                            TUILogin.setCommonPhrases(common_phrases);
                                            TUILogin.setCommonZxpPhrases(common_zxp_phrases);
                                            TUILogin.setGreetings(greetings);
                                            TUILogin.setPhrases(phrases);
                                            TUILogin.setZxpPhrases(zxp_phrases);
                                            TUILogin.setFindServiceList(find_service_list);
                                            TUILogin.setWarnInfo(warn_info);
                                            TUILogin.setChatRole(chat_role);
                                            TUILogin.setZxpHelperChatRole(zxp_helper_chat_role);
                                            TUILogin.setGpHelperChatRole(gp_helper_chat_role);
                                            TUILogin.setCRealtimeAudio(c_realtime_audio);
                                            TUILogin.setCRealtimeVideo(c_realtime_video);
                                            TUILogin.setGroupRealtimeAudio(group_realtime_audio);
                                            TUILogin.setGroupRealtimeVideo(group_realtime_video);
                                            // Stores the app user ID, read again from
                                            // UserDataManager rather than from the earlier local.
                                            TUILogin.setGpUserId(UserDataManager.Companion.getIns().getUserInfo().getId());
                                            // Only the exact string "company" maps to COMPANY;
                                            // every other user_type, including "Company", maps to
                                            // PERSONAL.
                                            TUILogin.setMyUserType(UserDataManager.Companion.getIns().getUserInfo().getUser_type().equals("company") ? TUILogin.UserType.COMPANY : TUILogin.UserType.PERSONAL);
                                            TUILogin.setImSystemGroup(system_group);
                                            TUILogin.setForwardMultipleNum(max_count);

                                            // new Handler() binds to the looper of the thread
                                            // running this callback. The refresh is posted 100 ms
                                            // ahead, so calback.onSuccess below runs first.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    //刷新消息未读数
                                                    ConversationPresenter conversationPresenter = new ConversationPresenter();
                                                    conversationPresenter.refreshUnreadCount();
                                                }
                                            }, 100);
                                            // The caller learns of success before the delayed
                                            // unread-count refresh has run.
                                            calback.onSuccess();
                                        }
                                    });

                                } else {
                                    // A non-successful HTTP status is reported with code 0 and an
                                    // empty message.
                                    calback.onError(0,"");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                calback.onError(0,e.getMessage());
                            }
                        }
                    }).subscribe(new Consumer<Response<SignatureModelResult>>() {
                        @Override
                        public void accept(Response<SignatureModelResult> result) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Reports errors that reach the subscriber with code 0 and the
                            // throwable's message.
                            calback.onError(0, throwable.getMessage());
                        }
                    });
        }
        else{
            //刷新消息未读数
            ConversationPresenter conversationPresenter = new ConversationPresenter();
            // Already logged in as the right user: the unread count is refreshed at once, without
            // the 100 ms delay used after a fresh login, and the callback is not called.
            conversationPresenter.refreshUnreadCount();
        }
    }

    /**
     * Logs in through TUILogin with the application context and logs the outcome at verbose level.
     * On success it pushes the given nick name and avatar to the own profile with must=false, so
     * they only fill fields that are empty in IM. The caller is told of success at once. The
     * profile update finishes later: its lookup errors show a toast, and its save errors are only
     * logged.
     */
    public static void loign(String im_id, int appid, String signature, String nick_name, String face_url, TUICallback calback){

        TUILogin.login(GlobalContext.getAppContext(), appid, im_id, signature, new TUICallback() {

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The error is logged and then forwarded unchanged to the caller.
                Log.v("norvozo log im", "im login error，errCode = " + errorCode + ", errInfo = " + errorMessage);
                calback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                Log.v("norvozo log im", im_id + " login success！！！");
                UserInfoBean user = new UserInfoBean();
                user.setNickName(nick_name);
                user.setFaceUrl(face_url);
                // With must=false, an existing IM nick name is kept. For example, a stored "Amy"
                // stays even when the app nick is "Amy Lee"; only empty fields take the app
                // values.
                setUserData(im_id, user, false);


                calback.onSuccess();
            }
        });
    }


    /**
     * Logs out of the IM SDK. On success it sets the launcher badge to 0 before notifying the
     * caller; on failure the badge keeps its number.
     */
    public static void logout(GPCallback calback){
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.v("norvozo log im", "logout error code:" + code + " msg:" + desc);
                calback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                Log.v("norvozo log im", "logout success");
                // Clears the icon's unread badge through the application context, since the unread
                // count no longer applies after logout.
                LauncherBadgeUtils.Companion.setBadgeNum(GlobalContext.getAppContext(),0);
                calback.onSuccess();
            }
        });
    }

    /**
     * Sends a local file to one user and, when open_chat is set, opens the one-to-one chat after
     * the send succeeds. The empty-ID and empty-path checks fail before any SDK call. The profile
     * lookup supplies the peer's ID, nick name and avatar for ChatInfo. Success hands the peer's
     * V2TIMUserFullInfo to the callback, and the batch senders use it to open the chat.
     */
    public static void sendC2CFileChat(String id, String file, boolean open_chat, GPCallbackData calback){
        // An empty ID fails with code 0 and a fixed text; the same text is used when the later
        // lookup fails.
        if (TextUtils.isEmpty(id)) {
            calback.onError(0,"ta暂未开通聊天");
            return;
        }
        if (TextUtils.isEmpty(file)) {
            calback.onError(0,"文件不存在");
            return;
        }

        // The SDK lookup takes a list, so the single ID goes into a one-element list.
        List<String> id_list = new ArrayList<>();

        id_list.add(id);
        V2TIMManager.getInstance().getUsersInfo(id_list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>(){

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                //成功
                V2TIMUserFullInfo fullInfo = v2TIMUserFullInfos.get(0);
                //消息发送

                TUIMessageBean message = ChatMessageBuilder.buildFileMessage(file);
                // A null from buildFileMessage is reported with the same text as an empty path, so
                // callers see one error for a missing file either way.
                if (null == message) {
                    calback.onError(0,"文件不存在");
                    return;
                }
                // ChatInfo marks the conversation as one-to-one (V2TIM_C2C) and carries the peer's
                // profile, which ChatProvider uses to route and show the message.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(fullInfo.getUserID());
                chatInfo.setChatName(fullInfo.getNickName());
                chatInfo.setFaceUrl(fullInfo.getFaceUrl());
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);

                ChatProvider provider = new ChatProvider();
                // IUIKitCallback has two error forms, with and without a module name. Both forward
                // the code and message, so a failure from either path reaches the caller.
                provider.sendMessage(message, chatInfo, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onError(int errCode, String errorMsg, TUIMessageBean error) {
                        super.onError(errCode, errorMsg, error);
                        calback.onError(errCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(TUIMessageBean data) {
                        super.onSuccess(data);
                        // The caller is told of success before the chat opens. The 1 passed to
                        // startChatActivity is the value every one-to-one launch in this class
                        // uses, against 2 for groups.
                        calback.onSuccess(fullInfo);
                        if (open_chat) {
                            ContactStartChatUtils.startChatActivity(fullInfo.getUserID(), 1, fullInfo.getNickName(), "");
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errorMsg) {
                        super.onError(module, errCode, errorMsg);
                        calback.onError(errCode, errorMsg);
                    }
                });



            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                // A failed lookup is reported with the SDK's code but a fixed text. The SDK's own
                // message only goes to the log.
                calback.onError(index,"ta暂未开通聊天");
            }
        });
    }


    /**
     * Same flow as sendC2CFileChat, but the message comes from buildImageMessage. An empty path or
     * a null built message gives the image error text.
     */
    public static void sendC2CImageChat(String id, String image, boolean open_chat,  GPCallbackData calback){
        if (TextUtils.isEmpty(id)) {
            calback.onError(0,"ta暂未开通聊天");
            return;
        }
        if (TextUtils.isEmpty(image)) {
            calback.onError(0,"图片不存在");
            return;
        }

        List<String> id_list = new ArrayList<>();

        id_list.add(id);
        // The profile lookup comes before the message is built, so a missing file is only detected
        // after the user is found.
        V2TIMManager.getInstance().getUsersInfo(id_list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>(){

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                //成功
                V2TIMUserFullInfo fullInfo = v2TIMUserFullInfos.get(0);
                //消息发送

                TUIMessageBean message = ChatMessageBuilder.buildImageMessage(image);
                if (null == message) {
                    // A null image message ends the call with code 0; nothing is sent.
                    calback.onError(0,"图片不存在");
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(fullInfo.getUserID());
                chatInfo.setChatName(fullInfo.getNickName());
                chatInfo.setFaceUrl(fullInfo.getFaceUrl());
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);

                ChatProvider provider = new ChatProvider();
                provider.sendMessage(message, chatInfo, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onError(int errCode, String errorMsg, TUIMessageBean error) {
                        super.onError(errCode, errorMsg, error);
                        calback.onError(errCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(TUIMessageBean data) {
                        super.onSuccess(data);
                        // Success carries the peer's profile. With open_chat the chat opens at
                        // once, not after a delay.
                        calback.onSuccess(fullInfo);
                        if (open_chat) {
                            ContactStartChatUtils.startChatActivity(fullInfo.getUserID(), 1, fullInfo.getNickName(), "");
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errorMsg) {
                        super.onError(module, errCode, errorMsg);
                        calback.onError(errCode, errorMsg);
                    }
                });



            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                // Lookup failures give a fixed text, like the file sender.
                calback.onError(index,"ta暂未开通聊天");
            }
        });
    }


    /**
     * Sends a video with its cover image path, size and duration to one user. Only video_path is
     * checked for emptiness; image_path goes to buildVideoMessage as given. Success carries the
     * peer's V2TIMUserFullInfo.
     */
    public static void sendC2CVideoChat(String id, String image_path, String video_path, int image_width, int image_height, long video_duration, boolean open_chat,  GPCallbackData calback){
        if (TextUtils.isEmpty(id)) {
            calback.onError(0,"ta暂未开通聊天");
            return;
        }
        // A missing video path fails with code 0 before any lookup.
        if (TextUtils.isEmpty(video_path)) {
            calback.onError(0,"视频不存在");
            return;
        }

        List<String> id_list = new ArrayList<>();

        id_list.add(id);
        V2TIMManager.getInstance().getUsersInfo(id_list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>(){

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                //成功
                V2TIMUserFullInfo fullInfo = v2TIMUserFullInfos.get(0);
                //消息发送

                TUIMessageBean message = ChatMessageBuilder.buildVideoMessage(image_path, video_path,  image_width, image_height, video_duration);
                // A null built message is reported with the same text as an empty video path.
                if (null == message) {
                    calback.onError(0,"视频不存在");
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(fullInfo.getUserID());
                chatInfo.setChatName(fullInfo.getNickName());
                chatInfo.setFaceUrl(fullInfo.getFaceUrl());
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);

                ChatProvider provider = new ChatProvider();
                // Routed through ChatProvider with a V2TIM_C2C ChatInfo, like the file and image
                // senders.
                provider.sendMessage(message, chatInfo, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onError(int errCode, String errorMsg, TUIMessageBean error) {
                        super.onError(errCode, errorMsg, error);
                        calback.onError(errCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(TUIMessageBean data) {
                        super.onSuccess(data);
                        calback.onSuccess(fullInfo);
                    }

                    @Override
                    public void onError(String module, int errCode, String errorMsg) {
                        super.onError(module, errCode, errorMsg);
                        calback.onError(errCode, errorMsg);
                    }
                });


            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                // The lookup failure text matches the other one-to-one senders.
                calback.onError(index,"ta暂未开通聊天");
            }
        });
    }




    /**
     * Text sender that reports only through toasts. With empty text nothing is sent: it opens the
     * chat, or shows the success toast when open_chat is false. With text it sends through
     * ChatProvider and then does the same. A non-empty id_title replaces the peer's nick name as
     * the chat title, for example "Hiring team" instead of "Amy".
     */
    public static void sendC2CChat(String id, String text, boolean open_chat,  String id_title){
        if (TextUtils.isEmpty(id)) {
            // An empty ID shows a toast and returns; there is no callback in this overload.
            ToastUtils.show("ta暂未开通聊天");
            return;
        }

        List<String> id_list = new ArrayList<>();

        id_list.add(id);
        V2TIMManager.getInstance().getUsersInfo(id_list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>(){

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                //成功
                V2TIMUserFullInfo fullInfo = v2TIMUserFullInfos.get(0);
                //消息发送

                if (TextUtils.isEmpty(text)) {
                    //直接聊天
                    if (open_chat) {
                        // The title rule applies to both branches: id_title when set, the peer's
                        // nick name otherwise.
                        String chat_title = TextUtils.isEmpty(id_title)?fullInfo.getNickName():id_title;
                        ContactStartChatUtils.startChatActivity(fullInfo.getUserID(), 1, chat_title, "");
                    }
                    else ToastUtils.show("消息发送成功");
                }
                else {
                    // Plain text is built by the UI kit and routed through ChatProvider, so it
                    // shows up like a message typed in the chat screen.
                    TextMessageBean message=ChatMessageBuilder.buildTextMessage(text);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(fullInfo.getUserID());
                    chatInfo.setChatName(fullInfo.getNickName());
                    chatInfo.setFaceUrl(fullInfo.getFaceUrl());
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    new ChatProvider().sendMessage(message, chatInfo, new IUIKitCallback<TUIMessageBean>() {
                        @Override
                        public void onError(int errCode, String errorMsg, TUIMessageBean error) {
                            super.onError(errCode, errorMsg, error);
                            // Send errors show the kit's message text as a toast.
                            ToastUtils.show(errorMsg);
                        }

                        @Override
                        public void onSuccess(TUIMessageBean data) {
                            super.onSuccess(data);
                            if (open_chat) {
                                String chat_title = TextUtils.isEmpty(id_title)?fullInfo.getNickName():id_title;
                                ContactStartChatUtils.startChatActivity(fullInfo.getUserID(), 1, chat_title, "");
                            }
                            else ToastUtils.show("消息发送成功");
                        }

                        @Override
                        public void onError(String module, int errCode, String errorMsg) {
                            super.onError(module, errCode, errorMsg);
                            ToastUtils.show(errorMsg);
                        }
                    });
                }



            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                // A failed profile lookup shows a fixed toast; the SDK's code and text only reach
                // the log.
                ToastUtils.show("ta暂未开通聊天");
            }
        });
    }

    /**
     * Same as the toast-only sendC2CChat, but the chat screen opens through
     * startChatActivityByJobDetail with the job attached, and the title is always the peer's nick
     * name. Only the text, when present, is sent, as a plain text message.
     */
    public static void sendC2CJobChat(JobDetail job_detail, String id, String text, boolean open_chat){
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("ta暂未开通聊天");
            return;
        }

        List<String> id_list = new ArrayList<>();

        id_list.add(id);
        V2TIMManager.getInstance().getUsersInfo(id_list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>(){

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                //成功
                V2TIMUserFullInfo fullInfo = v2TIMUserFullInfos.get(0);
                //消息发送

                if (TextUtils.isEmpty(text)) {
                    //直接聊天
                    if (open_chat) {
                        // Empty text: nothing is sent, and the chat opens with the job detail
                        // handed to the screen.
                        ContactStartChatUtils.startChatActivityByJobDetail(fullInfo.getUserID(), 1, fullInfo.getNickName(), "", job_detail);
                    }
                    else ToastUtils.show("消息发送成功");
                }
                else {
                    // Non-empty text is sent first, and the chat opens only after that send
                    // succeeds.
                    TextMessageBean message=ChatMessageBuilder.buildTextMessage(text);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(fullInfo.getUserID());
                    chatInfo.setChatName(fullInfo.getNickName());
                    chatInfo.setFaceUrl(fullInfo.getFaceUrl());
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    new ChatProvider().sendMessage(message, chatInfo, new IUIKitCallback<TUIMessageBean>() {
                        @Override
                        public void onError(int errCode, String errorMsg, TUIMessageBean error) {
                            super.onError(errCode, errorMsg, error);
                            ToastUtils.show(errorMsg);
                        }

                        @Override
                        public void onSuccess(TUIMessageBean data) {
                            super.onSuccess(data);
                            if (open_chat) {
                                ContactStartChatUtils.startChatActivityByJobDetail(fullInfo.getUserID(), 1, fullInfo.getNickName(), "", job_detail);
                            }
                            else ToastUtils.show("消息发送成功");
                        }

                        @Override
                        public void onError(String module, int errCode, String errorMsg) {
                            super.onError(module, errCode, errorMsg);
                            ToastUtils.show(errorMsg);
                        }
                    });
                }



            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                // Lookup failure shows the fixed toast used by the other toast senders.
                ToastUtils.show("ta暂未开通聊天");
            }
        });
    }

    /**
     * Sends text as the data of a custom message straight through V2TIMManager, after checking
     * that the user exists. The UI kit builder is used only to wrap the bytes; the custom
     * element's data is read back and sent, not the built TUIMessageBean itself. Success hands the
     * peer's profile to the callback. With open_chat, the chat opens on the UI thread 1000 ms
     * later.
     */
    public static void sendC2CCustomMessage(String id,  String text, String ignore_text, boolean open_chat, GPCallbackData callback){
        if (TextUtils.isEmpty(id)) {
            // An empty ID fails with code 0 before any lookup; sendApplyMsg, sendResumeMsg,
            // sendJobInfo and sendSxhMsg all rely on this check.
            callback.onError(0,"ta暂未开通聊天");
            return;
        }

        List<String> id_list = new ArrayList<>();

        id_list.add(id);
        V2TIMManager.getInstance().getUsersInfo(id_list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>(){

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                //成功
                V2TIMUserFullInfo fullInfo = v2TIMUserFullInfos.get(0);
                //消息发送


                TUIMessageBean message=ChatMessageBuilder.buildCustomMessage("", text.getBytes(), ignore_text);

                // text.getBytes() uses the platform default charset, which is UTF-8 on Android, so
                // non-ASCII JSON goes out as UTF-8 bytes.
                V2TIMManager.getInstance().sendC2CCustomMessage(message.getV2TIMMessage().getCustomElem().getData(),fullInfo.getUserID(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // The callback runs before the delayed chat launch is scheduled, so
                        // callers can chain a second send, as sendJobInfo does, before the screen
                        // opens.
                        callback.onSuccess(fullInfo);
                        if (open_chat) {
                            // The chat launch runs on the UI thread 1000 ms after success, not at
                            // once as in ChatProvider-based senders.
                            AppUtil.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ContactStartChatUtils.startChatActivity(fullInfo.getUserID(), 1, fullInfo.getNickName(), "");
                                }
                            }, 1000);
                        }
                    }
                    @Override
                    public void onError(int errorCode, String errorMsg) {

                        callback.onError(errorCode, errorMsg);
                    }
                });




            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                // Lookup failure uses a fixed text and keeps the SDK code.
                callback.onError(index, "ta暂未开通聊天");
            }
        });
    }

    /**
     * Group version of sendC2CCustomMessage. It looks up the group, then sends the custom data
     * with default priority. Success hands the V2TIMGroupInfo to the callback. With open_chat, the
     * group chat opens 1000 ms later with chat type 2 and the group's type.
     */
    public static void sendGroupCustomMessage(String id, String text, String ignore_text, boolean open_chat, GPCallbackData callback){

        List<String> id_list = new ArrayList<>();

        // The list is created before the empty-ID check. An empty ID fails with code 0 and the
        // group error text before any lookup.
        if (TextUtils.isEmpty(id)) {
            callback.onError(0,"IM群不存在！");
            return;
        }
        id_list.add(id);
        V2TIMManager.getGroupManager().getGroupsInfo(id_list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>(){

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> groupResultList) {
                //成功
                if (null != groupResultList && groupResultList.size()>0) {
                    // Only the first result is used, since exactly one ID was asked for.
                    V2TIMGroupInfo fullInfo = groupResultList.get(0).getGroupInfo();
                    //消息发送
                    TUIMessageBean message=ChatMessageBuilder.buildCustomMessage("", text.getBytes(), ignore_text);

                    // The send goes to id as the caller passed it.
                    V2TIMManager.getInstance().sendGroupCustomMessage(message.getV2TIMMessage().getCustomElem().getData(),id,  V2TIMMessage.V2TIM_PRIORITY_DEFAULT,new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            // The group info reaches the callback before the delayed launch is
                            // scheduled.
                            callback.onSuccess(fullInfo);
                            if (open_chat) {
                                AppUtil.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Group chats open with type 2, the group name as title
                                        // and the group type as the last argument.
                                        ContactStartChatUtils.startChatActivity(fullInfo.getGroupID(), 2, fullInfo.getGroupName(), fullInfo.getGroupType());
                                    }
                                }, 1000);
                            }
                        }
                        @Override
                        public void onError(int errorCode, String errorMsg) {

                            callback.onError(errorCode, errorMsg);
                        }
                    });
                }
                else {
                    // An empty or null result list is reported as a missing group with code 0.
                    callback.onError(0,"IM群不存在！");
                }

            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                // Lookup errors keep the SDK code but use the group error text.
                callback.onError(index,"IM群不存在！");
            }
        });
    }

    /**
     * Toast-only group text sender. The group must be found with result code 0, otherwise the
     * group error toast shows. Empty text only opens the group chat, or shows the success toast.
     * Non-empty text goes through ChatProvider with a V2TIM_GROUP ChatInfo first.
     */
    public static void sendGroupChat(String id, String text, boolean open_chat){

        List<String> id_list = new ArrayList<>();

        if (TextUtils.isEmpty(id)) {
            // An empty ID shows the group error toast and returns; there is no callback.
            ToastUtils.show("IM群不存在！");
            return;
        }
        id_list.add(id);
        V2TIMManager.getGroupManager().getGroupsInfo(id_list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>(){

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> groupResultList) {
                //成功
                if (null != groupResultList && groupResultList.size()>0 && groupResultList.get(0).getResultCode() == 0) {
                // Reached only when the first result's code is 0. A non-zero code goes to the else
                // branch with the group error toast.
                V2TIMGroupInfo fullInfo = groupResultList.get(0).getGroupInfo();
                //消息发送

                if (TextUtils.isEmpty(text)) {
                    //直接聊天
                    if (open_chat) {
                        ContactStartChatUtils.startChatActivity(fullInfo.getGroupID(), 2, fullInfo.getGroupName(),fullInfo.getGroupType());
                    }
                    else ToastUtils.show("消息发送成功");
                }
                else {
                    // Text is sent before the chat opens, so an error toast replaces the launch
                    // when the send fails.
                    TextMessageBean message=ChatMessageBuilder.buildTextMessage(text);
                    ChatInfo chatInfo=new ChatInfo();
                    chatInfo.setId(fullInfo.getGroupID());
                    chatInfo.setChatName(fullInfo.getGroupName());;
                    chatInfo.setFaceUrl(fullInfo.getFaceUrl());
                    // V2TIM_GROUP routes the message to the group rather than to a user.
                    chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                    new ChatProvider().sendMessage(message,chatInfo,new IUIKitCallback<TUIMessageBean>(){
                        @Override
                        public void onError(int errCode, String errorMsg, TUIMessageBean error) {
                            super.onError(errCode, errorMsg, error);
                            ToastUtils.show(errorMsg);

                        }

                        @Override
                        public void onSuccess(TUIMessageBean data) {
                            super.onSuccess(data);
                            if (open_chat) {
                                ContactStartChatUtils.startChatActivity(fullInfo.getGroupID(), 2, fullInfo.getGroupName(),fullInfo.getGroupType());
                            }
                            else ToastUtils.show("消息发送成功");
                        }

                        @Override
                        public void onError(String module, int errCode, String errorMsg) {
                            super.onError(module, errCode, errorMsg);
                            ToastUtils.show(errorMsg);
                        }
                    });
                }




            }

                    else {
                        // Runs for a null or empty result list, or for a non-zero result code.
                        ToastUtils.show("IM群不存在！");
                    }

            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                // Lookup errors are only logged and toasted.
                ToastUtils.show("IM群不存在！");
            }
        });
    }

    /**
     * Sends a local file to a group. Both the ID and the path are checked first, then the group
     * must be found with result code 0. Success hands the V2TIMGroupInfo to the caller and, with
     * open_chat, opens the group chat at once. Every failure goes to the callback, either with the
     * SDK's code and message or with code 0 and a fixed text.
     */
    public static void sendGroupFileChat(String id, String file, boolean open_chat, GPCallbackData data){

        List<String> id_list = new ArrayList<>();

        if (TextUtils.isEmpty(id)) {
            data.onError(0,"IM群不存在！");
            return;
        }
        // An empty path fails before the group lookup, with the same text as a null built message.
        if (TextUtils.isEmpty(file)) {
            data.onError(0,"文件不存在");
            return;
        }

        id_list.add(id);
        V2TIMManager.getGroupManager().getGroupsInfo(id_list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>(){

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> groupResultList) {
                //成功
                if (null != groupResultList && groupResultList.size()>0 && groupResultList.get(0).getResultCode() == 0) {
                    V2TIMGroupInfo fullInfo = groupResultList.get(0).getGroupInfo();
                    //消息发送
                    TUIMessageBean message = ChatMessageBuilder.buildFileMessage(file);
                    // buildFileMessage returning null ends the call with the file error text.
                    if (null == message) {
                        data.onError(0,"文件不存在");
                        return;
                    }
                    ChatInfo chatInfo=new ChatInfo();
                    chatInfo.setId(fullInfo.getGroupID());
                    chatInfo.setChatName(fullInfo.getGroupName());;
                    chatInfo.setFaceUrl(fullInfo.getFaceUrl());
                    chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                    new ChatProvider().sendMessage(message, chatInfo, new IUIKitCallback<TUIMessageBean>(){
                        @Override
                        public void onError(int errCode, String errorMsg, TUIMessageBean error) {
                            super.onError(errCode, errorMsg, error);
                            data.onError(errCode, errorMsg);
                        }

                        @Override
                        public void onSuccess(TUIMessageBean messageBean) {
                            super.onSuccess(messageBean);
                            // The batch senders check the data with instanceof V2TIMGroupInfo to
                            // decide whether to open the group chat.
                            data.onSuccess(fullInfo);
                            if (open_chat) {
                                ContactStartChatUtils.startChatActivity(fullInfo.getGroupID(), 2, fullInfo.getGroupName(),fullInfo.getGroupType());
                            }

                        }

                        @Override
                        public void onError(String module, int errCode, String errorMsg) {
                            super.onError(module, errCode, errorMsg);
                            data.onError(errCode, errorMsg);
                        }
                    });


                }
                else {
                    // A missing group or a non-zero result code is reported with code 0.
                    data.onError(0,"IM群不存在！");
                }

            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                // Lookup errors keep the SDK code with the group error text.
                data.onError(index,"IM群不存在！");
            }
        });
    }

    /**
     * Same as sendGroupFileChat but for images. With open_chat, the group chat opens on the UI
     * thread 1000 ms after success rather than at once.
     */
    public static void sendGroupImageChat(String id, String file, boolean open_chat, GPCallbackData data){

        List<String> id_list = new ArrayList<>();

        if (TextUtils.isEmpty(id)) {
            data.onError(0,"IM群不存在！");
            return;
        }
        if (TextUtils.isEmpty(file)) {
            data.onError(0,"图片不存在");
            return;
        }

        id_list.add(id);
        V2TIMManager.getGroupManager().getGroupsInfo(id_list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>(){

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> groupResultList) {
                //成功
                if (null != groupResultList && groupResultList.size()>0 && groupResultList.get(0).getResultCode() == 0) {
                    V2TIMGroupInfo fullInfo = groupResultList.get(0).getGroupInfo();
                    //消息发送
                    TUIMessageBean message = ChatMessageBuilder.buildImageMessage(file);
                    // A null image message is reported with the same text as an empty path.
                    if (null == message) {
                        data.onError(0,"图片不存在");
                        return;
                    }
                    ChatInfo chatInfo=new ChatInfo();
                    chatInfo.setId(fullInfo.getGroupID());
                    chatInfo.setChatName(fullInfo.getGroupName());;
                    chatInfo.setFaceUrl(fullInfo.getFaceUrl());
                    chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                    new ChatProvider().sendMessage(message, chatInfo, new IUIKitCallback<TUIMessageBean>(){
                        @Override
                        public void onError(int errCode, String errorMsg, TUIMessageBean error) {
                            super.onError(errCode, errorMsg, error);
                            data.onError(errCode, errorMsg);
                        }

                        @Override
                        public void onSuccess(TUIMessageBean messageBean) {
                            super.onSuccess(messageBean);
                            // The group info goes to the caller before the delayed launch.
                            data.onSuccess(fullInfo);
                            if (open_chat) {
                                AppUtil.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ContactStartChatUtils.startChatActivity(fullInfo.getGroupID(), 2, fullInfo.getGroupName(), fullInfo.getGroupType());
                                    }
                                }, 1000);
                            }

                        }

                        @Override
                        public void onError(String module, int errCode, String errorMsg) {
                            super.onError(module, errCode, errorMsg);
                            data.onError(errCode, errorMsg);
                        }
                    });


                }
                else {
                    // A failed or empty group lookup is reported with code 0.
                    data.onError(0,"IM群不存在！");
                }

            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                data.onError(index,"IM群不存在！");
            }
        });
    }

    /**
     * Group counterpart of sendC2CVideoChat. Only video_path is required. With open_chat, the
     * group chat opens on the UI thread 1000 ms after the send succeeds.
     */
    public static void sendGroupVideoChat(String id, String image_path, String video_path, int  image_width, int image_height, long video_duration, boolean open_chat,  GPCallbackData data){

        List<String> id_list = new ArrayList<>();

        if (TextUtils.isEmpty(id)) {
            data.onError(0,"IM群不存在！");
            return;
        }
        if (TextUtils.isEmpty(video_path)) {
            data.onError(0,"视频不存在");
            return;
        }

        id_list.add(id);
        V2TIMManager.getGroupManager().getGroupsInfo(id_list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>(){

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> groupResultList) {
                //成功
                if (null != groupResultList && groupResultList.size()>0 && groupResultList.get(0).getResultCode() == 0) {
                    V2TIMGroupInfo fullInfo = groupResultList.get(0).getGroupInfo();
                    //消息发送
                    TUIMessageBean message = ChatMessageBuilder.buildVideoMessage(image_path, video_path, image_width, image_height, video_duration);
                    // A null video message is reported with the same text as an empty video path.
                    if (null == message) {
                        data.onError(0,"视频不存在");
                        return;
                    }
                    ChatInfo chatInfo=new ChatInfo();
                    chatInfo.setId(fullInfo.getGroupID());
                    chatInfo.setChatName(fullInfo.getGroupName());;
                    chatInfo.setFaceUrl(fullInfo.getFaceUrl());
                    chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                    new ChatProvider().sendMessage(message, chatInfo, new IUIKitCallback<TUIMessageBean>(){
                        @Override
                        public void onError(int errCode, String errorMsg, TUIMessageBean error) {
                            super.onError(errCode, errorMsg, error);
                            data.onError(errCode, errorMsg);
                        }

                        @Override
                        public void onSuccess(TUIMessageBean messageBean) {
                            super.onSuccess(messageBean);
                            // The group info passes to the caller first, then the optional delayed
                            // chat launch.
                            data.onSuccess(fullInfo);
                            if (open_chat) {
                                AppUtil.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ContactStartChatUtils.startChatActivity(fullInfo.getGroupID(), 2, fullInfo.getGroupName(), fullInfo.getGroupType());
                                    }
                                }, 1000);
                            }
                        }

                        @Override
                        public void onError(String module, int errCode, String errorMsg) {
                            super.onError(module, errCode, errorMsg);
                            data.onError(errCode, errorMsg);
                        }
                    });

                }
                else {
                    // Same missing-group handling as the other group senders.
                    data.onError(0,"IM群不存在！");
                }

            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                data.onError(index,"IM群不存在！");
            }
        });
    }

    /**
     * Sends the same plain text to each selected conversation straight through V2TIMManager, with
     * no profile lookup. Results are not reported anywhere, since both callbacks are empty. Empty
     * text, or a null or empty list, returns at once.
     */
    public static void batchSendTextMsg(String text, List<V2TIMConversation> selectedList){
        if (TextUtils.isEmpty(text)) return;
        // Returns when the list is null or has no items.
        if (null == selectedList || null!= selectedList && selectedList.size()<=0) return;
        for (V2TIMConversation mData : selectedList
        ) {
            // id_value is the user ID when one is set and the group ID otherwise. A non-empty
            // group ID selects the group send below.
            String id_value = TextUtils.isEmpty(mData.getUserID()) ? mData.getGroupID() : mData.getUserID();
            if (!TextUtils.isEmpty(mData.getGroupID())) {
                // Group text goes out with default priority; each conversation gets its own
                // independent send.
                V2TIMManager.getInstance().sendGroupTextMessage(text, id_value, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });


            } else {
                // One-to-one text is sent with no delivery tracking.
                V2TIMManager.getInstance().sendC2CTextMessage(text, id_value, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });

            }
        }

    }

    /**
     * Shares content with many conversations. For each string in messages and each conversation,
     * it sends the file when file is non-empty, or otherwise the string as custom data. That
     * starts messages.size() × selectList.size() sends at once, and with a file the file goes once
     * per message entry. The reply that brings the counter sum up to that product ends the batch.
     * With no messages or no conversations, it reports an error at once.
     */
    public static void batchCustomMsgSend(List<String> messages, List<V2TIMConversation> selectList, String text, String tipText, String file, GPCallback callback){

        // Both counters are reset before any send starts, so replies from this batch count from 0.
        successCount = 0;
        failureCount = 0;

        // An empty file becomes null, so the single null check below chooses between file and
        // custom-message sending for every conversation.
        String file_data = TextUtils.isEmpty(file)?null:file;

        if (null != messages && messages.size()>0 && null != selectList && selectList.size()>0) {
            for (String message : messages
            ) {
                for (V2TIMConversation mData : selectList
                ) {
                    // The same user-or-group choice as batchSendTextMsg: a non-empty group ID
                    // takes the group branch.
                    String id_value = TextUtils.isEmpty(mData.getUserID()) ? mData.getGroupID() : mData.getUserID();
                    if (!TextUtils.isEmpty(mData.getGroupID())) {
                        // Copied into a local so the callbacks below use this conversation's ID.
                        String id = id_value;

                        //群
                        if (null != file_data) {
                            // open_chat is false for every item; only the batch-ending reply
                            // decides whether a chat opens.
                            sendGroupFileChat(id, file_data, false, new GPCallbackData() {
                                @Override
                                public void onError(int code, String desc) {
                                    // Completion test: with 3 conversations and 2 messages, the
                                    // batch ends on the 6th reply, whether it succeeded or failed.
                                    // Earlier replies only update the counters.
                                    failureCount = failureCount + 1;

                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * messages.size())) {
                                        // With exactly one conversation and one message, the SDK's
                                        // own error text shows; otherwise the summary tipText
                                        // shows. A group failure still ends with
                                        // callback.onSuccess, while the one-to-one branches call
                                        // onError for a single failed send.
                                        if (selectList.size() == 1 && messages.size() == 1) {
                                            ToastUtils.show(desc);
                                        }
                                        else ToastUtils.show(tipText);
                                        callback.onSuccess();
                                    }
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    // Success path: the counter sum is compared with the same
                                    // product as in the failure path.
                                    successCount = successCount + 1;

                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * messages.size())) {
                                        // When one conversation was selected and the last reply
                                        // carries group info, the group chat opens at once instead
                                        // of a toast. The choice depends only on the last reply,
                                        // so it still opens if an earlier message to that group
                                        // failed.
                                        if (selectList.size() == 1) {
                                            if (data instanceof V2TIMGroupInfo) {
                                                V2TIMGroupInfo fullInfo = (V2TIMGroupInfo) data;
                                                ContactStartChatUtils.startChatActivity(id, 2, fullInfo.getGroupName(), fullInfo.getGroupType());
                                            } else {
                                                ToastUtils.show(tipText);
                                            }
                                        }
                                        else{
                                            ToastUtils.show(tipText);
                                        }
                                        callback.onSuccess();
                                    }
                                }
                            });
                        }
                        else{
                            // The extra text rides along with the custom message only when there
                            // is exactly one message. With several messages it is sent later as
                            // plain text (see below).
                            sendGroupCustomMessage(id, message, messages.size()==1?text:"", false, new GPCallbackData() {
                                @Override
                                public void onError(int code, String desc) {
                                    // Counts the failure; the batch ends here if this was the last
                                    // reply.
                                    failureCount = failureCount + 1;
                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * messages.size())) {

                                        // A single group custom send shows the SDK text on failure
                                        // but still ends with onSuccess.
                                        if (selectList.size() == 1 && messages.size() == 1) {
                                            ToastUtils.show(desc);
                                        }
                                        else ToastUtils.show(tipText);
                                        callback.onSuccess();
                                    }
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    // Counts the success before the completion test.
                                    successCount = successCount + 1;

                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * messages.size())) {

                                        if (selectList.size() == 1) {
                                            if (data instanceof V2TIMGroupInfo) {
                                                V2TIMGroupInfo fullInfo = (V2TIMGroupInfo) data;
                                                // This branch opens the group chat 1000 ms later on
                                                // the UI thread, while the group file branch above
                                                // opens it at once.
                                                AppUtil.runOnUiThreadDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ContactStartChatUtils.startChatActivity(id, 2, fullInfo.getGroupName(), fullInfo.getGroupType());
                                                    }
                                                }, 1000);
                                            } else {

                                                ToastUtils.show(tipText);

                                            }
                                        }
                                        else {
                                            ToastUtils.show(tipText);
                                        }

                                        // The follow-up text goes out only when the batch ends on
                                        // a success, text is non-empty and there were several
                                        // messages. It then goes to the whole selection, including
                                        // conversations whose sends failed.
                                        if (!TextUtils.isEmpty(text) && messages.size() > 1 && successCount > 0) {
                                            batchSendTextMsg(text, selectList);
                                            callback.onSuccess();
                                        } else {
                                            callback.onSuccess();
                                        }
                                    }
                                }
                            });
                        }


                    } else {
                        String id = id_value;

                        if (null != file_data) {
                            // One-to-one file send with open_chat false; the chat opens only
                            // through the batch-ending logic below.
                            sendC2CFileChat(id, file_data, false, new GPCallbackData() {
                                @Override
                                public void onError(int code, String desc) {
                                    failureCount = failureCount + 1;
                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * messages.size())) {
                                        if (selectList.size() == 1 && messages.size() == 1) {
                                            // For a single send, failure reaches callback.onError
                                            // and a toast. With several sends, the batch counts as
                                            // done and onSuccess is called even if every send
                                            // failed.
                                            callback.onError(0, desc);
                                            ToastUtils.show(desc);
                                        } else {
                                            callback.onSuccess();
                                            ToastUtils.show(tipText);
                                        }
                                    }
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    // Counts the success; only the batch-ending reply goes past
                                    // the test below.
                                    successCount = successCount + 1;

                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * messages.size())) {
                                        // With one conversation and a profile in data, the chat
                                        // opens 1000 ms later on the UI thread; otherwise tipText
                                        // shows.
                                        if (selectList.size() == 1) {
                                            if (data instanceof V2TIMUserFullInfo) {
                                                V2TIMUserFullInfo fullInfo = (V2TIMUserFullInfo) data;
                                                AppUtil.runOnUiThreadDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ContactStartChatUtils.startChatActivity(fullInfo.getUserID(), 1, fullInfo.getNickName(), "");
                                                    }
                                                }, 1000);
                                            } else {

                                                ToastUtils.show(tipText);
                                            }
                                        } else ToastUtils.show(tipText);
                                        callback.onSuccess();
                                    }

                                }
                            });
                        } else {
                            // Custom data to one user, carrying the extra text only when there is
                            // a single message.
                            sendC2CCustomMessage(id, message, messages.size() == 1 ? text : "", false, new GPCallbackData() {
                                @Override
                                public void onError(int code, String desc) {
                                    failureCount = failureCount + 1;

                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * messages.size())) {
                                        // Same single-versus-many failure split as the one-to-one
                                        // file branch.
                                        if (selectList.size() == 1 && messages.size() == 1) {
                                            callback.onError(0, desc);
                                            ToastUtils.show(desc);
                                        } else {
                                            callback.onSuccess();
                                            ToastUtils.show(tipText);
                                        }
                                    }
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    // Counts the success before checking for the end of the batch.
                                    successCount = successCount + 1;

                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * messages.size())) {
                                        if (selectList.size() == 1) {
                                            if (data instanceof V2TIMUserFullInfo) {
                                                // Cast to the V2TIMUserInfo supertype; only the ID
                                                // and nick name are needed, and here the chat opens
                                                // at once.
                                                V2TIMUserInfo fullInfo = (V2TIMUserFullInfo) data;
                                                ContactStartChatUtils.startChatActivity(fullInfo.getUserID(), 1, fullInfo.getNickName(), "");
                                            } else {

                                                ToastUtils.show(tipText);
                                            }
                                        } else {
                                            ToastUtils.show(tipText);
                                        }

                                        // Same follow-up text rule as the group branch: several
                                        // messages, non-empty text, and the batch ending on a
                                        // success.
                                        if (!TextUtils.isEmpty(text) && messages.size() > 1 && successCount > 0) {
                                            batchSendTextMsg(text, selectList);
                                            callback.onSuccess();
                                        } else {
                                            callback.onSuccess();
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
        else{
            // Reached when messages or selectList is null or empty. Nothing is sent and the
            // counters stay at 0.
            callback.onError(0,"没有要分享的数据");
        }

    }

    /**
     * Sends one video to each selected conversation, so the batch ends when the reply count
     * reaches selectList.size(); for example, 4 conversations end on the 4th reply. No chat is
     * opened: a success at the end always shows tipText, whichever instanceof branch runs.
     */
    public static void batchVideoMsgSend(List<V2TIMConversation> selectList, String image_path, String video_path, int  image_width, int image_height, long video_duration, String tipText, GPCallback callback){

        // Reset before the loop, as in the other batch senders.
        successCount = 0;
        failureCount = 0;


        if (null != selectList && selectList.size()>0) {
            for (V2TIMConversation mData : selectList
            ) {
                // Picks the user ID when set, otherwise the group ID, for this conversation's
                // send.
                String id_value = TextUtils.isEmpty(mData.getUserID()) ? mData.getGroupID() : mData.getUserID();
                if (!TextUtils.isEmpty(mData.getGroupID())) {
                    String id = id_value;
                    sendGroupVideoChat(id, image_path, video_path, image_width, image_height, video_duration, false, new GPCallbackData() {
                        @Override
                        public void onError(int code, String desc) {
                            // Counts a failed group video send.
                            failureCount = failureCount+1;
                            //发送结束
                            if ((successCount + failureCount) >=  selectList.size()) {
                                // A single failed group send shows the SDK text but still reports
                                // onSuccess to the caller.
                                if (selectList.size() == 1) {
                                    ToastUtils.show(desc);
                                }
                                else ToastUtils.show(tipText);
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // Counts a successful group video send.
                            successCount = successCount+1;

                            //发送结束
                            if ((successCount + failureCount) >=  selectList.size()) {
                                if (selectList.size() == 1) {
                                    if (null != data && data instanceof V2TIMGroupInfo) {
                                        ToastUtils.show(tipText);
                                    } else {

                                        ToastUtils.show(tipText);
                                    }
                                }
                                else{
                                    ToastUtils.show(tipText);
                                }
                                callback.onSuccess();
                            }
                        }
                    });

                } else {
                    String id = id_value;
                    sendC2CVideoChat(id, image_path, video_path, image_width, image_height, video_duration, false,  new GPCallbackData() {
                        @Override
                        public void onSuccess(Object data) {
                            // Counts a successful one-to-one video send; tipText shows when the
                            // batch ends.
                            successCount = successCount+1;

                            //发送结束
                            if ((successCount + failureCount) >=  selectList.size()) {
                                if (selectList.size() == 1) {
                                    if (data instanceof V2TIMUserFullInfo) {
                                        ToastUtils.show(tipText);
                                    } else {

                                        ToastUtils.show(tipText);
                                    }
                                }
                                else ToastUtils.show(tipText);
                                callback.onSuccess();
                            }

                        }

                        @Override
                        public void onError(int code, String desc) {
                            // Counts a failed one-to-one video send.
                            failureCount = failureCount+1;
                            //发送结束
                            if ((successCount + failureCount) >=  selectList.size()) {
                                if (selectList.size() == 1) {
                                    // A single failed one-to-one send is reported with onError.
                                    // With several conversations, the batch ends with onSuccess
                                    // and the summary toast.
                                    callback.onError(0, desc);
                                    ToastUtils.show(desc);
                                } else {
                                    callback.onSuccess();
                                    ToastUtils.show(tipText);
                                }
                            }
                        }
                    });
                }



            }
        }
        else{
            // No conversations: nothing is sent and the error carries code 0.
            callback.onError(0,"没有接收对象");
        }

    }

    /**
     * Sends every image path to every selected conversation, images.size() × selectList.size()
     * sends in all; for example, 3 images to 2 chats end on the 6th reply. When one conversation
     * was selected and the last reply is a success, its chat opens 1000 ms later on the UI thread
     * instead of a toast.
     */
    public static void batchImageMsgSend(List<String> images, List<V2TIMConversation> selectList, String tipText, GPCallback callback){

        // Both counters restart at 0 for this batch.
        successCount = 0;
        failureCount = 0;


        if (null != selectList && selectList.size()>0) {
            // Receivers are checked first, so an empty selection reports its own error even when
            // images are also missing.
            if (null != images && images.size()>0  && null != selectList && selectList.size()>0) {
                for (String image : images
                ) {
                    for (V2TIMConversation mData : selectList
                    ) {
                        // Same user-or-group choice as the other batch senders.
                        String id_value = TextUtils.isEmpty(mData.getUserID()) ? mData.getGroupID() : mData.getUserID();
                        if (!TextUtils.isEmpty(mData.getGroupID())) {
                            String id = id_value;
                            sendGroupImageChat(id, image, false, new GPCallbackData() {
                                @Override
                                public void onError(int code, String desc) {
                                    // A failed group image send; a single failed send shows the
                                    // SDK text but ends with onSuccess.
                                    failureCount = failureCount + 1;
                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * images.size())) {
                                        if (selectList.size() == 1 && images.size() == 1) {
                                            ToastUtils.show(desc);
                                        } else ToastUtils.show(tipText);
                                        callback.onSuccess();
                                    }
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    // Counts a group image success; group info in data lets the
                                    // chat open when one conversation was selected.
                                    successCount = successCount + 1;

                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * images.size())) {
                                        if (selectList.size() == 1) {
                                            if (null != data && data instanceof V2TIMGroupInfo) {
                                                V2TIMGroupInfo fullInfo = (V2TIMGroupInfo) data;
                                                AppUtil.runOnUiThreadDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ContactStartChatUtils.startChatActivity(id, 2, fullInfo.getGroupName(), fullInfo.getGroupType());
                                                    }
                                                }, 1000);
                                            } else {

                                                ToastUtils.show(tipText);
                                            }
                                        } else {
                                            ToastUtils.show(tipText);
                                        }
                                        callback.onSuccess();
                                    }
                                }
                            });

                        } else {
                            String id = id_value;
                            sendC2CImageChat(id, image, false, new GPCallbackData() {
                                @Override
                                public void onSuccess(Object data) {
                                    // Counts a one-to-one image success; a profile in data lets
                                    // the chat open when one conversation was selected.
                                    successCount = successCount + 1;

                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * images.size())) {
                                        if (selectList.size() == 1) {
                                            if (data instanceof V2TIMUserFullInfo) {
                                                V2TIMUserFullInfo fullInfo = (V2TIMUserFullInfo) data;
                                                AppUtil.runOnUiThreadDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ContactStartChatUtils.startChatActivity(fullInfo.getUserID(), 1, fullInfo.getNickName(), "");
                                                    }
                                                }, 1000);
                                            } else {

                                                ToastUtils.show(tipText);
                                            }
                                        } else ToastUtils.show(tipText);
                                        callback.onSuccess();
                                    }

                                }

                                @Override
                                public void onError(int code, String desc) {
                                    // Failure split: one image to one user gives onError, anything
                                    // larger gives onSuccess with tipText.
                                    failureCount = failureCount + 1;
                                    //发送结束
                                    if ((successCount + failureCount) >= (selectList.size() * images.size())) {
                                        if (selectList.size() == 1 && images.size() == 1) {
                                            callback.onError(0, desc);
                                            ToastUtils.show(desc);
                                        } else {
                                            callback.onSuccess();
                                            ToastUtils.show(tipText);
                                        }
                                    }
                                }
                            });
                        }


                    }
                }
            }
            else{
                // Receivers exist but there are no images to send.
                callback.onError(0,"没有要分享的数据");
            }
        }
        else{
            // No receivers at all; checked before the images.
            callback.onError(0,"没有接收对象");
        }

    }

    /**
     * Overwrites the own IM nick name (must=true). The bean's face URL stays empty, so setUserData
     * leaves the avatar as it is. setUserData fetches id's profile but saves it with setSelfInfo,
     * so id must be the logged-in user's own IM ID.
     */
    public static void setUserNickName(String id, String nick_name){
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setNickName(nick_name);
        setUserData(id, userInfoBean, true);
    }

    /**
     * Overwrites the own IM avatar (must=true). The nick name stays empty in the bean and is left
     * untouched. id must be the logged-in user's own IM ID for the same reason as setUserNickName.
     */
    public static void setUserFaceUrl(String id, String face_url){
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setFaceUrl(face_url);
        setUserData(id, userInfoBean, true);
    }

    /**
     * Fetches id's current profile, merges fields from userInfoRef into it and saves it with
     * setSelfInfo. With must=true, any non-empty ref field overwrites the stored one. With
     * must=false, a ref field is used only where the stored one is empty: stored "" and ref "Amy"
     * gives "Amy", while a stored "Bo" stays. A null bean or id, or an SDK that is not logged in,
     * makes it return at once.
     */
    public static void setUserData(String id, UserInfoBean userInfoRef, boolean must){
        if (null == userInfoRef || null == id || V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) return;
        List<String> idList = new ArrayList<>();
        idList.add(id);
        V2TIMManager.getInstance().getUsersInfo(idList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>(){

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // An empty lookup result ends the call silently.
                if (null == v2TIMUserFullInfos || (null != v2TIMUserFullInfos && v2TIMUserFullInfos.size()<=0) ) return;

                //成功
                V2TIMUserFullInfo userInfo = v2TIMUserFullInfos.get(0);
                // The merge runs on the fetched profile object.
                if (null != userInfo) {
                    // must picks overwrite mode. In both modes an empty ref field never clears a
                    // stored value.
                    if (must) {
                        if (!TextUtils.isEmpty(userInfoRef.getNickName()))
                            userInfo.setNickname(userInfoRef.getNickName());
                        if (!TextUtils.isEmpty(userInfoRef.getFaceUrl()))
                            userInfo.setFaceUrl(userInfoRef.getFaceUrl());
                    } else {
                        // Fill-only mode: both the ref value and an empty stored value are needed
                        // before a field changes.
                        if (!TextUtils.isEmpty(userInfoRef.getNickName()) && TextUtils.isEmpty(userInfo.getNickName()))
                            userInfo.setNickname(userInfoRef.getNickName());
                        if (!TextUtils.isEmpty(userInfoRef.getFaceUrl()) && TextUtils.isEmpty(userInfo.getFaceUrl()))
                            userInfo.setFaceUrl(userInfoRef.getFaceUrl());
                    }
                    // setSelfInfo runs even when no field was changed; its result is only logged.
                    V2TIMManager.getInstance().setSelfInfo(userInfo, new V2TIMCallback() {
                        @Override
                        public void onError(int i, String s) {
                            Log.v("norvozo log im", " set info error！！！" + "code=" + i + "  desc=" + s);

                        }

                        @Override
                        public void onSuccess() {
                            Log.v("norvozo log im", " set info success！！！！！！");
                        }
                    });



                }



            }

            @Override
            public void onError(int index, String err) {


                //失败
                ToastUtils.show("设置IM用户信息出错，" + index + " desc：" + err);
            }
        });
    }

    /**
     * Builds a group_create tips payload with the version, the business ID, the operator name (the
     * nick name, or the login ID when the nick is empty) and the create-group string resource. It
     * serializes the payload with a default Gson and sends it as a group tips message to the group
     * ID written in the call. Success shows a fixed toast; errors are ignored.
     */
    public static void test(){
        Gson mGson = new Gson();
        MessageCustom customMessage = new MessageCustom();
        // The version constant comes from the contact module, not the chat module used by the
        // *ToImJsonString methods.
        customMessage.version = TUIContactConstants.version;
        customMessage.businessID = "group_create";
        customMessage.opUser = TextUtils.isEmpty(TUILogin.getNickName()) ? TUILogin.getLoginUser() : TUILogin.getNickName();
        customMessage.content = ServiceInitializer.getAppContext().getString(R.string.create_group);


        // A default Gson is used here, unlike the *ToImJsonString methods, which turn HTML
        // escaping off.
        String data = mGson.toJson(customMessage);
        ContactPresenter process = new ContactPresenter();
        process.sendGroupTipsMessage("511423540264", data, new IUIKitCallback<String>() {
            @Override
            public void onSuccess(String resultCode) {
                ToastUtils.show("ok");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Creates a public group under the caller-chosen group_id, for example one from
     * generateGroupId. The chat name and group name are both wx_id, the join type is 2 and topics
     * are off. On success the same local GroupInfo is returned, with its ID set again; the object
     * the provider returns is not used.
     */
    public static void createGroup(String wx_id, String group_id, GPCallbackData callback){
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setChatName(wx_id);
        groupInfo.setGroupName(wx_id);
        // The group type string is passed exactly as "Public".
        groupInfo.setGroupType("Public");
        groupInfo.setJoinType(2);
        groupInfo.setCommunitySupportTopic(false);
        groupInfo.setId(group_id);
        ContactProvider provider = new ContactProvider();
        provider.createGroupChat(groupInfo, new IUIKitCallback<GroupInfo>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.onError(errCode, errMsg);
            }

            @Override
            public void onSuccess(GroupInfo data) {
                // The ID is set again before the local object goes to the caller.
                groupInfo.setId(group_id);
                callback.onSuccess(groupInfo);
            }
        });
    }

    /**
     * Returns a random string of 9 to 12 decimal digits. nextInt(4) adds 0 to 3 to 9, so a draw of
     * 2 gives 11 digits. Each digit is drawn on its own, so a leading 0 is possible. Uniqueness is
     * not checked here.
     */
    public static String generateGroupId() {



        // A new Random is created on each call.
        Random random = new Random();
        // 生成一个在 9 到 12 之间的随机数
        int length = 9 + random.nextInt(4);

        // 生成一个长度为 length 的随机数字符串
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int digit = random.nextInt(10); // 生成一个 0 到 9 之间的随机数
            sb.append(digit); // 将这个随机数添加到字符串末尾
        }
        // The digits are returned as text, so leading zeros survive.
        return sb.toString();
    }

    /**
     * Callback version of the one-to-one text sender. Empty text reports success at once and
     * optionally opens the chat without sending. Non-empty text is sent through ChatProvider, and
     * success is reported before the chat opens. sendJobInfo and sendSxhMsg use it to reopen a
     * chat without sending anything.
     */
    public static void sendC2CChat(String id, String text, boolean open_chat, GPCallback calback){
        if (TextUtils.isEmpty(id)) {
            calback.onError(0,"ta暂未开通聊天");
            return;
        }

        List<String> id_list = new ArrayList<>();

        id_list.add(id);
        V2TIMManager.getInstance().getUsersInfo(id_list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>(){

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                //成功
                V2TIMUserFullInfo fullInfo = v2TIMUserFullInfos.get(0);
                //消息发送

                if (TextUtils.isEmpty(text)) {
                    // No message is sent on this path; success only means the user was found.
                    calback.onSuccess();
                    //直接聊天
                    if (open_chat) {
                        ContactStartChatUtils.startChatActivity(fullInfo.getUserID(), 1, fullInfo.getNickName(), "");
                    }
                }
                else {
                    // Text is built and routed like the toast-only overload, but results go to the
                    // callback.
                    TextMessageBean message=ChatMessageBuilder.buildTextMessage(text);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(fullInfo.getUserID());
                    chatInfo.setChatName(fullInfo.getNickName());
                    chatInfo.setFaceUrl(fullInfo.getFaceUrl());
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    new ChatProvider().sendMessage(message, chatInfo, new IUIKitCallback<TUIMessageBean>() {
                        @Override
                        public void onError(int errCode, String errorMsg, TUIMessageBean error) {
                            super.onError(errCode, errorMsg, error);
                            calback.onError(errCode, errorMsg);

                        }

                        @Override
                        public void onSuccess(TUIMessageBean data) {
                            super.onSuccess(data);
                            // Success is reported before the optional chat launch.
                            calback.onSuccess();
                            if (open_chat) {
                                ContactStartChatUtils.startChatActivity(fullInfo.getUserID(), 1, fullInfo.getNickName(), "");
                            }
                        }

                        @Override
                        public void onError(String module, int errCode, String errorMsg) {
                            super.onError(module, errCode, errorMsg);
                            calback.onError(errCode, errorMsg);
                        }
                    });
                }



            }

            @Override
            public void onError(int index, String err) {


                //失败
                Log.v("norvozo log im", "code:" + index + "   desc:" + err);
                // A lookup failure keeps the SDK code and uses a fixed text.
                calback.onError(index,"ta暂未开通聊天");

            }
        });
    }

    /**
     * Sends custom_data as a one-to-one custom message with no extra text and opens the chat 1000
     * ms after success. The try only covers exceptions thrown while the send is being started;
     * errors in later callbacks arrive through onError.
     */
    public static void sendApplyMsg(String id, String custom_data, GPCallback calback){
        try {
            sendC2CCustomMessage(id, custom_data, "", true, new GPCallbackData() {
                @Override
                public void onError(int code, String desc) {
                    calback.onError(code, desc);
                }

                @Override
                public void onSuccess(Object data) {
                    // Success is reported without passing on the peer profile that
                    // sendC2CCustomMessage supplies.
                    calback.onSuccess();
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
            calback.onError(0, e.getMessage());
        }
    }

    /**
     * Sends a resume card followed by a greeting card. They go to a group when type is "togroup"
     * in any letter case, and to a user otherwise. The greeting is the RESUME_SHARE text stored at
     * login, or a fixed sentence when none with content was stored. The greeting is sent only
     * after the card succeeds. In the group path only the greeting opens the chat; in the
     * one-to-one path both sends open it, each 1000 ms after its own success.
     */
    public static void sendResumeMsg(String id,String type, String custom_data, GPCallback calback){
        try {
            // toLowerCase makes "ToGroup" and "TOGROUP" match. A null type throws and is reported
            // by the catch with code 0.
            String keyType = type.toLowerCase();
            // Greetings are the list stored by imInit after login; before that, the fixed fallback
            // text is used.
            GreetingsData greetingsData = TUILogin.getGreetingsData(TUILogin.GreetingsType.RESUME_SHARE);
            String message = "你好，这里是我的简历，欢迎随时沟通";
            if (null != greetingsData && !TextUtils.isEmpty(greetingsData.getContent())) {
                message = greetingsData.getContent();
            }

            // Any value other than "togroup" takes the one-to-one path.
            if (keyType.equals("togroup")) {
                // Anonymous classes need effectively final locals, so message is copied before the
                // callback uses it.
                String finalMessage = message;
                sendGroupCustomMessage(id, custom_data, "", false, new GPCallbackData() {
                    @Override
                    public void onError(int code, String desc) {
                        calback.onError(code, desc);
                    }

                    // The greeting is sent from inside the first send's success, which fixes the
                    // order: card first, then greeting.
                    @Override
                    public void onSuccess(Object data) {
                        //欢迎语
                        sendGroupCustomMessage(id, IMTools.greetingToImJsonString(finalMessage), "", true, new GPCallbackData() {
                            @Override
                            public void onError(int code, String desc) {
                                calback.onError(code, desc);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                // The caller hears success only after both sends have succeeded.
                                calback.onSuccess();
                            }
                        });

                    }

                });
            }else {
                String finalMessage1 = message;
                // The one-to-one card is sent with open_chat true.
                sendC2CCustomMessage(id, custom_data, "", true, new GPCallbackData() {
                    @Override
                    public void onError(int code, String desc) {
                        calback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The greeting also opens the chat when it succeeds.
                        IMTools.sendC2CCustomMessage(id, IMTools.greetingToImJsonString(finalMessage1), "", true, new GPCallbackData() {
                            @Override
                            public void onError(int code, String desc) {
                                calback.onError(code, desc);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                calback.onSuccess();
                            }
                        });

                    }
                });
            }
            
        }catch (Exception e) {
            e.printStackTrace();
            // Synchronous failures such as a null type are reported with code 0 and the exception
            // message.
            calback.onError(0, e.getMessage());
        }
    }

    /**
     * Flattens a JobDetail into a CustomJobMessage and returns it as JSON with HTML escaping off.
     * It returns null for a null job or when any getter throws.
     */
    public static String jobInfoToImJsonString(JobDetail jobDetail){
        if (null == jobDetail) return null;
        try {
            List<String> job_attribs = new ArrayList<>();
            // Attributes are collected in a fixed order (nature, education, experience, amount),
            // skipping empty ones; only education and amount set gives a two-item list.
            if (!TextUtils.isEmpty(jobDetail.getNature_cn())) job_attribs.add(jobDetail.getNature_cn());
            if (!TextUtils.isEmpty(jobDetail.getEducation_cn())) job_attribs.add(jobDetail.getEducation_cn());
            if (!TextUtils.isEmpty(jobDetail.getExperience_cn())) job_attribs.add(jobDetail.getExperience_cn());
            if (!TextUtils.isEmpty(jobDetail.getAmount_cn())) job_attribs.add(jobDetail.getAmount_cn());

            List<String> job_tags = new ArrayList<>();
            if (null != jobDetail.getMerge_job_tags_cn() && jobDetail.getMerge_job_tags_cn().size()>0) {
                for (Label labelItem : jobDetail.getMerge_job_tags_cn()
                ) {
                    // Tags keep only each label's text, in the order the job lists them.
                    job_tags.add(labelItem.getText());
                }
            }

            String company_address = "";


            // Only the first company district's address is used; without company info or districts
            // it stays empty.
            if (null != jobDetail.getCompany_info() && null != jobDetail.getCompany_info().getDistrict_list() && jobDetail.getCompany_info().getDistrict_list().size()>0) {
                company_address = jobDetail.getCompany_info().getDistrict_list().get(0).getAddress();
            }

            String job_address = "";
            if (null != jobDetail.getDistrict_list() && jobDetail.getDistrict_list().size()>0) {
                // Area names are joined with "|", with no trailing separator: areas A, B, C give
                // "A|B|C", and one area gives just "A".
                for (int i = 0; i<jobDetail.getDistrict_list().size(); i++) {
                    job_address = job_address+ jobDetail.getDistrict_list().get(i).getArea_cn();
                    if ((i+1)<jobDetail.getDistrict_list().size()) {
                        job_address = job_address+"|";
                    }
                }

            }

            CustomJobMessage customJobMessage = new CustomJobMessage();
            // job_id falls back to id when job_id is empty.
            customJobMessage.job_id = TextUtils.isEmpty(jobDetail.getJob_id())?jobDetail.getId():jobDetail.getJob_id();

            customJobMessage.job_title = jobDetail.getJob_name();
            customJobMessage.job_salary = jobDetail.getWage_cn();
            customJobMessage.job_attribs = job_attribs;
            customJobMessage.job_tags = job_tags;
            customJobMessage.job_address = job_address;
            customJobMessage.company_id = jobDetail.getCompany_id();
            // Missing company info gives empty strings for logo and nature rather than nulls.
            customJobMessage.company_logo = (null!=jobDetail.getCompany_info() && null != jobDetail.getCompany_info().getShow_logo()) ? jobDetail.getCompany_info().getShow_logo(): "";
            customJobMessage.company_name = jobDetail.getCompany_name();
            customJobMessage.company_nature = (null!=jobDetail.getCompany_info() && null != jobDetail.getCompany_info().getNature_cn()) ? jobDetail.getCompany_info().getNature_cn(): "";
            customJobMessage.company_address = company_address;
            // The version field uses the chat module's constant.
            customJobMessage.version = TUIChatConstants.version;
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(customJobMessage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a topic card from the topic ID and title plus a fixed inviting line. A null topicData
     * throws inside the try and gives null.
     */
    public static String communityTopicToImJsonString(DynamicTopicShareModel topicData){
        try {
            CustomCommunityTopic customTopicMessage = new CustomCommunityTopic();
            customTopicMessage.topicId = topicData.getTopicId();
            customTopicMessage.topicName = topicData.getTopicTitle();
            customTopicMessage.content = "发现了一个话题，快来看看吧~";
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(customTopicMessage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a post card. The title falls back to the post content when the title is empty, and
     * the content line is the author's nick name followed by a fixed suffix.
     */
    public static String communityToImJsonString(DynamicShareModel dynamicData){
        try {
            CustomCommunityMessage customCommunityMessage = new CustomCommunityMessage();
            customCommunityMessage.title = TextUtils.isEmpty(dynamicData.getTitle())?dynamicData.getContent():dynamicData.getTitle();
            customCommunityMessage.content = dynamicData.getAuthorNickName()+"在国聘发布了动态，快去看看~";
            customCommunityMessage.type = dynamicData.getType();
            customCommunityMessage.smallUrl = dynamicData.getSmallUrl();
            customCommunityMessage.trendsId = dynamicData.getTrendsId();
            customCommunityMessage.shareUrl = dynamicData.getShareUrl();
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(customCommunityMessage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a live card. The title is the organizer nickname followed by fixed words, and the
     * content is the session name.
     */
    public static String liveToImJsonString(LiveShareModel liveData){
        try {
            CustomLiveMessage customLiveMessage = new CustomLiveMessage();
            customLiveMessage.title = liveData.getOrgNickname()+"正在国聘直播";
            customLiveMessage.content = liveData.getSessionName();
            customLiveMessage.shareUrl = liveData.getShareUrl();
            customLiveMessage.avatar = liveData.getAvatar();
            customLiveMessage.liveSessionNo = liveData.getLiveSessionNo();
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(customLiveMessage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a live preview card. The title joins the organizer nickname, fixed words and the
     * start time exactly as given; no date formatting happens here.
     */
    public static String livePreviewToImJsonString(LivePreviewShareModel liveData){
        try {
            CustomLivePreviewMessage customLiveMessage = new CustomLivePreviewMessage();
            customLiveMessage.title = liveData.getOrgNickname()+"即将在"+liveData.getStartTime()+"开始直播";
            customLiveMessage.content = liveData.getSessionName();
            customLiveMessage.shareUrl = liveData.getShareUrl();
            customLiveMessage.avatar = liveData.getAvatar();
            customLiveMessage.liveSessionNo = liveData.getLiveSessionNo();
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(customLiveMessage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the company fields into a CustomCompanyMessage, using the show name and show logo
     * rather than raw ones. It returns null for a null input.
     */
    public static String companyInfoToImJsonString(CompanyInfo companyInfoData){
        if (null == companyInfoData) return null;
        try {
            CustomCompanyMessage customJobMessage = new CustomCompanyMessage();
            customJobMessage.company_id = companyInfoData.getId();
            customJobMessage.company_address = companyInfoData.getAddress();
            customJobMessage.company_logo = companyInfoData.getShow_logo();
            customJobMessage.company_name = companyInfoData.getShow_name();
            customJobMessage.company_nature = companyInfoData.getNature_cn();
            customJobMessage.company_attribs = companyInfoData.getShare_card_tags();
            customJobMessage.company_url = companyInfoData.getCompany_url();
            customJobMessage.version = TUIChatConstants.version;
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(customJobMessage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Copies resume share fields one to one into a CustomResumeMessage.
     */
    public static String resumeToImJsonString(ResumeShareInfo info){

        try {
            CustomResumeMessage customJobMessage = new CustomResumeMessage();
            // A null share_id becomes 0, so the JSON always has a number there.
            customJobMessage.share_id = null==info.getShare_id()?0:info.getShare_id();
            customJobMessage.resume_id = info.getResume_id();
            customJobMessage.user_id = info.getUser_id();
            customJobMessage.expire_time = info.getExpire_time();
            customJobMessage.is_expired = info.is_expired();
            customJobMessage.education_merge_text = info.getEducation_merge_text();
            customJobMessage.work_exp_merge_text = info.getWork_exp_merge_text();
            customJobMessage.user_merge_text = info.getUser_merge_text();
            customJobMessage.share_resume_preview_url = info.getShare_resume_preview_url();
            customJobMessage.title = info.getTitle();
            customJobMessage.full_name = info.getFull_name();
            customJobMessage.job_id = info.getJob_id();
            customJobMessage.job_name = info.getJob_name();
            customJobMessage.company_id = info.getCompany_id();
            customJobMessage.company_name = info.getCompany_name();
            customJobMessage.apply_id = info.getApply_id();
            customJobMessage.apply_time = info.getApply_time();
            customJobMessage.resume_preview_url_to_b = info.getResume_preview_url_to_b();
            customJobMessage.resume_preview_url_to_c = info.getResume_preview_url_to_c();
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(customJobMessage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Copies invite fields into a CustomApplyMessage; the sender and receiver display texts are
     * kept apart.
     */
    public static String applyToImJsonString(InviteShareData info, String id){
        try {
            CustomApplyMessage customJobMessage = new CustomApplyMessage();
            customJobMessage.invite_id = info.getInvite_id();
            customJobMessage.job_id = info.getJob_id();
            customJobMessage.job_name = info.getJob_name();
            customJobMessage.invite_show_msg = info.getInvite_show_msg();
            customJobMessage.receive_show_msg = info.getReceive_show_msg();
            customJobMessage.invite_user_id = info.getInvite_user_id();
            customJobMessage.receive_user_id = info.getReceive_user_id();
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(customJobMessage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a profile card. A bole level above 0 picks one page-type word, and a null or 0 level
     * picks the other.
     */
    public static String homePgaeToImJsonString(HomePageShareModel info){
        try {
            String type_name = (null != info.getBole_level() && info.getBole_level() > 0)?"伯主主页":"个人主页";
            CustomMainPageMessage customJobMessage = new CustomMainPageMessage();
            customJobMessage.imID = info.getImid();
            customJobMessage.nickName = info.getNickName();
            customJobMessage.avatars = info.getShow_avatars();
            // String.format puts the nick name and the chosen word into the title pattern, and the
            // subtitle appends the same word to a fixed prefix.
            customJobMessage.title = String.format("%s的%s", info.getNickName(),type_name);
            customJobMessage.subtitle = "点击查看TA的"+type_name;
            customJobMessage.shareUrl = info.getShareUrl();
            customJobMessage.userType = info.getUserType();
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(customJobMessage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a link card. An empty URL returns null before anything is built.
     */
    public static String urlToImJsonString(String url, String title){

        if (TextUtils.isEmpty(url))  return null;

        try {
            CustomUrlMessage customUrlMessage = new CustomUrlMessage();
            customUrlMessage.url = url;
            // An empty title falls back to the URL itself.
            customUrlMessage.title = TextUtils.isEmpty(title)?url:title;
            customUrlMessage.version = TUIChatConstants.version;
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(customUrlMessage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Wraps plain text as a greeting card; sendResumeMsg and sendJobInfo send it after their main
     * card.
     */
    public static String greetingToImJsonString(String text){

        try {
            CustomGreetingMessage greeting = new CustomGreetingMessage();

            // The same text goes into both the company and the personal field.
            greeting.company_show_msg = text;
            greeting.personal_show_msg = text;
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(greeting);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds the same card type that sendSxhMsg serializes, from separate ID, title, cover image
     * and URL values.
     */
    public static String sxhToImJsonString(String id, String title, String img, String url){
        try {
            CustomSxhMessage sxh = new CustomSxhMessage();

            sxh.id = id;
            sxh.title = title;
            sxh.show_cover_img = img;
            sxh.url = url;

            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            return mGson.toJson(sxh);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Serializes the job and sends it to the job's contact user. A missing contact user, or an
     * empty contact IM ID, fails with code 0.
     */
    public static void sendJobInfo(JobDetail jobDetail, String greetingText, boolean open_chat, boolean jump, GPCallback calback){
        String jobInfo = jobInfoToImJsonString(jobDetail);
        if (null != jobDetail.getContact_user() && !TextUtils.isEmpty(jobDetail.getContact_user().getIm_id())) {
            // A null JSON from serialization is caught by the overload's empty check.
            sendJobInfo(jobDetail.getContact_user().getIm_id(), jobInfo, greetingText, open_chat, jump, calback);
        }
        else {
            calback.onError(0,"ta暂未开通聊天");
        }
    }

    /**
     * Sends a job card and then a greeting card to one user. With jump=true both are always sent.
     * With jump=false a stored flag keyed by the MD5 of jobInfo plus id is checked first: if it is
     * set, the chat only opens; otherwise both cards are sent. The flag is set only after the
     * greeting succeeds, so a failure at either step leaves the job sendable again. Any change to
     * the JSON, such as a new salary text, gives a new key.
     */
    public static void sendJobInfo(String id, String jobInfo, String greetingText, boolean open_chat, boolean jump, GPCallback calback){
        try {
            if (!TextUtils.isEmpty(jobInfo)) {

                // The greeting comes from the JOB_SHARE entry stored at login.
                GreetingsData greetingsData = TUILogin.getGreetingsData(TUILogin.GreetingsType.JOB_SHARE);
                // Fallback text for when no JOB_SHARE greeting with content was stored.
                String message = "您好，我对贵公司发布的这个职位很感兴趣，可以详细聊聊吗？";
                if (null != greetingsData && !TextUtils.isEmpty(greetingsData.getContent())) {
                    message = greetingsData.getContent();
                }


                if (jump) {
                    String finalMessage = message;
                    // greetingText travels as the card's extra text, separate from the greeting
                    // card that follows. Any chat launch comes from this first send; the greeting
                    // is sent with open_chat false.
                    sendC2CCustomMessage(id, jobInfo, greetingText, open_chat, new GPCallbackData() {
                        @Override
                        public void onError(int code, String desc) {
                            calback.onError(code, desc);
                        }

                        // The greeting goes out only after the job card succeeds.
                        @Override
                        public void onSuccess(Object data) {
                            //欢迎语
                            sendC2CCustomMessage(id, IMTools.greetingToImJsonString(finalMessage), "", false, new GPCallbackData() {
                                @Override
                                public void onError(int code, String desc) {
                                    calback.onError(code, desc);

                                }

                                @Override
                                public void onSuccess(Object data) {
                                    // With jump=true no flag is stored, so later calls send again.
                                    calback.onSuccess();
                                }
                            });

                        }

                    });
                }
                else {
                    // 同一职位发给同一用户后只打开聊天，不再重复发送
                    String key = MD5Util.ecodeByMD5(jobInfo + id);
                    // The flag is read with default false, so a key never stored means not yet
                    // sent.
                    if (PreferenceStore.ofBoolean(key,false).get()) {

                        // Already sent: nothing goes out. The chat opens when open_chat is set,
                        // and success is reported either way.
                        sendC2CChat(id, "", open_chat, new GPCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                calback.onError(code, desc);
                            }

                            @Override
                            public void onSuccess() {
                                calback.onSuccess();
                            }
                        });

                    }
                    else {
                        String finalMessage1 = message;
                        // First share of this job to this user: card, then greeting.
                        sendC2CCustomMessage(id, jobInfo, greetingText, open_chat, new GPCallbackData() {
                            @Override
                            public void onError(int code, String desc) {
                                calback.onError(code, desc);
                            }

                            // The greeting is chained on the card's success, as in the jump
                            // branch.
                            @Override
                            public void onSuccess(Object data) {
                                //欢迎语
                                IMTools.sendC2CCustomMessage(id, IMTools.greetingToImJsonString(finalMessage1), "", false, new GPCallbackData() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        calback.onError(code, desc);
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        // Marked as sent only after both messages succeeded.
                                        PreferenceStore.ofBoolean(key,false).set(true);
                                        calback.onSuccess();
                                    }
                                });

                            }

                        });
                    }
                }

            } else {
                // Empty or null JSON, including the null that jobInfoToImJsonString returns on
                // failure, ends here with code 0.
                calback.onError(0,"职位数据不正确");
            }
        }catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown while starting the sends are reported with the same job-data error
            // text.
            calback.onError(0,"职位数据不正确");
        }

    }

    //发送消息
    public static void sendC2CChat(String id, String text, boolean open_chat){
        // Delegates with an empty title, so the chat screen uses the peer's nick name.
        sendC2CChat(id, text, open_chat, "");
    }

    public static void sendSxhMsg(String id, CustomSxhMessage sxh){

        // Defaults open_chat to false, which takes the send-once path below.
        sendSxhMsg(id, sxh, false);
    }

    /**
     * Serializes sxh and sends it as a custom message with a fixed extra text. The send always
     * opens the chat after success. open_chat=true always sends. open_chat=false sends only the
     * first time for a given MD5 of the JSON plus id; later calls just open the chat. Errors show
     * as toasts, and there is no caller callback.
     */
    public static void sendSxhMsg(String id, CustomSxhMessage sxh, boolean open_chat){
        try {
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            String custom_data = mGson.toJson(sxh);
            if (open_chat) {
                // This path sends on every call and sets no flag.
                sendC2CCustomMessage(id, custom_data, "您好，看到您的双选会报名，可详细聊聊吗？", true, new GPCallbackData() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.show(desc);
                    }

                    @Override
                    public void onSuccess(Object data) {

                    }
                });
            }
            else {
                // 同一报名发给同一用户后只打开聊天，不再重复发送
                String key = MD5Util.ecodeByMD5(custom_data + id);
                // A stored flag for this JSON and ID means it was already sent, so only the chat
                // opens.
                if (PreferenceStore.ofBoolean(key,false).get()) {

                    // Opens the chat without sending; errors show as a toast.
                    sendC2CChat(id, "", true, new GPCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtils.show(desc);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });

                }
                else {
                    sendC2CCustomMessage(id, custom_data, "您好，看到您的双选会报名，可详细聊聊吗？", true, new GPCallbackData() {
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtils.show(desc);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // The flag is set only on success, so a failed send can be retried
                            // with the same data.
                            PreferenceStore.ofBoolean(key,false).set(true);
                        }
                    });
                }
            }

        }catch (Exception e) {
            // Serialization or start-up failures are only printed; the user sees no toast here.
            e.printStackTrace();
        }

    }
}
