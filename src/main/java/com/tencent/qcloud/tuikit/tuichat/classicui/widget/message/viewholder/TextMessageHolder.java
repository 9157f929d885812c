/*
 * Row for messages shown as text: it gives the content holder the text layout to inflate, then
 * fills that layout's body view with the message's display string through FaceManager.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * A message shown by its display text: text messages, and the kinds without a card of their own.
 */
public class TextMessageHolder extends MessageContentHolder {
    private final TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        // The super constructor has already inflated getVariableLayout into the row, which is why
        // msg_body_tv can be found here.
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // A null or empty display string falls back to the not-supported text, so the row is not
        // left blank.
        String text = msg.onGetDisplayString();
        boolean isEmoji = FaceManager.handlerEmojiText(msgBodyText, TextUtils.isEmpty(text)
                ? itemView.getContext().getString(R.string.no_support_msg) : text, false);
        setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
    }
}
