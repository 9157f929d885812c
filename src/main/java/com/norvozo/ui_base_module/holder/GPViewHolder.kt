package com.norvozo.ui_base_module.holder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The row holder of the lists built on [com.norvozo.ui_base_module.adapter.BaseMultiItemAdapter].
 */
open class GPViewHolder(view: View) : BaseViewHolder(view)
