/*
 * Shows clock-in records as a list, each row built by the inner holder from one ClockInListItem:
 * title, nickname and time, optional participants and project, description, an audit status badge,
 * and a cover image that opens a full-screen preview when tapped. The -1 layout id passed to the
 * base adapter is never inflated, because onCreateDefViewHolder inflates the row layout itself.
 * delete and update change the backing list in place by id and then redraw the whole list, so
 * callers need only the item id.
 */
package com.norvozo.module_mine.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.R
import com.norvozo.module_mine.bean.ClockInListItem
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.util.GlideUtils

class ClockInListAdapter(data: List<ClockInListItem>?) :
    BaseQuickAdapter<ClockInListItem, BaseViewHolder>(
        -1,
        data as MutableList<ClockInListItem>?
    ) {


    /**
     * Removes the first item whose id matches, then redraws the list even when nothing matched;
     * for example, ids [5, 7, 9] with delete(7) leave [5, 9].
     */
    @SuppressLint("NotifyDataSetChanged")
    fun delete(id:Int) {
        data.find {
            it.id==id
        }?.let {
            data.remove(it)
        }
        notifyDataSetChanged()
    }


    /**
     * Changes only the audit code and its display text, and only on the first item with this id.
     * An unknown id or an empty list changes nothing but still redraws, and the redraw rebinds
     * every visible row with its current badge.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(id: Int, audit: Int,audit_cn:String) {
        if (data != null && data.size > 0) {
            for (i in data.indices) {
                if (data[i].id==id){
                    data[i].audit =audit
                    data[i].audit_cn =audit_cn
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    // 以当前ViewGroup为父布局加载item布局，不直接添加
    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }

    /**
     * Every row uses the same layout and holder type, so viewType is ignored.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.clock_in_list_item))
    }

    /**
     * The cast holds because onCreateDefViewHolder only ever creates BaseItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: ClockInListItem) {
        (holder as BaseItemHolder).setData(item)
    }

    //------------------------------------holder处理-------------------------------------------------------------------
    //------------------------------------holder处理-------------------------------------------------------------------
    //------------------------------------holder处理-------------------------------------------------------------------
    //------------------------------------holder处理-------------------------------------------------------------------


    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each view lookup runs once per holder, on first access, and the result is reused
         * whenever that recycled holder is bound again.
         */
        private val titleLazy = lazy { getView<TextView>(R.id.tvTitle) }
        private val nickNameLazy = lazy { getView<TextView>(R.id.tvNickName) }
        private val otherWithinLazy = lazy { getView<TextView>(R.id.tvOtherWithin) }
        private val projectLazy = lazy { getView<TextView>(R.id.tvProject) }
        private val describeLazy = lazy { getView<TextView>(R.id.tvDescribe) }
        private val statusLazy = lazy { getView<TextView>(R.id.tvStatus) }
        private val coverLazy = lazy { getView<ImageView>(R.id.iv_cover) }
        private val titleView: TextView
            get() = titleLazy.value
        private val nickNameView: TextView
            get() = nickNameLazy.value
        private val otherWithinView: TextView
            get() = otherWithinLazy.value
        private val projectView: TextView
            get() = projectLazy.value
        private val describeView: TextView
            get() = describeLazy.value
        private val statusView: TextView
            get() = statusLazy.value
        private val coverView: ImageView
            get() = coverLazy.value

        fun setData(item: ClockInListItem) {
            titleView.text = item.visit_title
            nickNameView.text = "${item.nick_name} | ${item.clock_in_time}"
            otherWithinView.text = "参与人：${item.other_within}"
            projectView.text = "项目：${item.project}"
            // The participant and project labels are filled first and then hidden when their value
            // is null or empty, so a row without them shows no bare label prefix.
            otherWithinView.visibility =
                if (item.other_within.isNullOrEmpty()) View.GONE else View.VISIBLE
            projectView.visibility = if (item.project.isNullOrEmpty()) View.GONE else View.VISIBLE
            describeView.text = "情况描述：${item.describe}"
            statusView.text = item.audit_cn
            // The badge background depends only on the audit code: 3 and 2 each get their own
            // drawable, and every other value, 0 or unknown codes included, gets the third.
            if (item.audit == 3) {
                statusView.setBackgroundResource(R.drawable.bg_round_666666_100radius)
            } else if (item.audit == 2) {
                statusView.setBackgroundResource(R.drawable.bg_round_4267b2_100radius)
            } else {
                statusView.setBackgroundResource(R.drawable.bg_round_e01616_100radius)
            }

            // A missing or empty photo reaches the image loader as an empty string rather than
            // null.
            GlideUtils.loadImage(      context,if(!TextUtils.isEmpty(item.photo)) item.photo!! else "", coverView)
            // Tapping the cover opens a preview of this one photo, with the page indicator off,
            // saving allowed and a transparent background.
            coverView.setOnClickListener {
                val list = ArrayList<PreviewImageBean>()
                list.add(PreviewImageBean(item.photo))
                PreviewImageActivity.launch(
                    context,
                    PreviewImageIntentBuilder.with(context) // 指示器开关
                        .enableIndicator(false) // 是否允许保存图片
                        .enableSaveImg(true) // 加载的数据
                        .images(list) // 预览界面参数
                        .params(PreviewExtraParams(Color.TRANSPARENT))
                        .build()
                )
            }


        }
    }

}
