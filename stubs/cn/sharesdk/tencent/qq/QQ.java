// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq), which no registry serves: the
// platform's name, which ShareSDK.getPlatform and OnekeyShare.setPlatform take.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
