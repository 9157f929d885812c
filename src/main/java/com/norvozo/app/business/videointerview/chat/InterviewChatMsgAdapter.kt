/*
 * Shows the messages of an interview chat as a list and picks a layout for each message from its
 * msg_type and from whether its type is "send" (right-hand layouts) or anything else (left-hand
 * layouts). getItemViewType maps each message to one of eight view-type codes.
 * onCreateDefViewHolder inflates the matching layout into a holder, and convert passes the item to
 * that holder's setData. Every holder fills the shared header first: time divider, initial letter,
 * name, scope line and role badge. It then fills its own body, which is the text, a thumbnail
 * fitted into 180dp, or the file name and size.
 */
package com.norvozo.app.business.videointerview.chat

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewMsg
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.RichText
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 面试聊天消息
 */
class InterviewChatMsgAdapter(data: MutableList<InterviewMsg>?) :
    BaseQuickAdapter<InterviewMsg, BaseViewHolder>(-1, data) {

    /**
     * View-type codes returned by getItemViewType; a msg_type outside the four known values yields
     * 0, which falls to the default branch in onCreateDefViewHolder.
     */
    companion object {
        const val TYPE_TEXT_SEND = 1
        const val TYPE_TEXT_RECEIVE = 2
        const val TYPE_IMAGE_SEND = 3
        const val TYPE_IMAGE_RECEIVE = 4
        const val TYPE_FILE_SEND = 5
        const val TYPE_FILE_RECEIVE = 6
        const val TYPE_NOTICE_SEND = 7
        const val TYPE_NOTICE_RECEIVE = 8

        /**
         * Parsed once in the companion and shared by every holder.
         */
        private val colorBlue = Color.parseColor("#026fff")
        private val colorRed = Color.parseColor("#dd0000")
        private val colorGray = Color.parseColor("#666666")
        private val colorDark = Color.parseColor("#333333")
    }

    @SuppressLint("SimpleDateFormat")
    open class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Looked up with getViewOrNull, and every write below uses ?., so a layout lacking one of
         * these views just skips that field.
         */
        private val tvTime by lazy { getViewOrNull<TextView>(R.id.tv_time) }
        private val tvProfile by lazy { getViewOrNull<TextView>(R.id.tv_profile) }
        private val tvName by lazy { getViewOrNull<TextView>(R.id.tv_name) }
        private val tvRole by lazy { getViewOrNull<TextView>(R.id.tv_role) }
        private val tvScope by lazy { getViewOrNull<TextView>(R.id.tv_scope) }

        /**
         * dayFormat only compares calendar days; timeFormat and dateTimeFormat produce the text
         * that is shown.
         */
        private val dayFormat = SimpleDateFormat("yyyy-MM-dd")
        private val dateTimeFormat = SimpleDateFormat("MM-dd HH:mm")
        private val timeFormat = SimpleDateFormat("HH:mm")


        /**
         * Takes a time in seconds (hence the multiplication by 1000). A message from today shows
         * only hours and minutes; any other day adds month and day. A null time or any exception
         * gives "", which keeps the divider hidden.
         */
        private fun formatTime(time: Long?): String {
            var result = ""
            time?.apply {
                try {
                    val messageTime = Date(time * 1000)
                    val now = Date(System.currentTimeMillis())
                    result = if (dayFormat.format(messageTime) == dayFormat.format(now)) {
                        timeFormat.format(messageTime)
                    } else {
                        dateTimeFormat.format(messageTime)
                    }
                } catch (e: Exception) {
                }
            }

            return result
        }

        //消息时间，与上一条相隔不超过300秒时隐藏
        private fun bindTimeDivider(item: InterviewMsg) {
            // The first row (position 0, or -1 when unbound) always tries to show its time. Any
            // other row compares its time with the previous item's, and a null on either side
            // counts as 0. Example: previous 1000, this 1250 gives 250 ≤ 300, so the divider is
            // hidden; this 1400 gives 400, so it is shown. A negative gap also hides it.
            when {
                bindingAdapterPosition <= 0 -> {
                    val text = formatTime(item.time)
                    tvTime?.text = text
                    tvTime?.isVisible = text.isNotEmpty()
                }
                (item.time ?: 0) - ((bindingAdapter as? InterviewChatMsgAdapter)?.getItem(bindingAdapterPosition - 1)?.time
                    ?: 0) <= 300 -> {
                    // Hidden explicitly because recycled holders may still have the divider
                    // visible from an earlier row.
                    tvTime?.isVisible = false
                }
                else -> {
                    val text = formatTime(item.time)
                    tvTime?.text = text
                    tvTime?.isVisible = text.isNotEmpty()
                }
            }

        }

        /**
         * Fills only the shared header; subclasses call this first and then bind their own body.
         */
        open fun setData(item: InterviewMsg) {
            //消息时间
            bindTimeDivider(item)
            //姓名首字母logo
            val name = item.send_user?.name
            // Uses the first character of the sender's name as the avatar letter, or empty when
            // the name is null or empty.
            tvProfile?.text = if (!name.isNullOrEmpty()) {
                name.substring(0, 1)
            } else {
                ""
            }
            //名字
            tvName?.text = name
            // A chat_type of "private" gets a red prefix; any other value, null included, gets the
            // blue "send to" prefix, both followed by desc in gray.
            tvScope?.text = if (item.chat_type == "private") {
                RichText.compose(
                    RichText.decorate("私聊 ").color(colorRed).asCharsequence(),
                    RichText.decorate(item.desc ?: "").color(colorGray).asCharsequence()
                )
            } else {
                RichText.compose(
                    RichText.decorate("发送至 ").color(colorBlue).asCharsequence(),
                    RichText.decorate(item.desc ?: "").color(colorGray).asCharsequence()
                )
            }
            tvRole?.text = item.send_user?.t_cn
            // Badge colour depends on send_user.t: 2 is blue on light blue, 3 is dark on gray, and
            // anything else is dark on a lighter gray. Each branch sets both text colour and
            // background so that recycled views do not keep old styling.
            when (item.send_user?.t) {
                2 -> {
                    tvRole?.setTextColor(colorBlue)
                    tvRole?.setBackgroundResource(R.drawable.bg_round_rect_dbebff_3radius)
                }
                3 -> {
                    tvRole?.setTextColor(colorDark)
                    tvRole?.setBackgroundResource(R.drawable.bg_round_rect_dddddd_3radius)
                }
                else -> {
                    tvRole?.setTextColor(colorDark)
                    tvRole?.setBackgroundResource(R.drawable.bg_round_rect_ededed_3radius)
                }
            }
        }
    }

    class TextItemHolder(view: View) : BaseItemHolder(view) {
        /**
         * Unlike the header fields, this uses getView, so the layout must contain tv_msg.
         */
        private val tvMsg by lazy { getView<TextView>(R.id.tv_msg) }

        override fun setData(item: InterviewMsg) {
            super.setData(item)
            tvMsg.text = item.msg
        }
    }

    class ImageItemHolder(view: View) : BaseItemHolder(view) {
        private val ivImage by lazy { getView<SimpleDraweeView>(R.id.iv_pic) }
        /**
         * Side length in pixels of the square the thumbnail is fitted into.
         */
        private val imageSize = DisplayUtil.dip2px(180f)

        /**
         * Scales the longer side to imageSize and the shorter one in proportion, using integer
         * division. Example with imageSize 540: an 800×400 thumbnail gives width 540 and height
         * 540*400/800 = 270. A zero dimension gives a full square. If either dimension is null,
         * params are returned unchanged.
         */
        private fun resizeParams(
            thumbnailWidthOpt: Int?,
            thumbnailHeightOpt: Int?,
            params: ViewGroup.LayoutParams?
        ): ViewGroup.LayoutParams? {
            params ?: return null
            thumbnailWidthOpt?.apply {
                thumbnailHeightOpt?.let { height ->
                    if (this == 0 || height == 0) {
                        params.height = imageSize
                        params.width = imageSize
                    } else {
                        when {
                            this > height -> {
                                params.width = imageSize
                                params.height = (imageSize * height / this)
                            }
                            this < height -> {
                                params.width = (imageSize * this / height)
                                params.height = imageSize
                            }
                            else -> {
                                params.width = imageSize
                                params.height = imageSize
                            }
                        }
                    }
                }
            }
            return params
        }

        override fun setData(item: InterviewMsg) {
            super.setData(item)
            // The lambda passes the dimensions and params it receives to resizeParams and returns
            // its result.
            LoadPicUtils.loadImgAdapterSize(ivImage, item.thumbnail) { thumbnailWidthOpt, thumbnailHeightOpt, params ->
                resizeParams(
                    thumbnailWidthOpt,
                    thumbnailHeightOpt,
                    params
                )
            }
        }
    }

    class FileItemHolder(view: View) : BaseItemHolder(view) {
        private val tvFileName by lazy { getView<TextView>(R.id.tv_file_name) }
        private val tvFileSize by lazy { getView<TextView>(R.id.tv_file_size) }

        @SuppressLint("SetTextI18n")
        override fun setData(item: InterviewMsg) {
            super.setData(item)
            // size_cn is shown as given, with no formatting here.
            tvFileName.text = item.name
            tvFileSize.text = item.size_cn
        }
    }

    /**
     * Inflates with attachToRoot false so that the RecyclerView can attach the view itself.
     */
    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(context).inflate(layoutResId, this, false)
    }

    /**
     * type "send" selects the SEND code; any other value, including null, selects RECEIVE.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.msg_type) {
            "notice" -> if (item.type == "send") TYPE_NOTICE_SEND else TYPE_NOTICE_RECEIVE
            "file" -> if (item.type == "send") TYPE_FILE_SEND else TYPE_FILE_RECEIVE
            "text" -> if (item.type == "send") TYPE_TEXT_SEND else TYPE_TEXT_RECEIVE
            "image" -> if (item.type == "send") TYPE_IMAGE_SEND else TYPE_IMAGE_RECEIVE
            else -> 0
        }
    }

    /**
     * Notice messages use a plain BaseItemHolder, so only header fields are bound. Unknown types
     * reuse the left text layout without filling tv_msg.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_TEXT_SEND -> TextItemHolder(parent.getItemView(R.layout.interview_chat_msg_text_right))
            TYPE_TEXT_RECEIVE -> TextItemHolder(parent.getItemView(R.layout.interview_chat_msg_text_left))
            TYPE_IMAGE_SEND -> ImageItemHolder(parent.getItemView(R.layout.interview_chat_msg_pic_right))
            TYPE_IMAGE_RECEIVE -> ImageItemHolder(parent.getItemView(R.layout.interview_chat_msg_pic_left))
            TYPE_FILE_SEND -> FileItemHolder(parent.getItemView(R.layout.interview_chat_msg_file_right))
            TYPE_FILE_RECEIVE -> FileItemHolder(parent.getItemView(R.layout.interview_chat_msg_file_left))
            TYPE_NOTICE_SEND -> BaseItemHolder(parent.getItemView(R.layout.interview_chat_msg_notice_right))
            TYPE_NOTICE_RECEIVE -> BaseItemHolder(parent.getItemView(R.layout.interview_chat_msg_notice_left))
            else -> BaseItemHolder(parent.getItemView(R.layout.interview_chat_msg_text_left))
        }
    }

    /**
     * This cast holds because onCreateDefViewHolder only ever creates BaseItemHolder or its
     * subclasses.
     */
    override fun convert(holder: BaseViewHolder, item: InterviewMsg) {
        (holder as BaseItemHolder).setData(item)
    }
}
