/*
 * Renders a job-invite card in the chat list and handles its refuse and agree actions.
 * layoutVariableViews fills the message text and a provisional action state. loadApplyInfo then
 * settles the state: a non-zero status cached in SPUtils storage is drawn directly, and an
 * uncached one is fetched from the personal or company invite-list endpoint, drawn through
 * bindOperate and cached. Refusing goes through a confirmation dialog, a refuse request, a cache
 * write of 2 and a tip message sent into the chat. Agreeing, or tapping the card, opens the job
 * detail page. currentInviteId is rewritten on each bind, so asynchronous replies can tell whether
 * the holder still shows their invite.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuicore.log.ChatLogger;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomApplyMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSystemTipMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.net.NetApi;
import com.tencent.qcloud.tuikit.tuichat.net.entity.InviteInfo;
import com.tencent.qcloud.tuikit.tuichat.net.entity.InviteListResult;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tool.common.entity.ApplyTrackData;
import com.tool.common.entity.BaseModel;
import com.tool.common.entity.InviteParams;
import com.tool.common.net.RxJavaUtilsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CustomApplyMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomApplyMessageHolder";

    private TextView tvMsg;
    private TextView tvRefuse;
    private TextView tvAgree;
    private TextView tvTxt;

    View viewLine;
    private LinearLayout llRoot;
    private LinearLayout llOperate;
    /**
     * Invite id of the message most recently bound to this holder. The network and refuse
     * callbacks compare their own id with it before touching the views, because a recycled holder
     * may have been rebound to another message while the request was running.
     */
    private String currentInviteId;

    public CustomApplyMessageHolder(View itemView) {
        super(itemView);
        tvMsg = itemView.findViewById(R.id.tvMsg);
        tvRefuse = itemView.findViewById(R.id.tvRefuse);
        tvAgree = itemView.findViewById(R.id.tvAgree);
        tvTxt = itemView.findViewById(R.id.tvTxt);
        viewLine = itemView.findViewById(R.id.viewLine);
        llRoot = itemView.findViewById(R.id.llRoot);
        llOperate = itemView.findViewById(R.id.llOperate);
    }

    /**
     * Suffix of the storage name; the full name is the SDK app id followed by this, so cached
     * statuses are kept apart per app id. Each entry maps an invite id to 0 inviting, 1 accepted,
     * 2 refused or 3 expired.
     */
    public static final String SP_KEY = "_invite_apply_";

    /**
     * 绑定操作
     */
    private void bindOperate(View operateView, int invite_status, boolean is_expired) {
        TextView tvRefuse = itemView.findViewById(R.id.tvRefuse);
        TextView tvAgree = itemView.findViewById(R.id.tvAgree);
        TextView tvTxt = itemView.findViewById(R.id.tvTxt);
        View viewLine = itemView.findViewById(R.id.viewLine);

        tvRefuse.setVisibility(View.GONE);
        tvAgree.setVisibility(View.GONE);
        tvTxt.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        // Only PERSONAL users get live buttons; a null user type falls to the company branch here.
        if (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.PERSONAL)) {
            // 个人逻辑
            if (is_expired) {
                tvTxt.setVisibility(View.VISIBLE);
                tvTxt.setText("已过期");
            } else if (invite_status == 0) {
                // 邀请中
                tvRefuse.setVisibility(View.VISIBLE);
                tvAgree.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvRefuse.setEnabled(true);
                tvAgree.setEnabled(true);
                tvRefuse.setTextColor(Color.parseColor("#999999"));
                tvAgree.setTextColor(Color.parseColor("#e01616"));
            } else if (invite_status == 1) {
                // 接受
                tvTxt.setVisibility(View.VISIBLE);
                tvTxt.setText("已接受");
            } else if (invite_status == 2) {
                // 拒绝
                tvTxt.setVisibility(View.VISIBLE);
                tvTxt.setText("已拒绝");
            }
        } else {
            // 企业逻辑
            if (is_expired) {
                // Company users never get buttons, only a text; a pending invite reads 已发送.
                tvTxt.setVisibility(View.VISIBLE);
                tvTxt.setText("已过期");
            } else if (invite_status == 0) {
                tvTxt.setVisibility(View.VISIBLE);
                tvTxt.setText("已发送");
            } else if (invite_status == 1) {
                tvTxt.setVisibility(View.VISIBLE);
                tvTxt.setText("已接受");
            } else if (invite_status == 2) {
                tvTxt.setVisibility(View.VISIBLE);
                tvTxt.setText("已拒绝");
            }
        }
    }

    /**
     * Returns 0 both for a stored 0 and for an id never stored, so the two cannot be told apart
     * and both lead to a fetch in loadApplyInfo.
     */
    private int getStatus(String key) {
        return SPUtils.getInstance(TUILogin.getSdkAppId() + SP_KEY).getInt(key, 0);
    }

    /**
     * Records invite_id as current even when it is empty, so a late reply for the previously bound
     * invite no longer matches. An empty id then returns without touching the views, leaving the
     * provisional state.
     */
    private void loadApplyInfo(View itemView, String invite_id) {
        currentInviteId = invite_id;
        if (TextUtils.isEmpty(invite_id)) {
            return;
        }

        // The cache lookup, the request and the redraw all run inside a Runnable handed to
        // MessageBaseHolder.runOnMainThread.
        MessageBaseHolder.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Only status 0 triggers a request. A cached 1, 2 or 3 is final and is drawn from
                // storage, with 3 passed as expired, so settled invites cost no network call per
                // bind.
                int status = getStatus(invite_id);
                if (status == 0) {
                    List<String> list = new ArrayList<>();
                    list.add(invite_id);

                    // Personal users query the personal invite list; all other users, including a
                    // null user type, query the company list. Both branches handle the reply the
                    // same way.
                    if (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.PERSONAL)) {
                        // 个人逻辑
                        NetApi.Companion.reqPersonalInviteList(list)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturn(new Function<Throwable, Response<InviteListResult>>() {
                                    @Override
                                    public Response<InviteListResult> apply(Throwable throwable) throws Exception {
                                        // A request error is turned into a Response by eResponse
                                        // so the stream does not fail. doOnNext then sees a
                                        // non-successful response and does nothing, leaving the
                                        // provisional state.
                                        return RxJavaUtilsKt.eResponse(throwable);
                                    }
                                })
                                .doOnNext(new Consumer<Response<InviteListResult>>() {
                                    @Override
                                    public void accept(Response<InviteListResult> integerResponse) throws Exception {
                                        if (integerResponse.isSuccessful()) {
                                            try {
                                                // Only the first entry is used, since the request
                                                // asked for a single id. A null body or data throws
                                                // inside the try and is only printed.
                                                List<InviteInfo> list = integerResponse.body().getData().getList();
                                                if (list != null && list.size() > 0) {
                                                    InviteInfo inviteInfo = list.get(0);
                                                    // status : 0 邀请中，1接受，2拒绝，3已过期
                                                    // 状态有变化就改变UI
                                                    if (inviteInfo != null && inviteInfo.getStatus() != null) {
                                                        // Redraw only if this holder still shows the same
                                                        // invite; the cache below is written either way.
                                                        if (TextUtils.equals(invite_id, currentInviteId)) {
                                                            bindOperate(itemView, inviteInfo.getStatus(), inviteInfo.is_expired());
                                                        }

                                                        // Expired invites are cached as 3 whatever their
                                                        // server status, so the next bind draws them as
                                                        // expired without a request. For example, status 1
                                                        // with is_expired true is stored as 3. A
                                                        // still-pending invite is stored as 0 and is
                                                        // therefore fetched again on the next bind.
                                                        if (inviteInfo.is_expired()) {
                                                            // 过期记为 3
                                                            setStatus(inviteInfo.getId(), 3);
                                                        } else {
                                                            setStatus(inviteInfo.getId(), inviteInfo.getStatus());
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).subscribe();
                    } else {
                        // 企业逻辑
                        NetApi.Companion.reqCompanyInviteList(list)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturn(new Function<Throwable, Response<InviteListResult>>() {
                                    @Override
                                    public Response<InviteListResult> apply(Throwable throwable) throws Exception {
                                        return RxJavaUtilsKt.eResponse(throwable);
                                    }
                                })
                                .doOnNext(new Consumer<Response<InviteListResult>>() {
                                    @Override
                                    public void accept(Response<InviteListResult> integerResponse) throws Exception {
                                        // Same handling as the personal branch: redraw if still
                                        // current, then cache 3 for an expired invite or the
                                        // server status otherwise.
                                        if (integerResponse.isSuccessful()) {
                                            try {
                                                List<InviteInfo> list = integerResponse.body().getData().getList();
                                                if (list != null && list.size() > 0) {
                                                    InviteInfo inviteInfo = list.get(0);
                                                    // status : 0 邀请中，1接受，2拒绝，3已过期
                                                    // 状态有变化就改变UI
                                                    if (inviteInfo != null && inviteInfo.getStatus() != null) {
                                                        if (TextUtils.equals(invite_id, currentInviteId)) {
                                                            bindOperate(itemView, inviteInfo.getStatus(), inviteInfo.is_expired());
                                                        }

                                                        if (inviteInfo.is_expired()) {
                                                            // 过期记为 3
                                                            setStatus(inviteInfo.getId(), 3);
                                                        } else {
                                                            setStatus(inviteInfo.getId(), inviteInfo.getStatus());
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).subscribe();
                    }
                } else {
                    // 使用本地保存的状态
                    bindOperate(itemView, status, status == 3);
                }
            }
        });
    }

    /**
     * Writes under the same storage name getStatus reads. The fetch path keys by the server's
     * invite id, the refuse path by the message's invite_id.
     */
    private void setStatus(String key, int status) {
        SPUtils.getInstance(TUILogin.getSdkAppId() + SP_KEY).put(key, status);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_apply_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        CustomApplyMessage data = null;
        if (msg instanceof CustomApplyMessageBean) {
            CustomApplyMessageBean applyMessage = (CustomApplyMessageBean) msg;
            data = applyMessage.getData();
        }

        // Provisional state shown until loadApplyInfo settles it. Company users see
        // invite_show_msg with 已发送. Everyone else, including a null user type, sees
        // receive_show_msg with both buttons grey and disabled, so nothing can be tapped until a
        // pending status is confirmed.
        if (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.COMPANY)) {
            // 企业逻辑
            tvRefuse.setVisibility(View.GONE);
            tvAgree.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tvTxt.setVisibility(View.VISIBLE);
            tvMsg.setText(data.invite_show_msg);
            tvTxt.setText("已发送");
        } else {
            // 个人逻辑
            tvRefuse.setVisibility(View.VISIBLE);
            tvAgree.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvTxt.setVisibility(View.GONE);
            tvMsg.setText(data.receive_show_msg);

            tvRefuse.setTextColor(Color.parseColor("#cccccc"));
            tvRefuse.setEnabled(false);

            tvAgree.setTextColor(Color.parseColor("#cccccc"));
            tvAgree.setEnabled(false);
        }

        final CustomApplyMessage d = data;
        // Runs after the provisional state is set, so a cached or fetched status replaces it.
        loadApplyInfo(llOperate, data.invite_id);

        // In multi-select mode every tap, including taps on the two buttons, is forwarded as a
        // message click. It then toggles selection instead of refusing or opening the job.
        if (isMultiSelectMode) {
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageClick(v, position, msg);
                    }
                }
            });
            tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageClick(v, position, msg);
                    }
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageClick(v, position, msg);
                    }
                }
            });
        } else {
            tvRefuse.setOnClickListener(new clickRefuse(d));
            tvAgree.setOnClickListener(new clickAgree(d, tvAgree));

            // Tapping the card also goes through clickAgree. Whether it auto-applies depends on
            // the agree button's state at click time, not on where the tap landed.
            llRoot.setOnClickListener(new clickAgree(d, tvAgree));
            llRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageLongClick(v, position, msg);
                    }
                    // Returning true consumes the long press so it does not also fire the click.
                    return true;
                }
            });
        }
    }

    /**
     * Asks for confirmation before refusing. The request is sent only when the context is a
     * BaseLightActivity, whose loading indicator is shown and cancelled around the call; for any
     * other context, confirming does nothing.
     */
    class clickRefuse implements View.OnClickListener {
        CustomApplyMessage data;

        public clickRefuse(CustomApplyMessage data) {
            this.data = data;
        }

        @Override
        public void onClick(View itemView) {
            new TUIKitDialog(itemView.getContext()).builder()
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .setTitle("确定拒绝\"" + data.job_name + "\"岗位邀请？")
                    .setDialogWidth(0.75f)
                    .setPositiveButton(itemView.getContext().getString(com.tencent.qcloud.tuicore.R.string.sure),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (itemView.getContext() instanceof BaseLightActivity) {
                                        ((BaseLightActivity) itemView.getContext()).showLoading();

                                        // Error replies still reach doOnNext through eResponse.
                                        // The loading indicator is cancelled in onErrorReturn and
                                        // again in doOnNext.
                                        NetApi.Companion.reqPersonalInviteRefuse(data.invite_id)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .onErrorReturn(new Function<Throwable, Response<BaseModel>>() {
                                                    @Override
                                                    public Response<BaseModel> apply(Throwable throwable) throws Exception {
                                                        ((BaseLightActivity) itemView.getContext()).cancelLoading();
                                                        return RxJavaUtilsKt.eResponse(throwable);
                                                    }
                                                })
                                                .doOnNext(new Consumer<Response<BaseModel>>() {
                                                    @Override
                                                    public void accept(Response<BaseModel> integerResponse) throws Exception {
                                                        ((BaseLightActivity) itemView.getContext()).cancelLoading();

                                                        // On success the card is redrawn as refused if it is
                                                        // still current, and 2 is cached so later binds skip
                                                        // the fetch. A tip message is then sent. A failed
                                                        // response shows its message as a toast and leaves
                                                        // the card unchanged.
                                                        if (integerResponse.isSuccessful()) {
                                                            if (TextUtils.equals(data.invite_id, currentInviteId)) {
                                                                bindOperate(llOperate, 2, false);
                                                            }
                                                            setStatus(data.invite_id, 2);
                                                            // 发消息
                                                            sendRefuseTipMsg(data);
                                                        } else {
                                                            ToastUtil.toastShortMessage(integerResponse.message());
                                                        }
                                                    }
                                                }).subscribe();
                                    }
                                }
                            }).setNegativeButton(itemView.getContext().getString(com.tencent.qcloud.tuicore.R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();

            // Logged as soon as the dialog opens, whether or not the refusal is confirmed;
            // clickAgree logs 1 instead.
            ChatLogger.Companion.imInviteDeliverCardClickLog("2");
        }
    }

    /**
     * Builds a text tip with separate company and personal captions and serializes it with Gson,
     * HTML escaping off so characters such as < or & stay literal.
     * ChatMessageBuilder.buildCustomMessage wraps it, and presenter sends it to the current chat
     * id. Any exception is printed and the tip is dropped.
     */
    public void sendRefuseTipMsg(CustomApplyMessage data) {
        try {
            CustomSystemTipMessage message = new CustomSystemTipMessage();
            message.company_show_msg = "对方已拒绝邀请投递";
            message.personal_show_msg = "已拒绝投递邀请";
            message.operateType = "text";
            TUIMessageBean sendMessage = ChatMessageBuilder.buildCustomMessage(new GsonBuilder()
                    .disableHtmlEscaping().create().toJson(message), "", null);
            presenter.sendMessage(sendMessage, presenter.getChatInfo().getId(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens JobDetailActivity for the invite's job. The invite_id, auto_apply and im_id extras are
     * added only while the agree button is visible and enabled, which bindOperate allows only for
     * a personal user with a pending invite. A tap on a settled card therefore just shows the job.
     */
    class clickAgree implements View.OnClickListener {
        CustomApplyMessage data;
        TextView tvAgree;

        public clickAgree(CustomApplyMessage data, TextView tvAgree) {
            this.data = data;
            this.tvAgree = tvAgree;
        }

        @Override
        public void onClick(View itemView) {
            InviteParams params = new InviteParams();
            // The tracking payload carries event apply_invite together with the chat id and the
            // invite id.
            params.setIm_id(presenter.getChatInfo().getId());
            params.setId(data.invite_id);
            ApplyTrackData trackData = new ApplyTrackData();
            trackData.setEvent("apply_invite");
            trackData.setContent(params);
            Bundle bundle = new Bundle();
            bundle.putString("job_id", data.job_id);
            if (tvAgree.getVisibility() == View.VISIBLE && tvAgree.isEnabled()) {
                bundle.putSerializable("invite_id", data.invite_id);
                bundle.putSerializable("auto_apply", true);
                bundle.putSerializable("im_id", presenter.getChatInfo().getId());
            }
            bundle.putString("page_from", "invite_card");
            bundle.putSerializable("tracking", trackData);

            TUICore.startActivity("JobDetailActivity", bundle);

            // Logged whenever the agree button is visible, even while it is still disabled.
            if (tvAgree.getVisibility() == View.VISIBLE) {
                ChatLogger.Companion.imInviteDeliverCardClickLog("1");
            }
        }
    }
}
