/*
 * Tracks whether any activity of the app is started and tells a shared set of listeners when the
 * app moves to the foreground or background. One lifecycle callback object counts started
 * activities. Going from zero to one calls onFront on every listener, returning to zero calls
 * onBack, and each resume is forwarded. register(application) must run before the first activity
 * starts, or stops of uncounted activities push the count below zero.
 */
package com.norvozo.app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.norvozo.app.business.router.clipboard.CommandManager
import com.norvozo.app.user.PrivacyManager

/**
 * 前后台切换帮助类，使用单例设计模式
 */
class AppFrontBackHelper private constructor() {
    /**
     * All three methods default to doing nothing, so a listener overrides only the events it
     * needs.
     */
    interface OnActivityLifecycle {
        fun onFront() {}

        fun onBack() {}
        fun onActivityResumed(activity: Activity) {}
    }

    /**
     * SingletonHolder 是一个典型的单例持有者。
     */
    private object SingletonHolder {
        private val HELPER = AppFrontBackHelper()
        fun getInstance(): AppFrontBackHelper {
            return HELPER
        }
    }

    /**
     * Hooks the counter into the application and adds CommandManager.ins as a listener.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        register(CommandManager.ins)  //粘贴板监听
    }

    /**
     * 取消注册
     */
    fun unRegister(listener: OnActivityLifecycle) {
        this.listeners.remove(listener)
    }

    /**
     * 注册
     */
    fun register(listener: OnActivityLifecycle) {
        this.listeners.add(listener)
    }

    /**
     * This must stay declared above listeners: property initializers run in order, and listeners
     * adds this object while it is being built.
     */
    private val defaultListener = object :OnActivityLifecycle{
        override fun onFront() {
            // The badge is cleared on every return to the foreground, but only once hasAffirm()
            // returns true.
            if(PrivacyManager.ins.hasAffirm()){
                LauncherBadgeUtils.clearHWBadgeNum()  //华为清通知小红点
            }
        }

        override fun onBack() {
        }

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
        }

    }

    /**
     * 初始化前后台切换监听listeners
     */
    private val listeners: MutableSet<OnActivityLifecycle> = mutableSetOf<OnActivityLifecycle>().apply {
         add(defaultListener)
    }

    /**
     * 前后台切换监听
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        /**
         * 已启动的Activity数目
         */
        private var activityCount = 0
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            // Switching activities starts the new one before the old one stops, so the count goes
            // 1, 2, 1, and onFront fires only when it rises from 0.
            ++activityCount
            //值为1代表当前应用从后台回到前台
            if (activityCount == 1) {
                for (listener in listeners) {
                    listener.onFront()
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {
            for (listener in listeners) {
                listener.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            --activityCount
            //值为0代表当前应用已经全部退到后台
            if (activityCount == 0) {
                for (listener in listeners) {
                    listener.onBack()
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /**
         * 获取单例
         */
        val ins: AppFrontBackHelper
            get() = SingletonHolder.getInstance()
    }
}
