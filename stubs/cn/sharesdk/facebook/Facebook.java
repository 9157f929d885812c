// Stand-in for ShareSDK's Facebook platform (cn.sharesdk.facebook), which no registry serves: the
// platform's name, which ShareSDK.getPlatform and OnekeyShare.setPlatform take.
package cn.sharesdk.facebook;

public class Facebook {
    public static final String NAME = "Facebook";
}
