/*
 * Supplies a view binding on demand. Each invocation inflates ActivityIdentityOcrResultBinding
 * with the activity's inflater, sets it as the content view and returns it.
 */
package com.norvozo.app.user.auth

import android.app.Activity

import androidx.viewbinding.ViewBinding

import com.norvozo.app.databinding.ActivityIdentityOcrResultBinding

class IdentityOcrResultInflater(val thisInflate: Activity) : (() -> ViewBinding) {
    override fun invoke(): ViewBinding {
        val viewBinding = ActivityIdentityOcrResultBinding.inflate(thisInflate.layoutInflater)
        thisInflate.setContentView(viewBinding.root)
        return viewBinding
    }
}
