/*
 * Static add and remove hooks for OnAppStatusListener; neither method stores or forwards the
 * listener it receives.
 */
package com.tool.common.manager;

/**
 * 应用前后台状态监听的注册入口，当前为空实现
 */
public final class AppStatusListeners {

    public static void addAppStatusListener(AppForegroundManager.OnAppStatusListener listener) {
    }

    public static void removeAppStatusListener(AppForegroundManager.OnAppStatusListener listener) {
    }

}
