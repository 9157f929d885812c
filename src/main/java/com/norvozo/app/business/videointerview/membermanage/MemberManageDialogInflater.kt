/*
 * Inflates DialogMemberManageBinding, installs its root as the dialog's content, and returns the
 * binding, acting as a no-argument factory function.
 */
package com.norvozo.app.business.videointerview.membermanage

import android.app.Dialog
import android.view.LayoutInflater
import com.norvozo.app.databinding.DialogMemberManageBinding

class MemberManageDialogInflater constructor(private val dialog: Dialog) :
    () -> DialogMemberManageBinding {
    override fun invoke(): DialogMemberManageBinding {
        val inflater = dialog.layoutInflater
        val method = DialogMemberManageBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // The receiver is null because inflate is static. A missing method throws
        // NoSuchMethodException.
        val binding = method.invoke(null, inflater) as DialogMemberManageBinding
        // Each call replaces the dialog's content with a newly inflated view tree.
        dialog.setContentView(binding.root)
        return binding
    }
}
