// Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments), which no registry serves: the
// platform's name, which ShareSDK.getPlatform and OnekeyShare.setPlatform take.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
