/*
 * Shows a horizontal strip of three attachment choices (camera, image and file) and reports which
 * one the user taps. Each constructor connects a RecyclerView to an ItemAdapter built over a fixed
 * item list. A tap looks up the item by position and passes its type constant (1, 2 or 3) to
 * clickAction, unless mute(true) is in effect. The companion holds upload size limits and accepted
 * file extensions for other code to read.
 */
package com.norvozo.app.business.videointerview.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogInterviewChatPanelViewBinding
import com.tool.common.entity.ProguardKeep
import com.tool.common.util.optional.Action1

class ChatPanelView : FrameLayout {
    constructor(context: Context) : super(context){
        // Kotlin runs property initializers before a secondary constructor body, so binding, items
        // and adapter already exist when this runs.
        setUpRecycler()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        setUpRecycler()
    }

    var clickAction : Action1<Int>? = null
    /**
     * Stays null until mute is first called; only true blocks clicks, so null acts like false.
     */
    private var muted:Boolean? = null

    /**
     * Inflates the panel layout with this FrameLayout as its parent.
     */
    private val binding = DialogInterviewChatPanelViewBinding.inflate(LayoutInflater.from(getContext()),this)

    private val items = arrayListOf(
            ItemModel(TYPE_CAMERA,"拍摄",R.drawable.interview_chat_camera),
        ItemModel(TYPE_IMAGE,"图片",R.drawable.interview_chat_pic),
        ItemModel(TYPE_FILE,"文件",R.drawable.interview_chat_file)
    )

    private val adapter = ItemAdapter(items)

    private fun setUpRecycler(){
        binding.recyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter1, _, position ->
            onItemClick(adapter1,position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>,position:Int){
        // Taps are dropped while muted; they are not queued for later delivery.
        if(muted==true)return
        // Looks the item up in this view's own adapter, so tapping the second entry sends
        // TYPE_IMAGE (2); nothing is sent if clickAction is null.
        val item = this.adapter.getItem(position)
        clickAction?.call(item.type)
    }

    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_IMAGE = 2
        const val TYPE_FILE = 3

        //上传图片上限
        const val MAX_UPLOAD_SIZE_OF_PIC = 10
        //上传文件上限
        const val MAX_UPLOAD_SIZE_OF_FILE = 50

        private val imageFormats = arrayListOf(".jpg",".png",".jpeg")
        private val fileFormats = arrayListOf(".zip",".rar",".pdf",".doc",".docx",".xls",".xlsx",".ppt",".pptx")

        /**
         * Returns the same mutable list on every call, so a change made by one caller is seen by
         * all readers.
         */
        val supportImageFormat get() = imageFormats
        val supportFileFormat get() = fileFormats
    }

    fun mute(mute:Boolean){
        muted = mute
    }

    data class ItemModel(
        var type:Int,
        var str:String,
        @DrawableRes var resId:Int
    ): ProguardKeep
    /**
     * Passes -1 as the layout id because onCreateDefViewHolder supplies the item view itself; a
     * null list gives an empty adapter.
     */
    inner class ItemAdapter(data:List<ItemModel>?): BaseQuickAdapter<ItemModel,BaseViewHolder>(-1,data?.toMutableList()){
        inner class BaseItemHolder(view: View): BaseViewHolder(view){
            private val icon = getView<ImageView>(R.id.icon)
            private val text = getView<TextView>(R.id.tv)

            fun setData(item: ItemModel){
                icon.setImageResource(item.resId)
                text.text = item.str
            }
        }

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            val layoutInflater = LayoutInflater.from(context)
            return layoutInflater.inflate(layoutResId,this, false)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                parent.getItemView(
                    R.layout.dialog_interview_chat_panel_view_item
                )
            )
        }

        override fun convert(holder: BaseViewHolder, item: ItemModel) {
            (holder as BaseItemHolder).setData(item)
        }

    }
}
