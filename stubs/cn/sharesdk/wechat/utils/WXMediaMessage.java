// Stand-in for the WeChat message that ShareSDK hands to its WeChat callback activity
// (cn.sharesdk.wechat.utils), which no registry serves.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    /** The extra info (a link) that the message carries back into the app. */
    public String messageExt;
}
