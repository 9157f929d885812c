/*
 * Shows first-level comments in a list. The adapter builds each row from a view binding and passes
 * every comment to FirstLevelHolder. A full bind runs setData(item), which fills the avatar,
 * badges, like count, text, first image, time, city and reply tip. A bind that carries payloads
 * runs setData(item, payloads), which refreshes only the like views. When isTopZero() is true, a
 * label image drawn from a layout is placed before the comment text.
 */
package com.norvozo.module_community.adpter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DialogDynamicCommentListItemFirstBinding
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.routerservice.AppRouterService
import com.tool.common.util.AnimUtil
import com.tool.common.util.CenterAlignImageSpan
import com.tool.common.util.ClickUrlSpanUtil
import com.tool.common.util.URLSpanClick

/**
 * Rows are inflated from DialogDynamicCommentListItemFirstBinding in onCreateDefViewHolder, not
 * from the -1 layout id.
 */
class DynamicCommentAdapter(data: MutableList<Comment>?) :
    BaseQuickAdapter<Comment, BaseViewHolder>(-1, data) {
    companion object {
        /**
         * Pass this as a change payload so a row refreshes only its like count, like state and
         * animation.
         */
        const val PAYLOAD_LIKE = 100
    }

    /**
     * Only positions 0 and 1 are checked, so isTopZero() at position 2 or later returns false.
     * Missing positions give null, so short or empty lists return false.
     */
    fun hasTopComment(): Boolean {
        return getItemOrNull(0)?.isTopZero() == true || getItemOrNull(1)?.isTopZero() == true
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DialogDynamicCommentListItemFirstBinding.inflate(LayoutInflater.from(context), parent, false)
        return FirstLevelHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: Comment) {
        (holder as FirstLevelHolder).setData(item)
    }

    override fun convert(holder: BaseViewHolder, item: Comment, payloads: List<Any>) {
        (holder as FirstLevelHolder).setData(item, payloads)
    }

    open class FirstLevelHolder(private val binding: DialogDynamicCommentListItemFirstBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Turns the label into an image. The parentless TextView is measured with UNSPECIFIED
         * specs to get its natural size and laid out at that size. Its drawing cache is then
         * copied into a mutable ARGB_8888 bitmap.
         */
        @SuppressLint("InflateParams")
        private fun createTopLabelSpan(ctx: Context, content: String): CenterAlignImageSpan {
            val view =
                LayoutInflater.from(ctx).inflate(R.layout.dynamic_comment_top_label_text, null) as TextView
            view.text = content
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            c.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(c)
            view.isDrawingCacheEnabled = true
            val cacheBitmap = view.drawingCache
            val copyBitmap = cacheBitmap.copy(Bitmap.Config.ARGB_8888, true)
            // The cache is destroyed after copying, so the drawable must hold the copy.
            view.destroyDrawingCache()
            val d = BitmapDrawable(GlobalContext.getResources(), copyBitmap)
            // The bitmap's intrinsic size sets the width the span takes in the line.
            d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
            return CenterAlignImageSpan(d)
        }

        private fun bindContent(item: Comment) {
            val content: CharSequence?
            if (item.isTopZero()) {
                // The span covers only index 0, so the first space becomes the label and the
                // second keeps a gap. A null content still gives two spaces, which keeps the text
                // view visible.
                content = SpannableString("  " + (item.content ?: ""))
                content.setSpan(createTopLabelSpan(itemView.context, "置顶"), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                content = item.content
            }
            ClickUrlSpanUtil.setSpanUrl(binding.tvContent, content,
                object : URLSpanClick {
                    override fun spanClick(text: String?) {
                        // A tapped link's text is opened as a web page. If no router service
                        // exists, the tap does nothing.
                        AppRouterService.getAppRouterService()?.openWebPage(itemView.context, text)
                    }

                })
            if (!content.isNullOrEmpty()) {
                binding.tvContent.visible()
            } else {
                binding.tvContent.gone()
            }
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: Comment) {
            //评论人头像
            LoadPicUtils.loadPortraitWithDp(binding.ivPortrait, item.imFaceUrl, 35f, 35f)

            //是否作者
           binding.tvAuthor.visibility=if (item.isAuthor == true) View.VISIBLE else View.GONE
            // Rows are recycled, so the badge is hidden first and then shown again. When both
            // isOrgan() and isBoZhu() are true, isOrgan() wins.
            binding.vIcon.gone()
            if (item.isOrgan()) {
                binding.vIcon.visible()
                binding.vIcon.setImageResource(R.mipmap.icon_blue_v_biaoshi)
            } else if (item.isBoZhu()) {
                binding.vIcon.visible()
                binding.vIcon.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1)
            }
            //昵称
            binding.tvNick.text = item.nickname
            binding.tvMajor.text=""
            binding.tvMajor.visibility= View.GONE
            //点赞数
            if ((item.likeNum ?: 0) <= 0) {
                // A null, zero or negative like count shows no text instead of 0.
                binding.tvLikeNum.text = ""
            }else{
                binding.tvLikeNum.text = DynamicUtils.getBeyondNumResult(item.likeNum?.toLong())
            }
            // The icon is selected only when meLike is exactly 1.
            binding.ivLike.isSelected = item.meLike == 1
            //内容
            bindContent(item)
            //评论图片
            if (item.files.isNullOrEmpty()) {
                binding.commentPic.gone()
            } else {
                binding.commentPic.visible()
                LoadPicUtils.loadPortraitWithDp(binding.commentPic, item.files!!.getOrNull(0)?.smallUrl, 116f, 154f)
            }

            binding.tvTime.text = DynamicUtils.getTime(item.createTime)
            binding.tvPos.text = item.city
            if ((item.replyNum ?: 0L) > 0L) {
                binding.tvReplyTip.visibility = View.VISIBLE
                binding.tvReplyTip.text = "共${item.replyNum}条回复"
            } else {
                binding.tvReplyTip.visibility = View.GONE
            }
        }

        fun setData(item: Comment, payloads: List<Any>) {
            // Only the first payload is read, and any other value leaves the row unchanged. The
            // like icon animates here but not in a full bind.
            if (payloads[0] == PAYLOAD_LIKE) {
                //点赞数
                if ((item.likeNum ?: 0) <= 0) {
                    binding.tvLikeNum.text = ""
                }else{
                    binding.tvLikeNum.text = DynamicUtils.getBeyondNumResult(item.likeNum?.toLong())
                }
                binding.ivLike.isSelected = item.meLike == 1
                AnimUtil.setScale(binding.ivLike)
            }
        }
    }
}
