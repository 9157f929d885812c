/*
 * Builds a ChatInfo from an ID, a chat type, a name and optional extras, and starts the chat
 * screen from the application context. Every public entry point goes through start, which differs
 * only in whether a face URL or a job detail is attached.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.util;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tool.common.entity.JobDetail;

/**
 * Opens the chat screen for a user (chatType 1) or a group (chatType 2).
 */
public class ContactStartChatUtils {

    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        // Delegates with a null face URL.
        startChatActivity(chatId, chatType, chatName, groupType, null);
    }

    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType, String faceUrl) {
        // No job detail is attached on this path.
        start(chatId, chatType, chatName, faceUrl, null);
    }

    /** Opens the chat with the job it is about, which the intent carries as "job_detail". */
    public static void startChatActivityByJobDetail(String chatId, int chatType, String chatName, String groupType,
                                                    JobDetail jobDetail) {
        // No face URL is attached here; the job detail is added to the intent only because it is
        // non-null.
        start(chatId, chatType, chatName, null, jobDetail);
    }

    private static void start(String chatId, int chatType, String chatName, String faceUrl, JobDetail jobDetail) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(chatId);
        chatInfo.setType(chatType);
        chatInfo.setChatName(chatName);
        chatInfo.setFaceUrl(faceUrl);
        // An application context is used, so callers need not hold an activity.
        Context context = ServiceInitializer.getAppContext();
        Intent intent = new Intent(context, TUIC2CChatActivity.class);
        intent.putExtra(TUIC2CChatActivity.CHAT_INFO, chatInfo);
        if (jobDetail != null) {
            intent.putExtra("job_detail", jobDetail);
        }
        // Android requires this flag when an activity is started from a non-activity context;
        // without it, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
