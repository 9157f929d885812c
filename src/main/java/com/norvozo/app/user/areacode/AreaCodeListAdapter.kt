/*
 * Shows a list of area codes mixed with section title rows, picking each row's layout from the
 * item's uiType. Items whose uiType equals ITEM_TITLE get a title holder that shows only the name.
 * Every other item gets a holder that shows the name and the code. Both holders share one base
 * class, so convert can bind any row through a single cast and a virtual setData call.
 */
package com.norvozo.app.user.areacode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.user.entity.AreaCodeItem

class AreaCodeListAdapter(data: MutableList<AreaCodeItem>?) :
    BaseQuickAdapter<AreaCodeItem, BaseViewHolder>(-1, data) {
    companion object {
        const val ITEM_TITLE = 2//标题头
    }

    private fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    override fun getDefItemViewType(position: Int): Int {
        return getItem(position).uiType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        // Any type other than ITEM_TITLE, including an unset one, falls back to the area code row
        // layout.
        return if (type == ITEM_TITLE) TitleHolder(getItemView(parent, R.layout.area_code_list_title)) else ItemHolder(
            getItemView(parent, R.layout.area_code_list_item)
        )
    }

    /**
     * The cast holds because onCreateDefViewHolder only returns BaseItemHolder subclasses.
     */
    override fun convert(holder: BaseViewHolder, item: AreaCodeItem) {
        (holder as BaseItemHolder).setData(item)
    }


    open inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        open fun setData(item: AreaCodeItem) {

        }
    }

    inner class ItemHolder(view: View) : BaseItemHolder(view) {
        /**
         * The TextView is looked up once, on the first bind, and is reused when the holder is
         * recycled.
         */
        private val titleViewLazy = lazy {
            getView<TextView>(R.id.tvTitle)
        }
        private val codeViewLazy = lazy {
            getView<TextView>(R.id.tvCode)
        }

        private fun getCodeView() = codeViewLazy.value
        private fun getTitleView() = titleViewLazy.value

        override fun setData(item: AreaCodeItem) {
            super.setData(item)
            getTitleView().text = item.name
            getCodeView().text = item.code
        }

    }

    inner class TitleHolder(view: View) : BaseItemHolder(view) {
        private val titleViewLazy = lazy {
            getView<TextView>(R.id.tvTitle)
        }

        private fun getTitleView() = titleViewLazy.value

        override fun setData(item: AreaCodeItem) {
            super.setData(item)
            getTitleView().text = item.name
        }
    }

}
