/*
 * Routes app-scheme deep links to screens, opens the phone dialer and sends logged-out users to
 * login, all through companion functions. commonJump first checks a link with isGPLink and then
 * picks a screen from its page query parameter.
 */
package com.norvozo.app.business.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvozo.app.business.videointerview.InterviewEntryActivity
import com.norvozo.app.user.login.LoginActivity
import com.norvozo.app.user.login.LoginUtils

class RouterUtil {
    companion object {
        private const val SCHEME = "norvozo"
        private const val PAGE_PARAM = "page"
        private const val VIDEO_INTERVIEW_PAGE = "video_interview"

        fun commonJump(context: Context, link: String): Boolean {
            if (!isGPLink(link)) return false
            val uri = Uri.parse(link)
            val page = uri.getQueryParameter(PAGE_PARAM)
            when (page) {
                VIDEO_INTERVIEW_PAGE -> {
                    val code = uri.getQueryParameter("code")
                    context.startActivity(Intent(context, InterviewEntryActivity::class.java).also {
                        it.putExtra("invite_code", code)
                    })
                    return true
                }
            }
            return false
        }

        /**
         * 跳拨打电话系统页，不封装授权
         */
        fun linkPhone(context: Context, num: String) {
            // ACTION_DIAL only fills in the dialer, so the user still places the call.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${num}")))
        }

        fun isGPLink(link: String): Boolean {
            return try {
                // A prefix match, so any link that begins with norvozo passes this part, and a
                // missing or empty page parameter makes the result false.
                link.startsWith(SCHEME) && (Uri.parse(link).getQueryParameter(PAGE_PARAM)?.isNotEmpty()
                    ?: false)
            } catch (e: Exception) {
                false
            }
        }

        /**
         * @return 是否跳转到登录页
         */
        fun goLoginIfNeed(activity: Activity?): Boolean {
            // A null activity never redirects and reports false.
            if (activity == null) return false
            if (!LoginUtils.isLogin()) {
                activity.startActivity(Intent(activity, LoginActivity::class.java).also {
                    // Clearing the task removes the current screens, so Back cannot return to them
                    // from login.
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                return true
            }
            return false
        }
    }
}
