/*
 * Builds the chat screen in code as a vertical stack. From top to bottom: a notification banner
 * and a pinned job bar (both hidden at first), the message list taking the remaining height, and
 * an input bar with a phrases button, a text field and a send button. setChatInfo must be called
 * before the view does anything: it creates the presenter that the adapter, the send button and
 * every holder read. Until then the list is empty and sending is ignored. Each message kind maps
 * to a holder through two parallel static lists. For a one-to-one chat, two chained server calls
 * load the other user's server ID and type, then the pinned job.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCommunityMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCommunityTopicBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCompanyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomFriendAcountMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGreetingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomJobMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLiveMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLivePreviewMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMainPageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQuestionMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomResumeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSxhMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomUrlMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.ChatTopPinedNotificationsView;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.ChatTopPinedView;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomApplyMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomCommunityMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomCommunityTopicHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomCompanyMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomFriendAcountMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomGreetingMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomJobMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomLiveHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomLivePreviewHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMainPageMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomQuestionMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomResumeMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomSxhMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomUrlMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.net.NetApi;
import com.tencent.qcloud.tuikit.tuichat.net.entity.ChatJob;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.tool.common.net.RxJavaUtilsKt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The chat: the pinned job of a one-to-one chat, the messages, and a text field to send, with
 * the user's common phrases to pick from.
 * Each message kind is shown by its holder; kinds without one by their display text.
 */
public class ChatView extends LinearLayout {
    /**
     * BEANS and HOLDERS are parallel: the message class at index i is shown by the holder class at
     * index i, and that index is the adapter's view type.
     */
    private static final List<Class<? extends TUIMessageBean>> BEANS = new ArrayList<>();
    private static final List<Class<? extends MessageBaseHolder>> HOLDERS = new ArrayList<>();

    static {
        // Registration order sets the view type numbers; CustomApplyMessageBean is 0,
        // CustomUrlMessageBean is 13. Reordering is harmless because both lists move together.
        kind(CustomApplyMessageBean.class, CustomApplyMessageHolder.class);
        kind(CustomCommunityMessageBean.class, CustomCommunityMessageHolder.class);
        kind(CustomCommunityTopicBean.class, CustomCommunityTopicHolder.class);
        kind(CustomCompanyMessageBean.class, CustomCompanyMessageHolder.class);
        kind(CustomFriendAcountMessageBean.class, CustomFriendAcountMessageHolder.class);
        kind(CustomGreetingMessageBean.class, CustomGreetingMessageHolder.class);
        kind(CustomJobMessageBean.class, CustomJobMessageHolder.class);
        kind(CustomLiveMessageBean.class, CustomLiveHolder.class);
        kind(CustomLivePreviewMessageBean.class, CustomLivePreviewHolder.class);
        kind(CustomMainPageMessageBean.class, CustomMainPageMessageHolder.class);
        kind(CustomQuestionMessageBean.class, CustomQuestionMessageHolder.class);
        kind(CustomResumeMessageBean.class, CustomResumeMessageHolder.class);
        kind(CustomSxhMessageBean.class, CustomSxhMessageHolder.class);
        kind(CustomUrlMessageBean.class, CustomUrlMessageHolder.class);
    }

    /**
     * Adding to both lists in one call keeps them the same length and aligned.
     */
    private static void kind(Class<? extends TUIMessageBean> bean, Class<? extends MessageBaseHolder> holder) {
        BEANS.add(bean);
        HOLDERS.add(holder);
    }

    private ChatPresenter presenter;
    private final ChatTopPinedNotificationsView notificationsView;
    private final ChatTopPinedView pinedView;
    private final RecyclerView messageList;
    private final EditText input;
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Null until the server answers for a one-to-one chat, and null for group chats.
     */
    private TUILogin.UserType chatUserType;
    /**
     * Null until the server answers for a one-to-one chat, and null for group chats.
     */
    private String chatUserGPID;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        notificationsView = new ChatTopPinedNotificationsView(context);
        // Stays hidden unless setChatInfo finds notifications off.
        notificationsView.setVisibility(GONE);
        addView(notificationsView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pinedView = new ChatTopPinedView(context);
        pinedView.setVisibility(GONE);
        addView(pinedView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageList = new RecyclerView(context);
        messageList.setLayoutManager(new LinearLayoutManager(context));
        messageList.setAdapter(adapter);
        // Height 0 with weight 1 makes the list fill the space between the top bars and the input
        // bar.
        addView(messageList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        Button phrases = new Button(context);
        phrases.setText(R.string.chat_common_phrases);
        phrases.setOnClickListener(v -> showCommonPhrases());
        inputBar.addView(phrases);
        input = new EditText(context);
        // The field takes the width left over by the two buttons.
        inputBar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText(R.string.chat_send);
        send.setOnClickListener(v -> sendText());
        inputBar.addView(send);
        addView(inputBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Opens the chat: its messages, and for a one-to-one chat the other user and the pinned job. */
    public void setChatInfo(ChatInfo chatInfo) {
        // Each call makes a new presenter; the adapter and holders pick it up at their next read
        // or bind.
        presenter = new ChatPresenter(chatInfo);
        // On every list change all rows are redrawn and the list jumps to the last message; the
        // check avoids scrolling to position -1 on an empty list.
        presenter.setMessageListListener(() -> {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0) {
                messageList.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        // The listener is set first so the first loaded messages reach the list.
        presenter.loadMessages();
        // Checked once when the chat opens; turning notifications on later does not hide the
        // banner.
        if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            notificationsView.setVisibility(VISIBLE);
            notificationsView.setCloseAction(() -> notificationsView.setVisibility(GONE));
            // Opens the system's notification settings for this app. The new-task flag lets
            // startActivity work from a context that may not be an activity.
            notificationsView.setSetAction(() -> getContext().startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
        // Group chats skip the user and job lookups, so chatUserType and chatUserGPID stay null.
        if (!TUIChatUtils.isGroupChat(chatInfo.getType())) {
            loadChatUser(chatInfo.getId());
        }
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    /** The other user's side (personal or company), once the server has told it; else null. */
    public TUILogin.UserType getChatUserType() {
        return chatUserType;
    }

    /** The other user's ID on the app's server, once known; else null. */
    public String getChatUserGPID() {
        return chatUserGPID;
    }

    private void loadChatUser(String imId) {
        // Runs the request on an IO thread and delivers the result on the main thread, where the
        // fields and views are touched.
        NetApi.Companion.getPersonInfo(imId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(RxJavaUtilsKt::eResponse)
                .doOnNext(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    // Stored as given, even when null or empty.
                    chatUserGPID = response.body().getUser_id();
                    // user_type "1" is a personal user, "2" a company one.
                    String type = response.body().getUser_type();
                    // "2" gives COMPANY and "1" gives PERSONAL; any other value, null included,
                    // gives null.
                    chatUserType = "2".equals(type) ? TUILogin.UserType.COMPANY
                            : "1".equals(type) ? TUILogin.UserType.PERSONAL : null;
                    // Rebinds every row now that the other user is known.
                    adapter.notifyDataSetChanged();
                    // The pinned job is only requested with a non-empty server ID.
                    if (!TextUtils.isEmpty(chatUserGPID)) {
                        loadPinnedJob(chatUserGPID, imId);
                    }
                })
                .subscribe();
    }

    private void loadPinnedJob(String userId, String imId) {
        NetApi.Companion.reqChatJob(userId, imId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(RxJavaUtilsKt::eResponse)
                .doOnNext(response -> {
                    // A failed response or an empty body gives a null job.
                    ChatJob job = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                    // The action is set on each response, before the data.
                    pinedView.setClickOperateAction(this::onPinnedJobAction);
                    // Passed on even when null.
                    pinedView.setData(job);
                })
                .subscribe();
    }

    /** An apply card for the pinned job marks it applied, with the resume the company may look at. */
    public void setChatJobApplySuccess(String jobId, String resumeUrl) {
        // The job last handed to the pinned bar, by loadPinnedJob or by this method.
        ChatJob job = pinedView.getChatJob();
        // Nothing changes when there is no pinned job or it is another job. It also does not
        // change when the job is already applied with the same resume address. Example: applied is
        // 1 and the address is new, so only the address is updated.
        if (job == null || !TextUtils.equals(job.getJob_id(), jobId)
                || (Integer.valueOf(1).equals(job.getApplied()) && TextUtils.equals(job.getResume_preview_url_to_b(), resumeUrl))) {
            return;
        }
        job.setApplied(1);
        job.setResume_preview_url_to_b(resumeUrl);
        // Setting the same job again makes the bar redraw with the new values.
        pinedView.setData(job);
    }

    /** A resume to look at opens as a web page; every other action opens the job. */
    private void onPinnedJobAction(Integer type, ChatJob job) {
        Bundle bundle = new Bundle();
        // A check-resume tap without a resume address falls through to the job detail.
        if (type == ChatTopPinedView.CLICK_OPERATE_TYPE_CHECK_RESUME && !TextUtils.isEmpty(job.getResume_preview_url_to_b())) {
            bundle.putString("weburl", job.getResume_preview_url_to_b());
            // The screen is started by its registered name, with the address under "weburl".
            TUICore.startActivity("HomeEventPlanActivity", bundle);
        } else {
            bundle.putString("job_id", job.getJob_id());
            TUICore.startActivity("JobDetailActivity", bundle);
        }
    }

    /** The user's common phrases (set in the settings); the one picked goes into the text field. */
    private void showCommonPhrases() {
        // A null phrase list is treated as empty, and the dialog then shows only its title.
        List<String> phrases = TUILogin.getCommonPhrases() == null ? new ArrayList<>() : TUILogin.getCommonPhrases();
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.chat_common_phrases)
                .setItems(phrases.toArray(new String[0]), (dialog, which) -> {
                    // which indexes the array built from the same list, so get(which) is the
                    // phrase that was tapped; it replaces whatever was typed.
                    input.setText(phrases.get(which));
                    // Puts the cursor after the inserted phrase.
                    input.setSelection(input.length());
                })
                .show();
    }

    private void sendText() {
        String text = input.getText().toString();
        // Nothing is sent before setChatInfo or for whitespace-only text, which stays in the
        // field.
        if (presenter == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        // The field is cleared before sending, and the untrimmed text is what gets sent.
        input.setText("");
        // The recipient is the ID of the chat the presenter was made for.
        presenter.sendMessage(ChatMessageBuilder.buildTextMessage(text), presenter.getChatInfo().getId(), false);
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {

        @Override
        public int getItemCount() {
            // Zero before setChatInfo, so the list shows nothing until the presenter exists.
            return presenter == null ? 0 : presenter.getMessages().size();
        }

        @Override
        public int getItemViewType(int position) {
            // indexOf matches the exact class, so a subclass of a registered bean and any
            // unregistered kind get -1. Example: a TextMessageBean gets -1 and is shown by
            // TextMessageHolder.
            return BEANS.indexOf(presenter.getMessages().get(position).getClass());
        }

        @NonNull
        @Override
        public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder gets a fresh full-width FrameLayout as its row view.
            FrameLayout msgArea = new FrameLayout(parent.getContext());
            msgArea.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // View type -1 covers every kind without a registered holder.
            if (viewType < 0) {
                return new TextMessageHolder(msgArea);
            }
            try {
                // Each registered holder needs a public constructor taking exactly one View;
                // without it, creating the row throws IllegalStateException.
                return HOLDERS.get(viewType).getConstructor(View.class).newInstance(msgArea);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + HOLDERS.get(viewType), e);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
            // Set on every bind because rows are recycled and setChatInfo may have replaced the
            // presenter.
            holder.setPresenter(presenter);
            holder.setOnItemClickListener(itemClickListener);
            holder.layoutViews(presenter.getMessages().get(position), position);
        }
    }

    /**
     * Taps do nothing; a long press copies the message's display text.
     */
    private final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onMessageClick(View view, int position, TUIMessageBean messageBean) {
        }

        @Override
        public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {
            String text = messageBean.onGetDisplayString();
            // An empty or null display text copies nothing.
            if (!TextUtils.isEmpty(text)) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                        getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip gets the label "message" and replaces the current clipboard content.
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText("message", text));
            }
        }
    };
}
