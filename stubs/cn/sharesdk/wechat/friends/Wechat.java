// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends), which no registry serves: the
// platform's name, which ShareSDK.getPlatform and OnekeyShare.setPlatform take.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
