/*
 * List adapter for favourited items, where each row hands display to an
 * ExpressLetterCollectListItemView. convert's cast relies on onCreateDefViewHolder always creating
 * BaseItemHolder. deleteItem lets callers drop an entry by id.
 */
package com.norvozo.app.hall.talent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.entity.FavoriteImageDetail

open class ExpressLetterCollectAdapter(data: MutableList<FavoriteImageDetail>?) :
    BaseQuickAdapter<FavoriteImageDetail, BaseViewHolder>(-1, data) {

    /**
     * Removes only the first entry with a matching id, then redraws the whole list. With no match,
     * the list is redrawn unchanged; an empty list is left alone.
     */
    fun deleteItem(id: Int) {
        if (!data.isNullOrEmpty()) {
            data.firstOrNull { it.id == id }?.run { data.remove(this) }
            notifyDataSetChanged()
        }
    }

    fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(getItemView(parent, R.layout.express_letter_collect_list_item))
    }


    override fun convert(holder: BaseViewHolder, item: FavoriteImageDetail) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Found on first bind and reused afterwards.
         */
        private val listItemView: ExpressLetterCollectListItemView by lazy {
            getView<ExpressLetterCollectListItemView>(
                R.id.express_letter_collect_item_view
            )
        }

        fun setData(item: FavoriteImageDetail) {
            listItemView.setData(item)
        }
    }
}
