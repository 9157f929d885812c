/*
 * Shows replies to a comment in a list, built the same way as the first-level comment rows. A full
 * bind runs setData(item), and a PAYLOAD_LIKE payload refreshes only the like views. Unlike
 * first-level rows, a reply can show the nickname of the comment it answers. Replies have a
 * smaller avatar, no top label and no reply-count tip.
 */
package com.norvozo.module_community.adpter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DialogDynamicCommentReplyListItemFirstBinding
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.utils.DynamicUtils
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.routerservice.AppRouterService
import com.tool.common.util.AnimUtil
import com.tool.common.util.ClickUrlSpanUtil
import com.tool.common.util.URLSpanClick

/**
 * Rows come from DialogDynamicCommentReplyListItemFirstBinding in onCreateDefViewHolder, not from
 * the -1 id.
 */
class DynamicCommentReplyAdapter(data: MutableList<Comment>?) :
    BaseQuickAdapter<Comment, BaseViewHolder>(-1, data) {
    companion object {
        /**
         * The value matches the first-level adapter's constant, but it is a separate field that
         * callers of this adapter must use.
         */
        const val PAYLOAD_LIKE = 100
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DialogDynamicCommentReplyListItemFirstBinding.inflate(LayoutInflater.from(context), parent, false)
        return FirstLevelHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: Comment) {
        (holder as FirstLevelHolder).setData(item)
    }

    override fun convert(holder: BaseViewHolder, item: Comment, payloads: List<Any>) {
        (holder as FirstLevelHolder).setData(item, payloads)
    }

    open class FirstLevelHolder(private val binding: DialogDynamicCommentReplyListItemFirstBinding) :
        BaseViewHolder(binding.root) {
        private fun bindContent(item: Comment) {
            // Links in the content become clickable, and a tap opens the link's text through the
            // app router if one is available.
            ClickUrlSpanUtil.setSpanUrl(binding.tvContent, item.content,
                object : URLSpanClick {
                    override fun spanClick(text: String?) {
                        AppRouterService.getAppRouterService()?.openWebPage(itemView.context, text)
                    }

                })
            // Visibility follows the raw content, so a null or empty reply hides the text view.
            if (!item.content.isNullOrEmpty()) {
                binding.tvContent.visible()
            } else {
                binding.tvContent.gone()
            }
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: Comment) {
            //评论人头像
            LoadPicUtils.loadPortraitWithDp(binding.ivPortrait, item.imFaceUrl, 25f, 25f)

            // The arrow and the answered nickname are shown or hidden together. Both are reset on
            // every bind because holders are recycled.
            if (item.parentCommentNickname.isNullOrEmpty()) {
                binding.tvReplyNick.gone()
                binding.ivArrow.gone()
            } else {
                binding.tvReplyNick.text = item.parentCommentNickname
                binding.tvReplyNick.visible()
                binding.ivArrow.visible()
            }

            //是否作者
            binding.tvAuthor.visibility=if (item.isAuthor == true) View.VISIBLE else View.GONE
            // The badge is hidden first so a recycled row does not keep an old badge. isOrgan()
            // takes precedence over isBoZhu().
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
                // A null or non-positive like count leaves the text empty. A positive count is
                // formatted by getBeyondNumResult.
                binding.tvLikeNum.text = ""
            }else{
                binding.tvLikeNum.text = DynamicUtils.getBeyondNumResult(item.likeNum?.toLong())
            }
            // The icon is selected only when meLike equals 1, so a null or any other value leaves
            // it unselected.
            binding.ivLike.isSelected = item.meLike == 1

            //内容
            bindContent(item)
            //评论图片
            if (item.files.isNullOrEmpty()) {
                binding. commentPic.gone()
            } else {
                binding.commentPic.visible()
                // Only the first file's smallUrl is loaded, at 116 by 154 dp.
                LoadPicUtils.loadPortraitWithDp(binding.commentPic, item.files!!.getOrNull(0)?.smallUrl, 116f, 154f)
            }

            binding.tvTime.text = DynamicUtils.getTime(item.createTime)
            binding.tvPos.text = item.city
        }

        fun setData(item: Comment, payloads: List<Any>) {
            // Only payloads[0] is compared with PAYLOAD_LIKE. On a match, the like views are
            // updated and the icon plays a scale animation; otherwise nothing is rebound.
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
