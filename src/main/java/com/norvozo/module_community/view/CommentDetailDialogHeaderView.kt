/*
 * A header view for a comment detail dialog. `setData` stores the `Comment` and fills the avatar,
 * badge, nickname, like count, content, first picture, time, city and reply count. Both
 * constructors inflate the binding and then wire the like, portrait and picture clicks, so every
 * handler reads the stored comment. A like tap sends the request, flips the local like state and
 * redraws at once. If the response fails, `onLikeResponse` flips it back. Until `setData` gets a
 * non-null comment, the like path returns early.
 */
package com.norvozo.module_community.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DialogDynamicCommentDetailHeaderBinding
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.BaseModel
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.routerservice.AppRouterService
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.util.AnimUtil
import com.tool.common.util.CenterAlignImageSpan
import com.tool.common.util.ClickUrlSpanUtil
import com.tool.common.util.URLSpanClick
import retrofit2.Response

class CommentDetailDialogHeaderView : FrameLayout {

    /**
     * Inflated and attached to this view in either constructor before any listener is bound.
     */
    private val _binding: DialogDynamicCommentDetailHeaderBinding


    constructor(context: Context) : super(context) {
        _binding = DialogDynamicCommentDetailHeaderBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        bindClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
        _binding = DialogDynamicCommentDetailHeaderBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        bindClickListeners()
    }

    /**
     * Set only by `setData`. The click handlers and `setReplyNum` read and change this same
     * object.
     */
    private var comment: Comment? = null

    /**
     * Turns a label text into an image span. The label `TextView` is inflated without a parent,
     * measured UNSPECIFIED to get its natural size, and laid out so width and height are non-zero
     * before a bitmap of that size is created. It is then drawn off-screen, and a mutable copy of
     * its drawing cache becomes the drawable. The bounds are set to the intrinsic size so the span
     * reserves exactly the label's width in the line.
     */
    @SuppressLint("InflateParams")
    private fun createLabelSpan(context: Context, content: String): CenterAlignImageSpan {
        val view = LayoutInflater.from(context).inflate(R.layout.dynamic_comment_top_label_text, null) as TextView
        view.text = content
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measureSpec, measureSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        view.isDrawingCacheEnabled = true
        val cacheBitmap = view.drawingCache
        val bitmapCopy = cacheBitmap.copy(Bitmap.Config.ARGB_8888, true)
        view.destroyDrawingCache()
        val drawable = BitmapDrawable(GlobalContext.getResources(), bitmapCopy)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return CenterAlignImageSpan(drawable)
    }

    /**
     * Redraws the count and selected state from the stored comment and plays the scale animation.
     * A null, zero or negative count shows an empty label, and only positive counts go through
     * `getBeyondNumResult`.
     */
    private fun updateLikeState() {
        val comment = this.comment ?: return
        if ((comment.likeNum?.toLong() ?: 0L) <= 0) {
            _binding.tvLikeNum.text = ""
        } else {
            _binding.tvLikeNum.text = DynamicUtils.getBeyondNumResult(comment.likeNum?.toLong())
        }
        _binding.ivLike.isSelected = comment.meLike == 1
        // 点赞缩放动画
        AnimUtil.setScale(_binding.ivLike)
    }

    private fun bindClickListeners() {
        _binding.likeContainer.setOnClickListener(this::onLikeClicked)
        _binding.ivPortrait.setOnClickListener(this::onPortraitClicked)
        _binding.commentPic.setOnClickListener(this::onCommentPicClicked)

    }

    /**
     * The request is started first, then the local state flips. With `meLike` at 1 the comment
     * becomes unliked, otherwise liked, and the UI updates without waiting for the server.
     */
    private fun onLikeClicked(view : View) {
        requestLikeComment() // 通知服务端
        // 更新本地变量
        comment?.apply {
            val isLike = meLike == 1
            like(!isLike)
        }
        updateLikeState()
    }
    private fun onPortraitClicked(view: View) {
        PageJumpManager.Mine.openHomePage(comment?.imId, comment?.userIdentity, comment?.companyHomePage)
    }

    /**
     * Previews only the first attached file at index 0, with the indicator off and saving enabled.
     */
    private fun onCommentPicClicked(v:View) {

        val file = comment?.files?.getOrNull(0)
        PreviewImageActivity.launch(
            context, context?.let {
                PreviewImageIntentBuilder.with(it)
                    .enableIndicator(false)
                    .enableSaveImg(true)
                    .images(
                        arrayListOf(
                            PreviewImageBean(file?.smallUrl, file?.url)
                        )
                    )
                    .params(PreviewExtraParams(0))
                    .build()
            }
        )

    }

    private fun requestLikeComment() {
        // 点赞
        val comment = this.comment ?: return
        // A missing `commentsId` is sent as an empty string. `onErrorReturn` turns a thrown error
        // into a response, so `onLikeResponse` handles failures too instead of the stream ending
        // in an error.
        transformerThread(CommunityNetApi.likeComment(comment.commentsId ?: ""))
            .onErrorReturn { e -> toErrorResponse(e) }
            .doOnNext { resp -> onLikeResponse(resp) }
            .subscribe()

    }

    private fun toErrorResponse(e: Throwable) = eResponse<BaseModel>(e)

    /**
     * Reverting uses the current `meLike`, so it undoes the flip made in `onLikeClicked`. For
     * example, a tap that made `meLike` 1 is set back to unliked.
     */
    private fun onLikeResponse(resp: Response<out BaseModel>) {
        // The body is only logged in debug builds. A failed request reverts the local toggle.
        if (resp.succeed()) {
            if (GlobalContext.isDebug()) {
                println(resp.body()?.msg)
            }
        } else {
            comment?.apply { like(meLike != 1) }
            updateLikeState()
        }
    }

    /**
     * For a pinned comment, two spaces are put before the content and the span covers only index 0
     * to 1. The first space is drawn as the label image and the second separates it from the text,
     * e.g. "hi" becomes label + " hi".
     */
    private fun setContentText(item: Comment) {
        val text = if (item.isTopZero()) {
            val ssb = SpannableString("  ${item.content}")
            ssb.setSpan(
                createLabelSpan(context, "置顶"),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb
        } else {
            item.content
        }
        ClickUrlSpanUtil.setSpanUrl(_binding.tvContent, text, object : URLSpanClick {
            override fun spanClick(url: String?) {
                AppRouterService.getAppRouterService()?.openWebPage(context, url)
            }
        })
        // Only an unpinned comment can reach here empty. A null or empty content hides the text
        // view.
        if (text.isNullOrEmpty()) {
            _binding.tvContent.gone()
        } else {
            _binding.tvContent.visible()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(comment: Comment?) {
        // A null comment is ignored, so the view keeps showing the previous comment.
        if (comment == null) return
        this.comment = comment
        LoadPicUtils.loadPortraitWithDp(_binding.ivPortrait, comment.imFaceUrl, 35f, 35f)
        _binding.tvAuthor.visibility = if (comment.isAuthor == true) View.VISIBLE else View.GONE
        // The badge is hidden first so a reused view drops an old badge. An organisation badge
        // takes precedence over the blogger badge.
        _binding.vIcon.gone()
        if (comment.isOrgan()) {
            _binding.vIcon.visible()
            _binding.vIcon.setImageResource(R.mipmap.icon_blue_v_biaoshi) // 企业认证
        } else if (comment.isBoZhu()) {
            _binding.vIcon.visible()
            _binding.vIcon.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1) // 博主
        }
        _binding.tvNick.text = comment.nickname
        _binding.tvMajor.text = ""
        _binding.tvMajor.visibility = View.GONE
        // The same count rule as `updateLikeState`, but without the animation, because this is an
        // initial bind and not a tap.
        if ((comment.likeNum?.toLong() ?: 0L) <= 0) {
            _binding.tvLikeNum.text = ""
        } else {
            _binding.tvLikeNum.text = DynamicUtils.getBeyondNumResult(comment.likeNum?.toLong())
        }
        _binding.ivLike.isSelected = comment.meLike == 1
        setContentText(comment)
        val files = comment.files
        // Only the first file's small URL is shown, at 116 by 154 dp. No files hides the picture.
        if (files.isNullOrEmpty()) {
            _binding.commentPic.gone()
        } else {
            _binding.commentPic.visible()
            LoadPicUtils.loadPortraitWithDp(_binding.commentPic, files.getOrNull(0)?.smallUrl, 116f, 154f)
        }
        _binding.tvTime.text = DynamicUtils.getTime(comment.createTime)
        _binding.tvPos.text = comment.city
        setReplyNum(comment.replyNum)
    }

    /**
     * A null or zero count shows the bare label, and 12 shows "全部回复·12". The raw value, null
     * included, is also written back to the stored comment.
     */
    fun setReplyNum(num : Long?) {
        val replyNum = num ?: 0L
        _binding.tvReply.text = if (replyNum > 0) "全部回复·${replyNum}" else "全部回复"
        comment?.replyNum = num
    }



}
