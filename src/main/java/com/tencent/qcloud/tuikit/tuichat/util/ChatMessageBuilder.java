/*
 * Creates outgoing messages: each builder has the IM SDK create the element and passes it straight
 * to ChatMessageParser, so the returned bean type follows the parser's mapping.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.io.File;

/**
 * Makes the messages that the app sends, as chat beans around new IM messages.
 */
public class ChatMessageBuilder {

    public static TextMessageBean buildTextMessage(String text) {
        // The cast holds because the parser maps every text element to TextMessageBean.
        return (TextMessageBean) ChatMessageParser.parseMessage(
                V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** A custom message whose payload is the JSON text data. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        // The two buildCustomMessage overloads take payload and extension in swapped roles; the
        // payload's businessID decides which custom bean the parser returns.
        return ChatMessageParser.parseMessage(
                V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), description, extension));
    }

    /** A custom message whose payload is the given bytes. */
    public static TUIMessageBean buildCustomMessage(String extension, byte[] data, String description) {
        return ChatMessageParser.parseMessage(
                V2TIMManager.getMessageManager().createCustomMessage(data, description, extension.getBytes()));
    }

    public static TUIMessageBean buildImageMessage(String imagePath) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    public static TUIMessageBean buildVideoMessage(String imagePath, String videoPath, int width, int height, long duration) {
        // The text after the last dot becomes the type, e.g. "/v/clip.mp4" gives "mp4"; a path
        // with no dot gives the whole path, since lastIndexOf returns -1.
        String type = videoPath.substring(videoPath.lastIndexOf('.') + 1);
        // duration is narrowed to int for the SDK call.
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager()
                .createVideoMessage(videoPath, type, (int) duration, imagePath));
    }

    public static TUIMessageBean buildFileMessage(String filePath) {
        return ChatMessageParser.parseMessage(
                V2TIMManager.getMessageManager().createFileMessage(filePath, new File(filePath).getName()));
    }
}
