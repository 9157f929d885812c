/*
 * Keeps one process-wide instance that reads and writes a boolean preference, stored under
 * user_privacy, recording whether the user accepted the privacy terms. The value is false until
 * recordAffirm stores true. The companion's showDialog builds a PrivacyDialog that neither back
 * nor an outside touch can cancel, so the only ways out are its two buttons, which report 1 or 2
 * to the given action.
 */
package com.norvozo.app.user

import android.app.Activity
import com.tool.common.storage.PreferenceStore
import com.tool.common.util.optional.Action1

class PrivacyManager private constructor() {

    /**
     * 记录存储
     */
    private val affirmStore by lazy {
        PreferenceStore.ofBoolean("user_privacy", false)
    }

    companion object {
        val ins: PrivacyManager = SingletonHolder.getInstance()

        fun getInstance(): PrivacyManager = ins

        /**
         * 隐私弹窗
         */
        fun showDialog(context: Activity, action: Action1<Int>) {
            PrivacyDialog(context).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                clickAction = action
                show()
            }
        }
    }

    /**
     * 是否已经同意
     */
    fun hasAffirm(): Boolean {
        return affirmStore.get()
    }

    fun isAgreed(): Boolean = hasAffirm()

    fun setAgreed() = recordAffirm()

    /**
     * 记录同意
     */
    fun recordAffirm() {
        affirmStore.set(true)
    }

    private object SingletonHolder {
        private val instance = PrivacyManager()

        fun getInstance(): PrivacyManager {
            return instance
        }
    }
}
