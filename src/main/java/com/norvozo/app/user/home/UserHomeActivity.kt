package com.norvozo.app.user.home

import android.content.Context
import android.content.Intent

/**
 * A member's home page as the older screens open it, by the member id; the page is
 * CompanyHomeActivity's, which reads the id from the "memberId" extra.
 */
class UserHomeActivity : CompanyHomeActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, memberId: String?) {
            val intent = Intent(context, UserHomeActivity::class.java)
            intent.putExtra("memberId", memberId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
