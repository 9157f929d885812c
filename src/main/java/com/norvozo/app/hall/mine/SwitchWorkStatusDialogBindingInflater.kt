/*
 * Supplies the switch-work-status dialog's view binding, inflated with the dialog's own inflater,
 * after setting its root as the dialog content.
 */
package com.norvozo.app.hall.mine

import android.app.Dialog
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.DialogSwitchWorkStatusBinding

class SwitchWorkStatusDialogBindingInflater(private val dialog: Dialog) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val binding = DialogSwitchWorkStatusBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        return binding
    }
}
