package com.norvozo.ui_base_module.render

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Draws one kind of row of a [com.norvozo.ui_base_module.adapter.BaseMultiItemAdapter]: the rows
 * whose itemType is [getItemType], from the layout [getItemLayout].
 */
abstract class BaseItemRender<T>(protected val renderContext: Context) {

    abstract fun getItemType(): Int

    abstract fun getItemLayout(): Int

    abstract fun renderData(holder: BaseViewHolder, data: T?)
}
