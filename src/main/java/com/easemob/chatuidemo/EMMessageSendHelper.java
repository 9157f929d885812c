/*
 * Builds outgoing chat messages of several kinds (file, location, image, text, video, voice and
 * forwarded copies) with the Hyphenate SDK and passes each one to sendMessage. sendMessage is the
 * shared last step: it sets the recipient, the chat type and the sender attributes, then
 * dispatches the message. The builders check their input first, such as whether the file exists,
 * its size or the text length, and return early instead of throwing. Some of these early returns
 * show a toast. sendMessage reads the current user from UserDataManager on every call, and the
 * class keeps no state between calls.
 */
package com.easemob.chatuidemo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.easemob.chatuidemo.utils.EMClientUtils;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.norvozo.app.R;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.FileUtils;
import com.norvozo.app.widget.imagepicker.ImageItem;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class EMMessageSendHelper {

    /**
     * Used only for group messages. It writes MemberId and Nickname again from the same user
     * source that sendMessage already used, and adds Photo. If no user info is loaded it returns
     * silently, so the message keeps the attributes sendMessage set.
     */
    private static void addChatGroupParams(Context context, EMMessage message) {
        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();

        if (userInfo == null){
            return;
        }

        message.setAttribute("Nickname", userInfo.getNickname() ); //用户昵称
        message.setAttribute("Photo", userInfo.getLittlePhoto()); //用户头像

        message.setAttribute("MemberId", userInfo.getMemberId()); //用户id
    }

    /**
     * Returns true only when the recipient equals one of three fixed IDs. A null or empty
     * recipient returns false. sendMessage uses the result to add the em_robot_message flag.
     */
    private static boolean isRobot(String to) {

        if (TextUtils.isEmpty(to)) {
            return false;
        }


        if (to.equals("10000000001") || to.equals("13300000000") || to.equals("10000000002")) {
            return true;
        }

        return false;
    }

    /**
     * 发送文件
     */
    private void sendFile(Context context, String to, Uri uri, EMMessage.ChatType chatType) {
        boolean isExistFile = false;
        String st6 = context.getResources().getString(R.string.File_does_not_exist);
        String st7 = context.getResources().getString(R.string.The_file_is_not_greater_than_10_m);
        String filePath = null;
        // 选择出来的file的uri可能 是content类型的也可能是file类型的，这里分别处理
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A content URI is resolved to a filesystem path through the DATA column. If the query
            // returns no cursor, or the column is absent, the exception is caught and filePath
            // stays null.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        // A null path covers both a failed content lookup and any scheme other than content or
        // file. Both lead to the file-not-found toast.
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.exists()) {
            Toast.makeText(context.getApplicationContext(), st6, Toast.LENGTH_SHORT).show();
            return;
        }
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. A file of exactly that size is still
        // sent, and one byte more is refused with a toast.
        if (file.length() > 10 * 1024 * 1024) {
            Toast.makeText(context.getApplicationContext(), st7, Toast.LENGTH_SHORT).show();
            return;
        }

        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.FILE);
        message.addBody(new EMNormalFileMessageBody(new File(filePath)));
        sendMessage(context, to, message, chatType);
    }

    /**
     * 地址 经纬度
     */
    private void sendLocationMsg(Context context, String to, EMMessage.ChatType chatType, double latitude, double longitude, String imgUrl, String address) {
        // Only the address and coordinates go into the body. imgUrl is not attached to the
        // message.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
        // 设置消息body
        EMLocationMessageBody locBody = new EMLocationMessageBody(address, latitude, longitude);
        message.addBody(locBody);
        sendMessage(context, to, message, chatType);
    }

    /**
     * 发消息
     *
     * @param context
     * @param to       会话ID,群组ID,用户ID
     * @param message
     * @param chatType
     */
    public static void sendMessage(final Context context, final String to, final EMMessage message, final EMMessage.ChatType chatType) {
        // The current user's info must be loaded before this is called, because its fields are
        // read directly.
        UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
        message.setTo(to); // 当前会话id

        message.setChatType(chatType);
        message.setAttribute("MemberId", userInfoBean.getMemberId()); //用户id
        message.setAttribute("Nickname", userInfoBean.getNickname()); //用户昵称
        message.setAttribute("IsSkiiAuth", userInfoBean.getMemberAuth());
        if (isRobot(to)) {
            message.setAttribute("em_robot_message", true);
        }
        // Group messages get the extra sender attributes before dispatch, so the Photo attribute
        // is present when the message is sent.
        if (chatType == EMMessage.ChatType.GroupChat) {
            addChatGroupParams(context, message);
        }
        // Only Chat and GroupChat are dispatched. Any other chat type passes both branches and
        // nothing is sent.
        if (message.getChatType() == EMMessage.ChatType.Chat) {// 单聊消息
            EMClientUtils.getInstance().chatManager().sendMessage(message);
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {// 群聊消息
            // The group is first fetched from the server, off the calling thread, and then the
            // message is sent. A failed fetch is printed and the message is still sent, so its
            // send reports the outcome through the message's status.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EMClientUtils.getInstance().groupManager().getGroupFromServer(to);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    EMClientUtils.getInstance().chatManager().sendMessage(message);
                }
            }).start();
        }
    }

    /**
     * 照片
     */
    private void sendPicByUri(Context context, String to, Uri selectedImage, EMMessage.ChatType chatType) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        String st8 = context.getResources().getString(R.string.cant_find_pictures);
        // With a cursor, the path comes from the DATA column. Without one, the URI's own path is
        // treated as a file path.
        if (cursor != null) {
            // 查询图片
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex); // 获取绝对路径
            cursor.close();

            // Checks both a real null and the literal text "null" as a stored path. Either one
            // counts as a missing picture.
            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(context, st8, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendPicture(context, to, picturePath, chatType);
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(context, st8, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;

            }
            sendPicture(context, to, file.getAbsolutePath(), chatType);
        }

    }

    /**
     * 发送图片
     *
     * @param imagePath
     */
    private void sendPicture(final Context context, final String to, final String imagePath, EMMessage.ChatType chatType) {
        // new File never returns null, so the existence check is what filters input. A missing
        // image returns without a toast.
        File file = new File(imagePath);
        if (file == null || !file.exists()) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        EMFileMessageBody imgBody = new EMImageMessageBody(new File(imagePath));
        // The body's display file name is set to a fixed label, not the real file name.
        imgBody.setFileName("[图片]");
        message.addBody(imgBody);
        sendMessage(context, to, message, chatType);
    }

    /**
     * Sends one image message per item, in list order, to the recipient passed as name. No
     * existence check is made here.
     */
    private void sendPictureList(Context context, String name, List<ImageItem> imagePaths, EMMessage.ChatType chatType) {
        for (ImageItem imagePath : imagePaths) {// 多图发送
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);

            EMImageMessageBody imgBody = new EMImageMessageBody(new File(imagePath.sourcePath));
            message.addBody(imgBody);
            sendMessage(context, name, message, chatType);
        }
    }

    /**
     * 发送文本
     *
     * @param content
     */
    public static void sendText(Context context, final String to, String content, EMMessage.ChatType chatType) {

        // Empty text sends nothing. content must not be null.
        if (content.length() > 0) {
            final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.addBody(new EMTextMessageBody(content));
            sendMessage(context, to, message, chatType);
        }
    }

    /**
     * 发送视频
     *
     * @param videoPath    视频路径
     * @param videoThumPth 缩略图路径
     * @param length       视频时长
     */
    private void sendVideo(Context context, String toChatUsername, String videoPath, String videoThumPth,
                           int length, EMMessage.ChatType chatType) {
        File file = new File(videoPath);
        if (file == null || !file.exists()) {
            return;
        }
        try {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
            // The body receives the video length as given and the file size in bytes from
            // file.length().
            EMVideoMessageBody videoBody = new EMVideoMessageBody(videoPath, videoThumPth, length, file.length());
            message.addBody(videoBody);
            sendMessage(context, toChatUsername, message, chatType);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送语音
     */
    private static void sendVoice(Context context, String toChatUsername, String fileLocal, String fileRemotePath, String voiceLength, EMMessage.ChatType chatType, boolean isRepeat) {

        File file = new File(fileLocal);

        if (file == null || !file.exists()) {
            return;
        }
        try {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);

            // voiceLength must be an integer string. For example, "12" becomes 12. A non-numeric
            // value throws, the catch below takes it, and nothing is sent.
            int len = Integer.parseInt(voiceLength);
            EMVoiceMessageBody voiceBody = new EMVoiceMessageBody(new File(fileLocal), len);
            message.addBody(voiceBody);
            sendMessage(context, toChatUsername, message, chatType);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 转发消息
     */
    public static void transpondMessage(Context context, String userId, EMMessage message, EMMessage.ChatType chatType, String GIFid) {
        // The copy has the same type and reuses the original body object. Only the attributes set
        // below carry over.
        EMMessage sendMessage = EMMessage.createSendMessage(message.getType());

        sendMessage.addBody(message.getBody());

        try {
            // Reading YBShare throws HyphenateException when the attribute is absent. The catch
            // then skips the Photo and YBShare copy, and the forwarding still goes ahead.
            if (!message.getJSONObjectAttribute("YBShare").equals("")) {
                sendMessage.setAttribute("Photo", message.getStringAttribute("Photo", ""));
                sendMessage.setAttribute("YBShare", message.getJSONObjectAttribute("YBShare"));
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(GIFid)) {
                // When GIFid is "2", the file attributes are copied and msgType is set to "2". Any
                // other non-empty GIFid is stored as the GIFid attribute instead.
                if (GIFid.equals("2")) {
                    String fileLocal = message.getStringAttribute("fileLocal");//文件地址
                    String fileRemotePath = message.getStringAttribute("fileRemotePath");
                    String fileName = message.getStringAttribute("fileName");
                    sendMessage.setAttribute("msgType", "2");
                    // Keeps only the part after the last slash. For example, "a/b/c.pdf" becomes
                    // "c.pdf". A name with no slash gives index −1 + 1 = 0, so the whole name is
                    // kept.
                    sendMessage.setAttribute("fileName", fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length()));
                    // The size in MB is rounded half-up to two decimals. For example, 1.2356
                    // becomes 1.24 and is stored as "1.24MB".
                    BigDecimal size = new BigDecimal(String.valueOf(FileUtils.getFileSizeMB(fileLocal))).setScale(2, BigDecimal.ROUND_HALF_UP);
                    sendMessage.setAttribute("fileSize", size + "MB");//文件大小
                    sendMessage.setAttribute("fileLocal", fileLocal);
                    sendMessage.setAttribute("fileRemotePath", fileRemotePath);
                } else {
                    sendMessage.setAttribute("GIFid", GIFid);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The forwarded copy is stamped with the current time rather than the original message's
        // time.
        sendMessage.setMsgTime(System.currentTimeMillis());
        sendMessage(context, userId, sendMessage, chatType);
    }


}
