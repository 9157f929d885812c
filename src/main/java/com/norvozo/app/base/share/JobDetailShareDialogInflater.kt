/*
 * Builds a share dialog's view on each call: finds the binding's static inflate(LayoutInflater) by
 * reflection, inflates it with the dialog's inflater, sets the root as dialog content and returns
 * the binding.
 */
package com.norvozo.app.base.share

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ShareDialogJobDetailBinding

class JobDetailShareDialogInflater(dialog: Dialog) : () -> ViewBinding {

    private val dialog = dialog
    override fun invoke(): ViewBinding {
        val layoutInflater: LayoutInflater = dialog.getLayoutInflater()
        val inflater = ShareDialogJobDetailBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // A null receiver works because inflate is static, and each call makes a fresh view tree
        // that replaces the dialog's content.
        val binding: ViewBinding = inflater.invoke(null, layoutInflater) as ShareDialogJobDetailBinding
        dialog.setContentView(binding.root)
        return binding
    }

}
