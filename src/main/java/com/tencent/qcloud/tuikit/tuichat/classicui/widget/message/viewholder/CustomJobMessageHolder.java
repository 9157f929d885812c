/*
 * Renders a job card message and, where the chat allows, looks up whether the job has been applied
 * to. layoutVariableViews resets the status views and fills the title, salary, joined attributes,
 * address, company and logo. It then starts getJobApplyStatus, which fetches the status off the
 * main thread and writes an applied or not-applied label, plus a resume link, back into the same
 * holder. The bound message is stored as the tag of tvApplyStatus so that a late response for an
 * earlier binding is ignored. Taps open the job detail, or in multi-select mode go to the shared
 * onItemClickListener, and resumeClick opens the resume.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomJobMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomJobMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.net.NetApi;
import com.tencent.qcloud.tuikit.tuichat.net.entity.ChatJob;
import com.tencent.qcloud.tuikit.tuichat.net.entity.ChatJobResult;
import com.tool.common.entity.ApplyTrackData;
import com.tool.common.entity.ShareParams;
import com.tool.common.fresco.util.LoadPicUtils;
import com.tool.common.net.RxJavaUtilsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Response;

public class CustomJobMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomJobMessageHolder";

    private LinearLayout llRoot, llApply;
    private TextView tvJobTitle;
    private TextView tvJobSalary;
    private TextView tvApplyStatus;
    private TextView tvAttribs;
    private TextView tvJobAddress;
    private TextView tvCompanyName;
    private TextView tvCompanyNature;
    private TextView tvResume;
    private ShadeImageView ivCompanyLogo;

    /**
     * Views are looked up once. The status label and resume row start hidden and are shown only by
     * a status response that carries an applied flag.
     */
    public CustomJobMessageHolder(View itemView) {
        super(itemView);

        tvJobTitle = itemView.findViewById(R.id.tvJobTitle);
        tvResume = itemView.findViewById(R.id.tvResume);
        tvApplyStatus = itemView.findViewById(R.id.tvApplyStatus);
        tvJobSalary = itemView.findViewById(R.id.tvJobSalary);
        tvAttribs = itemView.findViewById(R.id.tvAttribs);
        tvJobAddress = itemView.findViewById(R.id.tvJobAddress);
        tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
        tvCompanyNature = itemView.findViewById(R.id.tvCompanyNature);
        ivCompanyLogo = itemView.findViewById(R.id.ivCompanyLogo);
        llRoot = itemView.findViewById(R.id.llRoot);
        llApply = itemView.findViewById(R.id.llApply);

        tvApplyStatus.setVisibility(View.GONE);
        llApply.setVisibility(View.GONE);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_job_message_layout;
    }


    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        CustomJobMessage data = null;
        // Marks which message this holder is bound to. getJobApplyStatus reads this tag when the
        // request starts and compares it when the answer arrives.
        tvApplyStatus.setTag(msg);
        // Hidden again on every bind because a reused holder may still show the status of the job
        // it displayed before.
        tvApplyStatus.setVisibility(View.GONE);
        llApply.setVisibility(View.GONE);

        if (msg instanceof CustomJobMessageBean) {
            CustomJobMessageBean todayMessageBean = (CustomJobMessageBean) msg;
            data = todayMessageBean.getData();
        }

        String attributes = "";

        if (data != null) {
            // Joins the attributes with " | " between items only. ["Full-time", "Bachelor", "3
            // years"] gives "Full-time | Bachelor | 3 years", a single item gives just that item,
            // and a null or empty list leaves the text empty and the view hidden.
            if (data.job_attribs != null && data.job_attribs.size() > 0) {
                for (int attributeLength = 0; attributeLength < data.job_attribs.size(); attributeLength++) {
                    attributes += data.job_attribs.get(attributeLength);

                    if (attributeLength + 1 < data.job_attribs.size()) {
                        attributes += " | ";
                    }
                }
            }
        }

        tvJobTitle.setText(data != null ? data.job_title : "");
        tvJobSalary.setText(data != null ? data.job_salary : "");
        tvAttribs.setText(attributes);
        tvAttribs.setVisibility(TextUtils.isEmpty(attributes) ? View.GONE : View.VISIBLE);

        // With no data the remaining views are cleared, any pending logo load is cancelled and
        // both listeners are removed. Returning here also skips the status query.
        if (data == null) {
            tvJobAddress.setVisibility(View.GONE);
            tvCompanyName.setText("");
            tvCompanyNature.setVisibility(View.GONE);
            Glide.with(itemView.getContext()).clear(ivCompanyLogo);
            ivCompanyLogo.setImageDrawable(null);
            llRoot.setOnClickListener(null);
            llRoot.setOnLongClickListener(null);
            return;
        }

        // Address and company nature are hidden when empty rather than shown as blank lines.
        tvJobAddress.setText(TextUtils.isEmpty(data.job_address) ? "" : data.job_address);
        tvJobAddress.setVisibility(TextUtils.isEmpty(data.job_address) ? View.GONE : View.VISIBLE);

        tvCompanyName.setText(TextUtils.isEmpty(data.company_name) ? "" : data.company_name);
        tvCompanyNature.setText(TextUtils.isEmpty(data.company_nature) ? "" : data.company_nature);
        tvCompanyNature.setVisibility(TextUtils.isEmpty(data.company_nature) ? View.GONE : View.VISIBLE);

        // The logo is smaller than on the company card: 20dp square with 4dp corners and a size-12
        // placeholder from company id and name. An empty logo URL is again replaced by "-1" so
        // Glide still receives a model.
        int imageSize = DisplayUtil.INSTANCE.dip2px(20);
        int imageRadius = DisplayUtil.INSTANCE.dip2px(4);
        Glide.with(itemView.getContext())
                .load(TextUtils.isEmpty(data.company_logo) ? "-1" : data.company_logo)
                .apply(new RequestOptions().fitCenter().transform(new RoundedCorners(imageRadius)))
                .override(imageSize, imageSize)
                .placeholder(LoadPicUtils.Companion.getDrawable(data.company_id, data.company_name, imageRadius, 12))
                .into(ivCompanyLogo);

        // Any exception in this block, for example a ClassCastException when the context is not a
        // TUIC2CChatActivity, is only printed. It skips the status query, while the listeners
        // below are still set.
        try {
            ChatInfo chatInfo = presenter.getChatInfo();
            ChatView chatView = ((TUIC2CChatActivity) itemView.getContext()).getChatView();

            // The query path is taken only when the chat view knows both the peer's user type and
            // GPID; in a type 1 chat that GPID is the im_id sent with the request.
            if (chatView.getChatUserType() != null && chatView.getChatUserGPID() != null) {
                if (chatInfo.getType() == 1) {
                    // Skip the status query only when both sides are company accounts
                    if (TUILogin.getMyUserType() == null || !TUILogin.getMyUserType().equals(TUILogin.UserType.COMPANY) || !chatView.getChatUserType().equals(TUILogin.UserType.COMPANY)) {
                        getJobApplyStatus(chatView.getChatUserGPID(), data.job_id, tvApplyStatus);
                    }
                } else if (chatInfo.getType() == 2) {
                    // In a type 2 chat this path is considered only for a personal user looking at
                    // a message they sent themselves.
                    if (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.PERSONAL) && msg.getSender().equals(TUILogin.getLoginUser())) {
                        getJobApplyStatus("", data.job_id, tvApplyStatus);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In multi-select mode a tap only reports the message to onItemClickListener.
        if (isMultiSelectMode) {
            llRoot.setOnClickListener(v -> {
                OnItemClickListener onItemClickListener = CustomJobMessageHolder.this.onItemClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageClick(v, position, msg);
                }
            });
        } else {
            // A tap builds an apply_job_share tracking record carrying the chat id as im_id. It
            // then opens JobDetailActivity for this job_id with page_from set to invite_card.
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (msg instanceof CustomJobMessageBean) {
                        ShareParams shareParams = new ShareParams();
                        shareParams.setIm_id(presenter.getChatInfo().getId());
                        ApplyTrackData applyTrackData = new ApplyTrackData();
                        applyTrackData.setEvent("apply_job_share");
                        applyTrackData.setContent(shareParams);
                        CustomJobMessage customJobMessage = ((CustomJobMessageBean) msg).getData();
                        Bundle bundle = new Bundle();
                        bundle.putString("job_id", customJobMessage.job_id);
                        bundle.putString("page_from", "invite_card");
                        bundle.putSerializable("tracking", applyTrackData);
                        TUICore.startActivity("JobDetailActivity", bundle);
                    }
                }
            });
            llRoot.setOnLongClickListener(v -> {
                OnItemClickListener onItemClickListener = CustomJobMessageHolder.this.onItemClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }

                return true;
            });
        }
    }

    /**
     * Does nothing unless both im_id and job_id are non-empty. The request is built inside
     * runOnMainThread, subscribed on the io scheduler and observed on the Android main thread, so
     * the views are touched on the main thread. onErrorReturn turns a failure into a Response
     * through eResponse, so the failure reaches doOnNext as a Response instead of ending the
     * stream with an error. subscribe takes no callbacks because all handling happens in doOnNext.
     */
    private void getJobApplyStatus(String im_id, String job_id, TextView tvApplyStatus) {
        if (!TextUtils.isEmpty(im_id) && !TextUtils.isEmpty(job_id)) {
            // Captured before the request so the answer can be matched to the binding that asked
            // for it.
            final Object bindTag = tvApplyStatus.getTag();
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    NetApi.Companion.reqChatJobApplyStatus(im_id, job_id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn(new Function<Throwable, Response<ChatJobResult>>() {
                                @Override
                                public Response<ChatJobResult> apply(Throwable throwable) throws Exception {
                                    return RxJavaUtilsKt.eResponse(throwable);
                                }
                            })
                            .doOnNext(new Consumer<Response<ChatJobResult>>() {
                                @Override
                                public void accept(Response<ChatJobResult> chatJobResultResponse) throws Exception {
                                    // This is a reference comparison against the captured message.
                                    // If the holder was rebound to another message while the
                                    // request was in flight, the tag now differs and the stale
                                    // answer is dropped instead of labelling the wrong card.
                                    if (tvApplyStatus.getTag() != bindTag) {
                                        return;
                                    }
                                    // An unsuccessful response, an empty body, a null job or a
                                    // null applied flag all leave the status views hidden, as
                                    // reset during binding.
                                    if (chatJobResultResponse.isSuccessful()) {
                                        try {
                                            if (chatJobResultResponse.body() == null) {
                                                return;
                                            }

                                            ChatJob chatJob = chatJobResultResponse.body().getData();
                                            if (chatJob != null && chatJob.getApplied() != null) {
                                                // Applied equal to 1 shows the applied label in dark
                                                // text together with the resume row. Any other value
                                                // shows the not-applied label in grey and hides the
                                                // resume row.
                                                if (chatJob.getApplied() == 1) {
                                                    tvApplyStatus.setVisibility(View.VISIBLE);
                                                    tvApplyStatus.setText("已投递");
                                                    tvApplyStatus.setTextColor(Color.parseColor("#333333"));
                                                    tvApplyStatus.setBackgroundResource(R.drawable.custom_job_dead_bg);

                                                    llApply.setVisibility(View.VISIBLE);
                                                    // Company users get getResume_preview_url_to_b and
                                                    // everyone else, including an unknown user type,
                                                    // gets getResume_preview_url_to_c. Each answer hands
                                                    // its URL to a new resumeClick.
                                                    String resumeUrl = TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.COMPANY) ? chatJob.getResume_preview_url_to_b() : chatJob.getResume_preview_url_to_c();
                                                    llApply.setOnClickListener(new resumeClick(resumeUrl));
                                                } else {
                                                    tvApplyStatus.setVisibility(View.VISIBLE);
                                                    tvApplyStatus.setText("未投递");
                                                    tvApplyStatus.setTextColor(Color.parseColor("#999999"));
                                                    tvApplyStatus.setBackgroundResource(R.drawable.custom_job_dead_bg);

                                                    llApply.setVisibility(View.GONE);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            })
                            .subscribe();
                }
            });
        }
    }

    /**
     * Opens the resume URL given at construction. The URL is trimmed on the first click and stays
     * trimmed, and a null, empty or whitespace-only URL makes the click do nothing.
     */
    private class resumeClick implements View.OnClickListener {
        String url;

        public resumeClick(String data) {
            this.url = data;
        }

        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(url)) {
                url = url.trim();
            }

            if (!TextUtils.isEmpty(url)) {
                // Company users go to ResumeBrowseActivity with one-element lists of URL, record
                // URL and apply id (the last two empty) and page_from set to chat. Other users
                // open the URL in HomeEventPlanActivity.
                if (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.COMPANY)) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(url);
                    ArrayList<String> records = new ArrayList<>();
                    records.add("");
                    ArrayList<String> apply_ids = new ArrayList<>();
                    apply_ids.add("");
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("apply_urls", urls);
                    bundle.putStringArrayList("apply_record_urls", records);
                    bundle.putStringArrayList("apply_ids", apply_ids);
                    bundle.putString("apply_id", "");
                    bundle.putString("page_from", "chat");
                    TUICore.startActivity("ResumeBrowseActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl", url);
                    TUICore.startActivity("HomeEventPlanActivity", bundle);
                }
            }
        }
    }
}
