/*
 * Shows a video's comments as a bottom dialog built in code: a title with the count, a paged list,
 * and an input bar. loadComments fetches first-level pages; a first page replaces the rows and
 * later pages are appended. rowsOf flattens each comment into its own row, one reply row and a
 * hint row. Taps either load more replies, pick a reply target for the input, or toggle a like.
 * Every request goes into one CompositeDisposable, which onStop clears, and the loading, hasMore
 * and pageNum flags keep the paging consistent across those requests.
 */
package com.norvozo.app.business.video.comment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.R
import com.norvozo.app.beans.VideoResultBean
import com.norvozo.app.business.video.data.VideoNetApi
import com.norvozo.app.business.video.entity.Comment
import com.norvozo.app.business.video.entity.CommentReplayResForm
import com.norvozo.app.business.video.entity.HintComment
import com.norvozo.app.business.video.entity.ItemLikeReqBody
import com.norvozo.app.business.video.entity.ReplyComment
import com.norvozo.app.business.video.entity.SecondLevelComment
import com.norvozo.app.utils.AppUtils
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import io.reactivex.disposables.CompositeDisposable

/**
 * A video's comments: first-level comments page by page (scrolling to the end loads the next),
 * each followed by its first reply and a hint row that opens the further replies. A tap on a
 * comment or reply answers it, the heart likes it; the box at the bottom sends a comment (or the
 * answer). Sending a comment adds one to the video's comment count.
 */
class VideoCommentDialog(context: Context) : Dialog(context) {

    /**
     * Handed to the adapter as its starting data; show loads the first page only while this is
     * empty.
     */
    private val comments = mutableListOf<Comment>()
    private val adapter = VideoCommentListAdapter(comments)
    private val disposables = CompositeDisposable()
    private val titleText = TextView(context)
    private val input = EditText(context)
    private var video: VideoResultBean.DataDTO.ListDTO? = null
    /**
     * Last first-level page loaded successfully, 0 before any.
     */
    private var pageNum = 0
    private var hasMore = true
    /**
     * Set while a page request runs, so the repeated scroll callbacks at the bottom start only one
     * request.
     */
    private var loading = false
    /**
     * Null means send posts a new comment; otherwise send answers this row.
     */
    private var replyTarget: Comment? = null

    init {
        val dp = AppUtils.dp2px(context, 1f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        titleText.gravity = Gravity.CENTER
        titleText.setPadding(0, dp * 12, 0, dp * 12)
        root.addView(titleText)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideoCommentDialog.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fires whenever a scroll leaves the list unable to go further down; the
                    // checks in loadComments drop the calls that should not load.
                    if (!recyclerView.canScrollVertically(1)) loadComments(pageNum + 1)
                }
            })
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp * 400))
        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        input.hint = "说点什么..."
        input.imeOptions = EditorInfo.IME_ACTION_SEND
        input.setSingleLine()
        // Every editor action is consumed, and only the send action posts.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) send()
            true
        }
        bar.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(TextView(context).apply {
            text = "发送"
            setPadding(dp * 12, dp * 12, dp * 12, dp * 12)
            setOnClickListener { send() }
        })
        root.addView(bar)
        setContentView(root)

        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
        adapter.addChildClickViewIds(R.id.iv_like)
        // Only the like icon is registered as a child click, so every child click is a like.
        adapter.setOnItemChildClickListener { _, _, position -> like(position) }
    }

    override fun onStart() {
        super.onStart()
        // Done each time the dialog starts, so the window spans the screen width and sits at the
        // bottom.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStop() {
        super.onStop()
        // Cancels running requests so none of them updates the dialog after it is hidden. Because
        // a cancelled request never resets its flags, they are reset here so the next show can
        // load again.
        disposables.clear()
        loading = false
        // A page of replies dropped here can be opened again from its hint row.
        comments.forEach { if (it is HintComment) it.loading = false }
        adapter.notifyDataSetChanged()
    }

    override fun show() {
        super.show()
        // Later shows keep the rows already loaded.
        if (comments.isEmpty()) loadComments(1)
    }

    fun setVideoData(data: VideoResultBean.DataDTO.ListDTO?) {
        video = data
        updateTitle()
    }

    private fun updateTitle() {
        // A missing video or count shows 0.
        titleText.text = "${video?.commentNum ?: 0}条评论"
    }

    private fun loadComments(page: Int) {
        // Without a video id nothing is requested.
        val positionId = video?.positionId ?: return
        // Page 1 always goes through, since it is used for refreshing, while later pages need
        // hasMore.
        if (loading || (page > 1 && !hasMore)) return
        loading = true
        disposables.add(VideoNetApi.commentList(positionId, page).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                loading = false
                val data = if (it.body()?.isSuccess() == true) it.body()?.data else null
                if (data == null) {
                    // A failed later page sets hasMore to false, which stops scrolling from
                    // retrying it; a failed first page leaves the rows as they are.
                    if (page > 1) hasMore = false
                    return@subscribe
                }
                // pageNum moves only on success, so the next scroll asks for the page after the
                // last one that arrived.
                pageNum = page
                hasMore = data.hasNextPage ?: false
                val rows = mutableListOf<Comment>()
                data.list.orEmpty().forEach { comment -> rows.addAll(rowsOf(comment)) }
                if (page == 1) adapter.setList(rows) else adapter.addData(rows)
            })
    }

    /** A comment, its first reply, and a hint row when it has more replies than shown. */
    private fun rowsOf(comment: Comment): List<Comment> {
        // Row kinds: 1 for a comment, 2 for a reply row, 3 for a hint row.
        comment.commentType = 1
        val rows = mutableListOf(comment)
        comment.commentReplayResForm?.let { rows.add(replyRow(it)) }
        val shown = if (comment.commentReplayResForm == null) 0 else 1
        // For example, with replyNum 7 and one reply shown, the hint offers 6 more. totalPage is
        // the ceiling of 7 / pageSize and counts the shown reply too; loadReplies drops that reply
        // when it comes back.
        if (comment.replyNum > shown) {
            rows.add(HintComment().apply {
                commentType = 3
                target = comment
                hitContent = "展开${comment.replyNum - shown}条回复"
                totalPage = (comment.replyNum + pageSize - 1) / pageSize
            })
        }
        return rows
    }

    /**
     * The reply is kept both as replyEntity, which the reply and like code reads, and as
     * commentReplayResForm.
     */
    private fun replyRow(reply: CommentReplayResForm) =
        SecondLevelComment().apply {
            commentType = 2
            id = reply.id
            replyEntity = reply
            commentReplayResForm = reply
        }

    private fun onItemClick(position: Int) {
        val item = adapter.getItemOrNull(position) ?: return
        when (item) {
            is HintComment -> loadReplies(item, position)
            is SecondLevelComment -> {
                // A reply row sets the target to that reply, so send answers its author inside the
                // parent comment.
                replyTarget = item
                input.hint = "回复 ${item.replyEntity?.replayUserName ?: ""}"
            }
            else -> {
                replyTarget = item
                input.hint = "回复 ${item.cuserName ?: ""}"
            }
        }
    }

    /** Opens the next page of a comment's replies before its hint row; the last page closes it. */
    private fun loadReplies(hint: HintComment, position: Int) {
        val target = hint.target ?: return
        // Once every page is in, or while one is loading, a tap on the hint does nothing.
        if (hint.loading || hint.pageNum >= hint.totalPage) return
        hint.loading = true
        // Redraws the hint row with its loading state.
        adapter.notifyItemChanged(position)
        disposables.add(VideoNetApi.replyList(target.id, hint.pageNum + 1, hint.pageSize).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                hint.loading = false
                val data = if (it.body()?.isSuccess() == true) it.body()?.data else null
                if (data != null) {
                    // Counts the page only when data arrived, so a failed page is asked for again
                    // on the next tap.
                    hint.pageNum++
                    // The first reply is already shown under the comment.
                    val shownId = target.commentReplayResForm?.id
                    val replies = data.list.orEmpty().filter { reply -> reply.id != shownId }.map { reply -> replyRow(reply) }
                    // The hint's position is looked up again because rows may have moved while the
                    // request ran; inserting there puts the replies just above it.
                    val at = adapter.getItemPosition(hint)
                    adapter.addData(at, replies)
                    if (hint.pageNum >= hint.totalPage) hint.hitContent = "收起"
                }
                // Redraws the hint on failure too, so its loading state clears.
                adapter.notifyItemChanged(adapter.getItemPosition(hint))
            })
    }

    private fun like(position: Int) {
        val item = adapter.getItemOrNull(position) ?: return
        val reply = (item as? SecondLevelComment)?.replyEntity
        // A reply row likes the reply with type 3, and any other row likes the comment with type
        // 2; the request asks for the opposite of the current state.
        val liked = if (reply != null) reply.isLoginLike == 1 else item.isLoginLike == 1
        val body = ItemLikeReqBody(if (reply != null) reply.id else item.id, !liked, if (reply != null) 3 else 2)
        disposables.add(VideoNetApi.like(body).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                if (it.body()?.isSuccess() != true) return@subscribe
                if (reply != null) {
                    // Local state changes only after the server agrees. For example, a liked row
                    // with likeNum 4 becomes unliked with 3.
                    reply.isLoginLike = if (liked) 0 else 1
                    reply.likeNum += if (liked) -1 else 1
                } else {
                    item.isLoginLike = if (liked) 0 else 1
                    item.likeNum += if (liked) -1 else 1
                }
                // Sends a payload, so the adapter can redraw just part of the row instead of
                // rebinding it.
                adapter.notifyItemChanged(adapter.getItemPosition(item), 100)
            })
    }

    private fun send() {
        val content = input.text.toString().trim()
        val bean = video ?: return
        // Blank or whitespace-only text sends nothing.
        if (content.isEmpty()) return
        val target = replyTarget
        if (target == null) {
            disposables.add(VideoNetApi.publishComment(bean.positionId, content).transformerThread()
                .onErrorReturn { it.eResponse() }
                .subscribe {
                    if (it.body()?.isSuccess() == true) {
                        // The count is raised locally, then page 1 is reloaded with hasMore reset
                        // so that paging works again from the top.
                        bean.commentNum++
                        updateTitle()
                        input.setText("")
                        hasMore = true
                        loadComments(1)
                    } else {
                        ToastUtils2.show(it.body()?.msg ?: "评论失败")
                    }
                })
        } else {
            val reply = (target as? SecondLevelComment)?.replyEntity
            // Answering a reply posts into that reply's parent comment and names the reply's
            // author; answering a comment names no user.
            val commentId = if (reply != null) reply.commentId else target.id
            val body = ReplyComment(commentId, content, reply?.replayUserId, reply?.replayUserName)
            disposables.add(VideoNetApi.publishReply(body).transformerThread()
                .onErrorReturn { it.eResponse() }
                .subscribe {
                    if (it.body()?.isSuccess() == true) {
                        input.setText("")
                        input.hint = "说点什么..."
                        // After a successful reply the input goes back to posting new comments.
                        // The video's comment count stays as it was.
                        replyTarget = null
                        hasMore = true
                        loadComments(1)
                    } else {
                        ToastUtils2.show(it.body()?.msg ?: "回复失败")
                    }
                })
        }
    }
}
