// Stand-in for ShareSDK's Twitter platform (cn.sharesdk.twitter), which no registry serves: the
// platform's name, which ShareSDK.getPlatform and OnekeyShare.setPlatform take.
package cn.sharesdk.twitter;

public class Twitter {
    public static final String NAME = "Twitter";
}
