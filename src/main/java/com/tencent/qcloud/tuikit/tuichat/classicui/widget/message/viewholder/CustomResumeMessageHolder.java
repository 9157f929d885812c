/*
 * Shows a resume card in the chat list. Binding fills the name, info line, job, apply time, work
 * and education text from the message's CustomResumeMessage and hides sections that have no
 * content. When the card carries an apply id inside a TUIC2CChatActivity, it tells the chat view
 * that the job application succeeded. In multi-select mode taps on the card or the job section
 * only report the message. Otherwise the job section opens the job detail page, and the card opens
 * a resume page whose URL and target screen depend on whether an apply id is present and on the
 * logged-in user's type; each such opening is logged. A long press reports the message to
 * onItemClickListener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.log.ChatLogger;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomResumeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomResumeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import java.util.ArrayList;

public class CustomResumeMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomResumeMessageHolder";
    private TextView tvFullName; // 姓名
    private TextView tvUserInfo; // 信息
    private TextView tvJobName; // 职位名称
    private TextView tvApplyTime; // 应聘时间
    private TextView tvWork; // 工作经验
    private TextView tvEdu; // 教育背景
    private LinearLayout llRoot; // 简历区域
    private LinearLayout llWork; // 工作经验区域
    private LinearLayout llEdu; // 教育区域
    private LinearLayout llApply; // 应聘区域

    public CustomResumeMessageHolder(View itemView) {
        super(itemView);

        tvFullName = (TextView) itemView.findViewById(R.id.tvFullName);
        tvUserInfo = (TextView) itemView.findViewById(R.id.tvUserInfo);
        tvJobName = (TextView) itemView.findViewById(R.id.tvJobName);
        tvApplyTime = (TextView) itemView.findViewById(R.id.tvApplyTime);
        tvWork = (TextView) itemView.findViewById(R.id.tvWork);
        tvEdu = (TextView) itemView.findViewById(R.id.tvEdu);
        llRoot = itemView.findViewById(R.id.llRoot);
        llWork = itemView.findViewById(R.id.llWork);
        llEdu = itemView.findViewById(R.id.llEdu);
        llApply = itemView.findViewById(R.id.llApply);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_resume_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {

        // Other bean types return before any view or listener is touched.
        if (!(msg instanceof CustomResumeMessageBean)) {
            return;
        }

        CustomResumeMessage updateData = ((CustomResumeMessageBean) msg).getData();
        // Null data shows empty text everywhere. Fields that are null but not empty also show as
        // empty, because setText(null) shows nothing.
        tvFullName.setText(updateData == null ? "" : updateData.full_name);
        tvUserInfo.setText(updateData == null ? "" : updateData.user_merge_text);
        tvJobName.setText(updateData == null ? "" : updateData.job_name);
        tvApplyTime.setText(updateData == null || TextUtils.isEmpty(updateData.apply_time) ? "" : updateData.apply_time);
        tvWork.setText(updateData == null ? "" : updateData.work_exp_merge_text);
        tvEdu.setText(updateData == null ? "" : updateData.education_merge_text);

        // 是否应聘职位
        llApply.setVisibility(updateData != null && !TextUtils.isEmpty(updateData.job_id) && !updateData.job_id.equals("0") ? View.VISIBLE : View.GONE);
        // 是否有教育经历
        llEdu.setVisibility(updateData != null && !TextUtils.isEmpty(updateData.education_merge_text) ? View.VISIBLE : View.GONE);
        // 是否有工作经历
        llWork.setVisibility(updateData != null && !TextUtils.isEmpty(updateData.work_exp_merge_text) ? View.VISIBLE : View.GONE);

        // 此让ChatLayout处理应聘成功提示
        if (updateData != null && !TextUtils.isEmpty(updateData.apply_id)) {
            // This runs on every bind of such a row, not once per message, so the chat view can
            // get the same job_id and resume_preview_url_to_b many times as the row is rebound.
            // The job section itself is shown only when job_id is non-empty and not "0", and the
            // work and education sections only when their merged text is non-empty.
            if (itemView.getContext() instanceof TUIC2CChatActivity) {
                ((TUIC2CChatActivity) itemView.getContext()).getChatView().setChatJobApplySuccess(updateData.job_id, updateData.resume_preview_url_to_b);
            }
        }


        // Both the card and the job section forward taps while selecting. The early return leaves
        // out navigation and the long press, which are attached only below.
        if (isMultiSelectMode) {
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageClick(v, position, msg);
                    }
                }
            });

            llApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageClick(v, position, msg);
                    }
                }
            });
            return;
        }
        /****************** 消息自己界面统一处理点击事件 ******************/
        llApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The job-section tap reads the data again at tap time and stops if the data or
                // job_id is missing.
                if (!(msg instanceof CustomResumeMessageBean)) {
                    return;
                }
                CustomResumeMessage updateData = ((CustomResumeMessageBean) msg).getData();
                // 点击跳转到职位详情
                if (updateData == null || TextUtils.isEmpty(updateData.job_id)) {
                    return;
                }
                // The job id is sent with page_from "invite_card" to the activity TUICore starts
                // under the name "JobDetailActivity". A job_id of "0" is not rejected here; it
                // only hides the section.
                Bundle params = new Bundle();
                params.putString("job_id", updateData.job_id);
                params.putString("page_from", "invite_card");
                TUICore.startActivity("JobDetailActivity", params);
            }
        });


        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(msg instanceof CustomResumeMessageBean)){
                    return;
                }
                // The card tap also re-reads the data; null data ends the tap.
                CustomResumeMessage updateData = ((CustomResumeMessageBean) msg).getData();
                if (updateData == null) {
                    return;
                }
                String targetUrl = updateData.share_resume_preview_url; // 简历预览地址
                // Example: with apply_id "88" and a COMPANY user, the URL is
                // resume_preview_url_to_b. The same card for any other user type, or when the type
                // is null, gives resume_preview_url_to_c. With an empty apply_id,
                // share_resume_preview_url is used whatever the user type.
                if (!TextUtils.isEmpty(updateData.apply_id)) {
                    if (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.COMPANY) ) {
                        // 企业预览地址
                        targetUrl = updateData.resume_preview_url_to_b;
                    }else {
                        // 普通人预览地址
                        targetUrl = updateData.resume_preview_url_to_c;
                    }
                }
                // Trimming happens only for non-empty URLs. A URL of only spaces becomes "" and is
                // then stopped by the next check.
                if (!TextUtils.isEmpty(targetUrl)){
                    targetUrl = targetUrl.trim();
                }

                // With no usable URL the tap does nothing and no click log is sent. When a page
                // does open, a resume-click log is sent with "2" for a group chat or "1" for a
                // one-to-one chat, together with the card's user_id.
                if (!TextUtils.isEmpty(targetUrl)) {
                    // The company case repeats the apply_id and user-type test used to choose the
                    // URL, so a company user here always opens resume_preview_url_to_b.
                    if (!TextUtils.isEmpty(updateData.apply_id) && TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.COMPANY) ) {
                        // 企业用户点击进入简历列表
                        ArrayList<String> url_data = new ArrayList<>();
                        // The resume browser gets three parallel lists of one entry each: the URL,
                        // an empty record URL and an empty apply id. The bundle's apply_id is ""
                        // and page_from is "chat".
                        url_data.add(targetUrl);

                        ArrayList<String> url_record_data = new ArrayList<>();
                        url_record_data.add("");

                        ArrayList<String> apply_id = new ArrayList<>();
                        apply_id.add("");

                        Bundle param = new Bundle();
                        param.putStringArrayList("apply_urls", url_data);
                        param.putStringArrayList("apply_record_urls", url_record_data);
                        param.putStringArrayList("apply_ids", apply_id);
                        param.putString("apply_id", "");
                        param.putString("page_from", "chat");

                        TUICore.startActivity("ResumeBrowseActivity", param);

                    } else {
                        // 普通跳转
                        Bundle params = new Bundle();
                        // Any other case opens the chosen URL as "weburl" in the activity started
                        // under the name "HomeEventPlanActivity".
                        params.putString("weburl", targetUrl);
                        TUICore.startActivity("HomeEventPlanActivity", params);
                    }
                    // 发送简历点击日志：单聊 1，群聊 2
                    ChatLogger.Companion.imSendResumeCardClickLog(msg.isGroup() ? "2" : "1", updateData.user_id);
                }
            }
        });

        // The long press is forwarded with the bound position and message, and returning true
        // keeps a click from firing for the same gesture.
        llRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }
                return true;
            }
        });
    }
}
