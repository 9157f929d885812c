/*
 * Requests the current user's info through NetApi.reqUserInfo and, when the response passes
 * succeed(), hands its data to UserDataManager.ins.saveUserInfo before notifying the caller. Both
 * public methods build the same chain: transformerThread, then onErrorReturn turns a thrown error
 * into a Response via eResponse, then doOnNext handles that single response, then subscribe starts
 * it. refreshUserInfo takes one Action0 that runs on any outcome. refreshUserInfoWithInfoCallback
 * splits the outcome into a user-model callback and a message callback.
 */
package com.tool.common.user

import com.norvozo.util_base_module.func.Action0
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.user.entity.UserModel
import com.tool.common.user.entity.UserResult
import com.tool.common.util.optional.Action1
import retrofit2.Response

class UserInfoUtils {

    companion object {
        /**
         * Wraps a stream error as a Response so it reaches the same doOnNext handler instead of
         * ending the chain through onError.
         */
        private fun toErrorResponse(it: Throwable): Response<UserResult> {
            return eResponse(it)
        }

        /**
         * Saves only on success, but calls action after either outcome, so it works as a
         * completion signal rather than a success signal.
         */
        private fun onRefreshResponse(action: Action0?, response: Response<UserResult>) {
            if (response.succeed()) {
                val result = response.body()
                UserDataManager.ins.saveUserInfo(result?.data)
            }
            action?.call()
        }

        fun refreshUserInfo(action: Action0? = null) {
            // onErrorReturn sits before doOnNext so a failed request is still delivered to the
            // handler; subscribe() passes no callbacks, so all handling happens in doOnNext.
            NetApi.reqUserInfo().transformerThread().onErrorReturn {
                toErrorResponse(it)
            }.doOnNext {
                onRefreshResponse(action, it)
            }.subscribe()
        }

        private fun toErrorResponseWithInfo(it: Throwable): Response<UserResult> {
            return eResponse(it)
        }

        /**
         * On success the body's data, which may be null, is saved and then passed on. On failure
         * the message prefers the body's msg and falls back to the error body's text. It is null
         * when neither exists.
         */
        private fun onUserInfoResponse(successAction: Action1<UserModel?>?, errorAction: Action1<String?>?, response: Response<UserResult>) {
            if (response.succeed()) {
                val result = response.body()
                UserDataManager.ins.saveUserInfo(result?.data)
                successAction?.let {
                    it.call(response.body()?.data)
                }
            } else {
                // the error body is read even when no error callback is given
                val msg = response.body()?.msg ?: (response.errorBody()?.string())
                errorAction?.let {
                    it.call(msg)
                }
            }
        }

        fun refreshUserInfoWithInfoCallback(successAction: Action1<UserModel?>? = null, errorAction: Action1<String?>? = null) {
            NetApi.reqUserInfo().transformerThread().onErrorReturn {
                toErrorResponseWithInfo(it)
            }.doOnNext {
                onUserInfoResponse(successAction, errorAction, it)
            }.subscribe()
        }
    }
}
