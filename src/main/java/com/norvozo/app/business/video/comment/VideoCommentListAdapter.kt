/*
 * Shows a video's comment thread in one flat list, binding three row kinds by `commentType`: 1 for
 * top-level comments, 2 for replies and 3 for a hint row that expands or collapses more replies.
 * Each holder extends `FirstLevelHolder`, so the adapter casts every holder to it and lets the
 * overridden `bindItem` and `bindPayload` choose the row's fields. Deletion relies on the flat
 * order: a top-level comment is followed by its replies and then, optionally, a hint row. The
 * helpers scan forward from a position to find where a group ends. `removeItems` cuts a range out
 * of `data` in place and tells the list which rows moved.
 */
package com.norvozo.app.business.video.comment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.video.CountFormatter
import com.norvozo.app.business.video.entity.Comment
import com.norvozo.app.business.video.entity.HintComment
import com.norvozo.app.business.video.entity.SecondLevelComment
import com.norvozo.app.utils.AppUtils
import com.norvozo.app.utils.DateUtils2
import com.norvozo.app.utils.ImageLoader
import com.norvozo.app.utils.ToastUtils2
import com.norvozo.app.widget.ProgressImageView
import com.tool.common.util.AppContext
import com.tool.common.util.SpanTextBuilder

class VideoCommentListAdapter(data: MutableList<Comment>?) :
    BaseQuickAdapter<Comment, BaseViewHolder>(-1, data = data) {

    /**
     * The row's `commentType` is used directly as the view type, so the `when` in
     * `onCreateDefViewHolder` must cover the same numbers.
     */
    override fun getDefItemViewType(position: Int) = getItem(position).commentType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any type other than 2 or 3 falls back to the top-level layout and holder.
        return when (viewType) {
            1 -> FirstLevelHolder(inflateItemView(parent, R.layout.dialog_video_comment_list_item_first))
            2 -> SecondLevelHolder(inflateItemView(parent, R.layout.dialog_video_comment_list_item_second))
            3 -> HintHolder(inflateItemView(parent, R.layout.dialog_video_comment_list_item_hint))
            else -> FirstLevelHolder(inflateItemView(parent, R.layout.dialog_video_comment_list_item_first))
        }
    }

    /**
     * Every holder built above is a `FirstLevelHolder` or a subclass, so this cast holds, and the
     * override picks the right binding.
     */
    override fun convert(holder: BaseViewHolder, item: Comment) {
        (holder as FirstLevelHolder).bindItem(item)
    }

    override fun convert(holder: BaseViewHolder, item: Comment, payloads: List<Any>) {
        (holder as FirstLevelHolder).bindPayload(item, payloads)
    }

    open class FirstLevelHolder(itemView: View) : BaseViewHolder(itemView) {
        private val ivPortrait by lazy { getView<ImageView>(R.id.iv_portrait) }
        private val tvName by lazy { getView<TextView>(R.id.tv_nick) }
        private val ivLike by lazy { getView<ImageView>(R.id.iv_like) }
        private val tvLikeNum by lazy { getView<TextView>(R.id.tv_like_num) }
        private val tvContent by lazy { getView<TextView>(R.id.tv_content) }
        private val tvTime by lazy { getView<TextView>(R.id.tv_time) }

        open fun bindItem(item: Comment) {
            ImageLoader.loadImage(
                itemView.context,
                item.cuserAvatar,
                ivPortrait,
                AppUtils.dp2px(AppContext.getContext(), 34F)
            )
            tvName.text = item.cuserName
            tvContent.text = item.content
            tvTime.text = DateUtils2.formatTimestamp(item.ctimestamp)
            tvLikeNum.text = CountFormatter.formatCount(item.likeNum)
            // Only the value 1 marks the like icon as selected; any other value leaves it
            // unselected.
            ivLike.isSelected = item.isLoginLike == 1
        }

        /** 属性支持 payload 刷新 */
        open fun bindPayload(item: Comment, payloads: List<Any>) {
            // Payload 100 means only the like state changed, so just the count and the icon are
            // rebound instead of the whole row.
            if (payloads[0] == 100) {
                tvLikeNum.text = CountFormatter.formatCount(item.likeNum)
                ivLike.isSelected = item.isLoginLike == 1
            }
        }
    }

    /**
     * 二级评论
     */
    class SecondLevelHolder(itemView: View) : FirstLevelHolder(itemView) {
        /**
         * These re-fetch the same view ids as the parent; they are private, so this class binds
         * through its own copies.
         */
        private val ivPortrait by lazy { getView<ImageView>(R.id.iv_portrait) }
        private val tvName by lazy { getView<TextView>(R.id.tv_nick) }
        private val ivLike by lazy { getView<ImageView>(R.id.iv_like) }
        private val tvLikeNum by lazy { getView<TextView>(R.id.tv_like_num) }
        private val tvContent by lazy { getView<TextView>(R.id.tv_content) }
        private val tvTime by lazy { getView<TextView>(R.id.tv_time) }

        override fun bindItem(item: Comment) {
            // If the item is not a `SecondLevelComment` or has no `replyEntity`, nothing is
            // rebound.
            val secondLevelComment = (item as? SecondLevelComment)
            val replyEntity = secondLevelComment?.replyEntity ?: return
            ImageLoader.loadImage(
                itemView.context,
                replyEntity.replayUserAvatar,
                ivPortrait,
                AppUtils.dp2px(AppContext.getContext(), 19F)
            )
            tvName.text = replyEntity.replayUserName

            val replayContent: CharSequence? = replyEntity.replayContent
            // With a non-empty `touserName` the text becomes "回复 name: content", with the name in
            // lighter grey than the prefix and body. For example, a `touserName` of "Ann" and
            // content "ok" render as 回复 Ann: ok. If the name is null or empty, the plain reply
            // text is shown.
            val content = replyEntity.touserName
                .takeIf { !it.isNullOrEmpty() }
                ?.let {
                    SpanTextBuilder.concat(
                        SpanTextBuilder.create("回复 ").apply { setForegroundColor(Color.parseColor("#333333")) }.build(),
                        SpanTextBuilder.create("$it: ").apply { setForegroundColor(Color.parseColor("#999999")) }.build(),
                        SpanTextBuilder.create(replayContent ?: "").apply { setForegroundColor(Color.parseColor("#333333")) }.build()
                    )
                } ?: replayContent

            tvContent.text = content
            tvTime.text = DateUtils2.formatTimestamp(replyEntity.replayTimestamp)
            tvLikeNum.text = CountFormatter.formatCount(replyEntity.likeNum)
            ivLike.isSelected = replyEntity.isLoginLike == 1
        }

        /** 属性支持 payload 刷新 */
        override fun bindPayload(item: Comment, payloads: List<Any>) {
            if (payloads[0] == 100) {
                val replyEntity = (item as? SecondLevelComment)?.replyEntity ?: return
                tvLikeNum.text = CountFormatter.formatCount(replyEntity.likeNum)
                ivLike.isSelected = replyEntity.isLoginLike == 1
            }
        }
    }

    /**
     * 展开/收起更多评论
     */
    class HintHolder(itemView: View) : FirstLevelHolder(itemView) {

        private val ivArrow by lazy { getView<ImageView>(R.id.iv_arrow) }
        private val tvHint by lazy { getView<TextView>(R.id.tv_hint) }
        /**
         * The colour is set once, on the first access to the lazy view.
         */
        private val loading by lazy {
            getView<ProgressImageView>(R.id.loading_view)
                .apply { setColor(Color.MAGENTA) }
        }

        override fun bindItem(comment: Comment) {
            val hint = (comment as? HintComment) ?: return
            tvHint.text = hint.hitContent
            // The arrow points one way (rotation 0) while `pageNum` is below `totalPage`, and is
            // flipped 180° once every page is loaded. For example, page 2 of 3 gives 0f and page 3
            // of 3 gives 180f.
            val more = hint.pageNum < hint.totalPage
            ivArrow.rotation = if (more) 0f else 180f
            // While loading, the text and the arrow are hidden and only the spinner shows;
            // otherwise the reverse.
            if (hint.loading) {
                tvHint.visibility = View.GONE
                ivArrow.visibility = View.GONE
                loading.visibility = View.VISIBLE
                loading.startSpinner()
            } else {
                tvHint.visibility = View.VISIBLE
                ivArrow.visibility = View.VISIBLE
                loading.visibility = View.GONE
                loading.stopSpinner()
            }
        }

        /**
         * Hint rows ignore partial refreshes; they change only through a full bind.
         */
        override fun bindPayload(item: Comment, payloads: List<Any>) {
        }
    }

    /**
     * 找到 index 之后的下一个一级评论位置；若最后一项是提示项则返回列表长度，<br></br>
     * 没有找到则返回-1
     */
    private fun findNextFirstLevelIndex(index: Int): Int {
        // Rows with a null item count as type 0 and are skipped. For `[F, S, S, H]` and index 0
        // this returns 4, the list size, so the whole group up to the end can be removed.
        if (index < 0) return -1
        var i = index
        while (true) {
            ++i
            if (i > data.size - 1) return -1
            val type: Int = getItemOrNull(i)?.commentType ?: 0
            // A hint row that is the last item marks the end of the final group. A hint row
            // anywhere else does not stop the scan.
            if (type == 3 && i == data.size - 1) return i + 1
            if (type == 1) return i
        }
    }

    /**
     * 找到指定位置向后的第一个提示项位置，没有找到则返回 -1；
     */
    private fun findHintIndex(index: Int): Int {
        if (index < 0) return -1
        var i = index
        while (true) {
            ++i
            if (i > data.size - 1) return -1
            // Null items are skipped. The increment sits at the top of the loop, so `continue`
            // still advances.
            val type = getItemOrNull(i)?.commentType ?: continue
            if (type == 3) return i
        }
    }

    /**
     * Same forward scan as `findHintIndex`, but it returns the hint item itself, or null when
     * there is none after `index`.
     */
    fun findHintComment(index: Int): Comment? {
        if (index < 0) return null
        var hit: Comment? = null
        var i = index
        while (true) {
            ++i
            if (i > data.size - 1) break
            val item = getItemOrNull(i) ?: continue
            if (item.commentType == 3) {
                hit = item
                break
            }
        }
        return hit
    }

    fun inflateItemView(parent: ViewGroup, @LayoutRes layoutRes: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    /**
     * 删除
     */
    fun deleteComment(position: Int) {
        // Out-of-range positions are ignored without a toast.
        if (position < 0 || position > data.size - 1) return
        val comment = getItemOrNull(position)
        var deleted = false
        when (comment?.commentType) {
            1 -> {
                // A top-level comment is removed together with its replies and hint row, up to the
                // next top-level comment. When the scan returns -1, only the row at `position` is
                // removed.
                val nextFirstLevelIndex = findNextFirstLevelIndex(position)
                if (nextFirstLevelIndex == -1) remove(position)
                else removeItems(position, nextFirstLevelIndex)
                ToastUtils2.show("删除成功")
            }

            // A reply lowers its parent's `replyNum` through the hint row's `target`. When the
            // count reaches 0 or below, the reply and everything through the hint row are dropped.
            // For example, in `[F, S, H]` deleting index 1 with `replyNum` 1 calls `removeItems(1,
            // 3)`.
            2 -> {
                val hitIndex = findHintIndex(position)
                if (hitIndex != -1) {
                    val hintComment = getItemOrNull(hitIndex) as? HintComment
                    hintComment?.target?.apply {
                        replyNum--
                        deleted = if (replyNum <= 0) {
                            removeItems(position, hitIndex + 1)
                            true
                        } else {
                            false
                        }
                    } ?: Unit
                }

                // Runs when there is no hint row, no `target`, or replies remain; in each case
                // only this single reply row is removed.
                if (!deleted) remove(position)
                ToastUtils2.show("删除成功")
            }

            else -> {
            }
        }
    }

    /**
     * 快速删除 [fromIndex, endIndex) 之间的列表项
     */
    fun removeItems(fromIndex: Int, endIndex: Int): Int {
        // `endIndex` is exclusive and may equal `data.size`; an invalid range removes nothing and
        // returns 0.
        if (fromIndex < 0 || fromIndex > endIndex || endIndex > data.size) return 0
        val subList = data.subList(fromIndex, endIndex)
        val count = subList.size
        // Clearing the sublist view removes the range straight from `data`.
        subList.clear()
        // Adapter positions include header rows, so the data index is shifted by
        // `headerLayoutCount`.
        val startIndex = fromIndex + headerLayoutCount
        notifyItemRangeRemoved(startIndex, count)
        // Every row after the cut is marked changed so that position-dependent bindings refresh.
        // For example, with `fromIndex` 2, `endIndex` 5 and one header, 3 rows are removed at
        // adapter position 3, and then `data.size - 2` rows from position 3 are marked changed.
        notifyItemRangeChanged(startIndex, data.size - fromIndex)
        return count
    }
}
