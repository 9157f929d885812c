/*
 * Shows a question-type custom message as a plain text bubble, reusing the standard text layout
 * and its msg_body_tv view. Binding picks a text color from the theme and then lets nonzero values
 * from properties override the size and color. It then chooses which string to show and renders it
 * through FaceManager so emoji are drawn. Outside forward and reply-detail modes, a tap only
 * reports the message while multi-selecting; otherwise the selectable-text helper is attached.
 * sendQuestionMsg serializes a CustomQuestionMessage to JSON and sends it as a custom message to
 * the chat that presenter currently holds.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomQuestionMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQuestionMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

public class CustomQuestionMessageHolder extends MessageContentHolder{
    public static final String TAG = "CustomQuestionMessageHolder";
    protected TextView msgBodyText; // 消息文本

    public CustomQuestionMessageHolder(View itemView) {
        super(itemView);

        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        if (!(msg instanceof CustomQuestionMessageBean)) {
            return;
        }
        ((CustomQuestionMessageBean) msg).getData();
        // The own-message color is used only for the sender's messages in the normal chat view.
        // Forwarded or reply-detail views always use the other-party color, even for the user's
        // own messages.
        if (!this.isForwardMode && !this.isReplyDetailMode && msg.isSelf()) {
            int textColor = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_self_msg_text_color);
            textColor = msgBodyText.getResources().getColor(textColor);
            msgBodyText.setTextColor(textColor);
        } else {
            int textColor = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_other_msg_text_color);
            textColor = msgBodyText.getResources().getColor(textColor);
            msgBodyText.setTextColor(textColor);
        }
        msgBodyText.setVisibility(View.VISIBLE);
        // Zero means no override, so the theme's size and color stay. These checks run after the
        // theme color is set so that a configured nonzero color wins.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        if (msg.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
        }

        boolean isEmojiMsg;
        // Text is chosen in order: any non-null getText, even an empty one; then a non-empty
        // getExtra; then the no_support_msg string. The returned flag records whether emoji were
        // found and is passed on to setSelectableTextHelper.
        if (((CustomQuestionMessageBean) msg).getText() != null ) {
            isEmojiMsg = FaceManager.handlerEmojiText(msgBodyText, ((CustomQuestionMessageBean) msg).getText(), false);
        } else if(!TextUtils.isEmpty(((CustomQuestionMessageBean) msg).getExtra())){
            isEmojiMsg = FaceManager.handlerEmojiText(msgBodyText, ((CustomQuestionMessageBean) msg).getExtra(), false);
        } else {
            isEmojiMsg = FaceManager.handlerEmojiText(msgBodyText, ServiceInitializer.getAppContext().getString(R.string.no_support_msg), false);
        }

        // In forward or reply-detail mode no click behavior is set at all.
        if (!isForwardMode && !isReplyDetailMode) {
            if (isMultiSelectMode) {
                // Clearing the movement method stops the text view from handling taps itself, so
                // taps reach the msgArea listener that reports the selection.
                msgBodyText.setMovementMethod(null);
                msgArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMessageClick(v, position, msg);
                        }
                    }
                });
            } else {
                setSelectableTextHelper(msg, msgBodyText, position, isEmojiMsg);
            }
        }
    }

    public void sendQuestionMsg(CustomQuestionMessage data){
        try {

            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String dataJson = gson.toJson(data);

            TUIMessageBean message = ChatMessageBuilder.buildCustomMessage(dataJson,  "", null);
            presenter.sendMessage(message, presenter.getChatInfo().getId(), false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
