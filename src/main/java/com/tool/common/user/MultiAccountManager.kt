/*
 * Keeps a persisted list of accounts in a lazily created MultiAccountCache, and shows a one-time
 * toast after an account switch. addAccount and removeAccount load the list or start an empty one,
 * change it and save it back, all while holding the cache's lock. setAddStateFlag arms the toast,
 * and switchTipIfNeed shows it once with the current nick name and then disarms it.
 */
package com.tool.common.user

import com.tool.common.entity.ProguardKeep
import com.tool.common.user.entity.AccountUserModel
import com.tool.common.util.ToastUtils
import java.util.ArrayList

class MultiAccountManager private constructor() {

    companion object {
        val ins = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = MultiAccountManager()
    }

    private val multiAccountInfo: Lazy<MultiAccountCache> =
        lazy { MultiAccountCache() }

    private fun getCache(): MultiAccountCache {
        return multiAccountInfo.value
    }

    // 切换账号成功后的添加标识
    private var addStateFlag = false

    private fun clearCache() {
        synchronized(getCache()) {
            getCache().clear()
        }
    }

    fun addAccount(acc: AccountUserModel?) {

        if (acc == null) return

        synchronized(getCache()) {
            var list = getCache().get(AccountList::class.java)
            if (list == null) {
                list = AccountList()

            }
            // The first entry equal to acc is removed before appending, so a re-added account
            // moves to the end instead of appearing twice.
            list.list.remove(acc)
            list.list.add(acc)
            // This uses save, not set: the list belongs to the object the cache already holds, so
            // set would see no change and skip the write.
            getCache().save(list)
        }
    }

    fun getAccounts(): ArrayList<AccountUserModel> {

        synchronized(getCache()) {
            // Returns the cached list itself, not a copy. With nothing stored, it returns a new
            // empty list that is not saved.
            return getCache().get(AccountList::class.java)?.list ?: AccountList().list
        }
    }

    fun removeAccount(acc: AccountUserModel?) {
        if (acc == null) return
        synchronized(getCache()) {

            var list = getCache().get(AccountList::class.java)
            if (list == null) {
                list = AccountList()
            }

            list.list.remove(acc)
            getCache().save(list)
        }
    }

    fun setAddStateFlag() {
        addStateFlag = true
    }

    fun switchTipIfNeed() {
        if (addStateFlag) {
            ToastUtils.show("已切换到${UserDataManager.ins.getUserNickName()}")
        }
        // The flag is cleared whether or not a toast was shown, so a later call stays silent until
        // setAddStateFlag runs again.
        addStateFlag = false
    }

    class MultiAccountCache : CacheModel<AccountList>() {
        override fun getTag(): String {
            return "multi-account-cache"
        }

        override fun getKey(): String {
            return "multi_account"
        }
    }

    class AccountList : ProguardKeep {
        val list: ArrayList<AccountUserModel> = arrayListOf()
    }
}
