/*
 * Forwards a click to CompanyHallAdapter.ApplyItemHolder.onApplyItemClick, passing the binding,
 * both apply lists, the holder reference and the apply captured at construction, followed by the
 * clicked view.
 */
package com.norvozo.app.hall.home

import android.view.View
import com.norvozo.app.databinding.ApplyItemBinding
import com.tool.common.entity.Apply
import kotlin.jvm.internal.Ref

class ApplyItemClickListener(
    val binding: ApplyItemBinding,
    val applies: ArrayList<Apply>,
    val selectedApplies: ArrayList<Apply>,
    val holder: Ref.ObjectRef<CompanyHallAdapter.ApplyItemHolder>,
    val apply: Apply
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CompanyHallAdapter.ApplyItemHolder.onApplyItemClick(binding, applies, selectedApplies, holder, apply, v)
    }
}
