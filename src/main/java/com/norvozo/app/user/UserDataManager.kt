/*
 * Process-wide singleton that owns three lazily created caches: login info, user info and GPUser.
 * Each read, save or clear locks on the cache it touches, so calls on one cache are serialized
 * while the others stay independent. Login info must be saved first, since refreshUserHome reads
 * the user id from the stored login bean before fetching home data into the GPUser cache.
 */
package com.norvozo.app.user

import com.norvozo.app.beans.UserInfoBean
import com.norvozo.app.business.push.PushManager
import com.norvozo.app.gpbean.GPLoginBean
import com.norvozo.app.user.entity.GPUser
import com.norvozo.app.user.entity.UserHomeResult
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import io.reactivex.functions.Consumer
import retrofit2.Response

/**
 * @Description:用户数据管理器
 *
 */
class UserDataManager private constructor() {

    /**
     * Holder object creates the single instance once, on first access through the companion.
     */
    private object UserDataManagerHolder {

        private val instance = UserDataManager()

        fun getInstance() = instance

    }

    companion object {

        val instance: UserDataManager = UserDataManagerHolder.getInstance()

    }

    private val userInfo by lazy { UserInfoCache() }
    private val loginInfo by lazy { LoginInfoCache() }
    private val gpUser by lazy { GPUserCache() }

    /**
     * 清除登录信息
     */
    fun clearLoginInfo() {
        synchronized(loginInfo) { loginInfo.clear() }
    }

    /**
     * 清除旧用户信息
     */
    fun clearGpUser() {
        synchronized(gpUser) { gpUser.clear() }
    }

    /**
     * 登出
     */
    fun logout() {
        // Clears user info and GPUser, then notifies push; the login info cache is left in place.
        synchronized(userInfo) { userInfo.clear() }
        clearGpUser()
        PushManager.onLogout()
    }

    /**
     * 获取登录信息
     */
    fun getLoginBean(): GPLoginBean? {
        synchronized(loginInfo) {
            return loginInfo.get(GPLoginBean::class.java)
        }
    }

    fun getGpUserInfo() = synchronized(gpUser) {
        gpUser.get(GPUser::class.java)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfoBean(): UserInfoBean? {
        synchronized(userInfo) {
            return userInfo.get(UserInfoBean::class.java)
        }
    }

    /**
     * The forms the older screens call (Java: getUserInfo(), getUserInfo2(), getGpUser2()).
     */
    fun getUserInfo(): UserInfoBean? = getUserInfoBean()

    /**
     * Property forms of the getters, read from the cache on every access.
     */
    val userInfo2: UserInfoBean?
        get() = getUserInfoBean()

    val gpUser2: GPUser?
        get() = getGpUserInfo()

    /**
     * 拉取当前登录用户的主页信息并缓存
     */
    fun refreshUserHome() {
        // Without a stored login bean or user id, nothing is requested.
        val userId = getLoginBean()?.data?.user_id ?: return
        // onErrorReturn turns a failure into a Response item, so the stream completes without an
        // error reaching subscribe().
        UserNetApi.getUserHome(userId).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext(object : Consumer<Response<UserHomeResult>> {
                override fun accept(t: Response<UserHomeResult>) {
                    // Only a body with code 1 is cached, and saveGpUser skips null data.
                    if (t.body()?.code == 1) {
                        saveGpUser(t.body()?.data)
                    }
                }
            }).subscribe()
    }

    /**
     * 存储登录信息
     */
    fun saveLoginBean(bean: GPLoginBean?) {
        // A null bean is ignored, leaving the previous login info.
        if (bean != null) {
            synchronized(loginInfo) {
                loginInfo.save(bean)
            }
        }
    }

    /**
     * 保存旧用户信息
     */
    fun saveGpUser(user: GPUser?) {
        if (user != null) {
            synchronized(gpUser) {
                gpUser.save(user)
            }
        }
    }

    /**
     * 存储用户信息
     */
    fun saveUserInfo(bean: UserInfoBean?) {
        if (bean != null) {
            synchronized(userInfo) {
                userInfo.save(bean)
            }
        }
    }

    /**
     * 移除用户信息
     */
    fun removeUserInfo(bean: UserInfoBean?) {
        // Any non-null argument clears the whole user info cache; its fields are not compared.
        if (bean != null) {
            synchronized(userInfo) {
                userInfo.clear()
            }
        }
    }
}
