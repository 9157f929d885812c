package com.norvozo.app.base.share

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ShareDialogCompanyBinding

/**
 * Inflates [ShareDialogCompanyBinding] through its static `inflate` method
 * and sets its root as the dialog's content view.
 */
class CompanyShareDialogBindingInflater(private val dialog: Dialog) : () -> ViewBinding {
    /**
     * Each call inflates a fresh binding; inflate is static, so the receiver is null.
     */
    override operator fun invoke(): ViewBinding =
        ShareDialogCompanyBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, dialog.layoutInflater).also {
            // Each call replaces the dialog's content with the new root.
            dialog.setContentView((it as ShareDialogCompanyBinding).root)
        } as ShareDialogCompanyBinding
}
