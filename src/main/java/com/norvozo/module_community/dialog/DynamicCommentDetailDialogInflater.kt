/*
 * Inflates the comment-detail layout with the dialog's own inflater, makes its root the dialog
 * content, and returns the binding each time it is invoked.
 */
package com.norvozo.module_community.dialog

import android.app.Dialog

import androidx.viewbinding.ViewBinding

import com.norvozo.module_community.databinding.DialogDynamicCommentDetailBinding

class DynamicCommentDetailDialogInflater(private val dialog: Dialog) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return DialogDynamicCommentDetailBinding.inflate(dialog.layoutInflater).apply {
            dialog.setContentView(root)
        }
    }
}
