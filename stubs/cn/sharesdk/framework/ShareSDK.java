// Stand-in for ShareSDK's entry point (cn.sharesdk.framework), which no registry serves: it hands
// out the platform named by the caller (see Platform for what a platform can do here).
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
