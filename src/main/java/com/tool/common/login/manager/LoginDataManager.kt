/*
 * Keeps the logged-in user's info in one LoginInfoCache behind a process-wide singleton, and
 * creates the cache on first use. Every read, save, set and clear locks on that cache object, so
 * calls from different threads take turns. Save and set drop null input without touching the
 * cache, so clearing always needs an explicit clearLoginInfo call.
 */
package com.tool.common.login.manager

import com.tool.common.login.entity.LoginInfo
import com.tool.common.login.entity.LoginInfoCache

/**
 * describe：登录用户数据
 */
class LoginDataManager private constructor() {

    companion object {

        private val instance: LoginDataManager = SingletonHolder.manager

        val ins: LoginDataManager
            get() = instance

        /** The same instance, for callers that ask for it in the getter's form. */
        @JvmName("insByCall")
        fun getIns(): LoginDataManager = ins
    }

    private object SingletonHolder {
        val manager = LoginDataManager()
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one cache
     * object, which the locks below depend on.
     */
    private val mCacheLazy = lazy { LoginInfoCache() }

    private val mCache: LoginInfoCache
        get() {
            return mCacheLazy.value
        }

    fun clearLoginInfo() {
        synchronized(mCache) {
            mCache.clear()
        }
    }

    /** The same login info, for callers that read it as a property. */
    val loginInfo: LoginInfo? @JvmName("loginInfoValue") get() = getLoginInfo()

    fun getLoginInfo(): LoginInfo? {
        synchronized(mCache) {
            return mCache.get(LoginInfo::class.java)
        }
    }

    /**
     * Passing null leaves the stored info in place rather than clearing it.
     */
    fun saveLoginInfo(loginEntity: LoginInfo?) {
        if (loginEntity == null) {
            return
        }
        synchronized(mCache) {
            mCache.save(loginEntity)
        }
    }

    fun setLoginInfo(loginEntity: LoginInfo?) {
        if (loginEntity == null) {
            return
        }
        synchronized(mCache) {
            mCache.set(loginEntity)
        }
    }
}
