/*
 * A scrolling form edits one candidate's interview appraisal, a score and a comment, and can step
 * backward and forward through a candidate list and submit to the interview API. setData and
 * selectPosition set position and call setUser. setUser reads any saved appraisal from
 * RoomDataManager.ins.appraiseList into the two inputs and keeps it in appraiseDetails as the
 * baseline. isAppraiseChange compares the inputs with that baseline, and a non-empty change raises
 * a ConfirmDialog before switching candidates or going back. A successful submit writes the values
 * back into the shared appraiseList and into the baseline, so the same text then counts as
 * unchanged.
 */
package com.norvozo.app.business.videointerview.appraise

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.norvozo.app.base.ui.NestingScrollview
import com.norvozo.app.business.videointerview.entity.AppraiseBody
import com.norvozo.app.business.videointerview.entity.AppraiseDetails
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.business.videointerview.offcut.ConfirmDialog
import com.norvozo.app.databinding.MemberAppraiseEditBinding
import com.norvozo.util_base_module.func.Action0
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.entity.BaseModel
import retrofit2.Response

@SuppressLint("ClickableViewAccessibility")
class AppraiseEditView : NestingScrollview {
    private val binding: MemberAppraiseEditBinding
    /**
     * Candidate list from setData; null is treated as size 0, so every prev/next index is then
     * rejected.
     */
    private var users: java.util.ArrayList<InterviewUserInfo>? = null
    /**
     * Index of the shown candidate in users; it is only assigned after a bounds check in
     * selectPosition or setData.
     */
    private var position = 0

    /**
     * 当前候选人
     */
    private var user: InterviewUserInfo? = null

    /**
     * 当前面试评价
     */
    private var appraiseDetails: AppraiseDetails? = null

    /**
     * Invoked by back(), either at once or after the user confirms losing unsubmitted input.
     */
    var backAction: Action0? = null
    constructor(context: Context) : super(context) {
        binding = MemberAppraiseEditBinding.inflate(LayoutInflater.from(context), this, true)
        with(binding) {
            // Prev and next pass the neighbouring index unchecked; selectPosition does the range
            // check, so the list never wraps around.
            tvPre.setOnClickListener {
                selectPosition(position - 1)
            }
            tvNext.setOnClickListener {
                selectPosition(position + 1)
            }
            tvSubmit.setOnClickListener {
                onSubmit(it)
            }

            //备注输入框,内容可滑动查看
            binding.etComment.setOnTouchListener(EditOnTouch(binding.etComment))
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = MemberAppraiseEditBinding.inflate(LayoutInflater.from(context), this, true)
        with(binding) {
            tvPre.setOnClickListener {
                selectPosition(position - 1)
            }
            tvNext.setOnClickListener {
                selectPosition(position + 1)
            }
            tvSubmit.setOnClickListener {
                onSubmit(it)
            }

            //备注输入框,内容可滑动查看
            binding.etComment.setOnTouchListener(EditOnTouch(binding.etComment))
        }
    }

    private fun selectPosition(index: Int) {
        if (index < 0) {
            ToastUtils.show("已是第一位")
            return
        }
        // Example: with 3 users at position 2, next asks for index 3, which is >= 3, so a toast
        // shows and position stays 2.
        if (index >= (users?.size ?: 0)) {
            ToastUtils.show("已是最后一位")
            return
        }
        //评价有修改且不为空时,弹窗确认后再切换
        val evaluationScore = binding.etScore.text?.toString()
        val evaluationContent = binding.etComment.text?.toString()
        // Only a change that is also non-empty asks for confirmation, so clearing both fields of a
        // saved appraisal switches without a prompt.
        if (isAppraiseChange(evaluationScore, evaluationContent) && !isAppraiseEmpty(evaluationScore, evaluationContent)) {
            val dialog = ConfirmDialog(context)
            dialog.setContent("您的面试评价还未提交，切换候选人会导致评价内容丢失，是否确认？")
            dialog.confirmAction = Action0 {
                // Position is assigned only inside the confirm callback, so cancelling keeps both
                // the current candidate and the typed text.
                position = index
                setUser(users?.get(position))
            }
            dialog.show()
        } else {
            position = index
            setUser(users?.get(position))
        }
    }

    private fun onSubmit(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        if (null == user) return
        // The candidate is captured here so the response can be filed under the person it was
        // written for, even if the view has switched by then.
        val target = user!!
        val evaluationScore = binding.etScore.text?.toString()
        val evaluationContent = binding.etComment.text?.toString()
        if (isAppraiseEmpty(evaluationScore, evaluationContent)) {
            ToastUtils.show("请输入评价内容")
            return
        }
        // A submit is rejected when both fields equal the baseline, including right after a
        // successful submit of the same text.
        if (!isAppraiseChange(evaluationScore, evaluationContent)) {
            ToastUtils.show("评价内容与上次相同")
            return
        }
        val body =
            AppraiseBody(evaluationScore, evaluationContent, target.id)
        // onErrorReturn turns a failure into a response, so doOnNext runs for errors too;
        // onAppraiseSuccess then skips anything that did not succeed.
        InterviewNetApi.appraise(RoomDataManager.ins.interviewToken, body).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                // The result is stored under the candidate it was written for, then the shown
                // candidate is restored.
                val shown = user
                val shownDetails = appraiseDetails
                // user is swapped for the call because updateUserAppraiseInfo keys the map by
                // user.id and resets appraiseDetails.
                user = target
                onAppraiseSuccess(evaluationScore, evaluationContent, response)
                // If the same candidate is still shown, the freshly stored item stays as the
                // baseline; otherwise the shown candidate and its baseline are restored.
                if (shown !== target) {
                    user = shown
                    appraiseDetails = shownDetails
                }
            }
            .subscribe()
    }

    /**
     * 切换当前候选人,回填已有评价
     */
    private fun setUser(userInfo: InterviewUserInfo?) {
        user = userInfo
        if (null == userInfo) {
            cleanForm()
            return
        }
        binding.tvName.text = user?.name
        val name = user?.name
        // The avatar text is the first character of the name, or empty when the name is null or
        // empty.
        binding.tvHead.text = if (name.isNullOrEmpty()) "" else name.substring(0, 1)
        // This may be null, or an entry without an evaluation; either way it becomes the baseline
        // for isAppraiseChange.
        appraiseDetails = RoomDataManager.ins.appraiseList[user!!.id]
        // An evaluation_id above 0 is read as an existing appraisal and is refilled; otherwise
        // both inputs are cleared.
        if ((appraiseDetails?.evaluation_id ?: 0) > 0) {
            //已有评价,回填
            binding.etScore.setText(appraiseDetails!!.evaluation_score)
            binding.etComment.setText(appraiseDetails!!.evaluation_content)
        } else {
            //暂无评价,清空
            binding.etScore.setText("")
            binding.etComment.setText("")
        }
    }

    private fun onAppraiseSuccess(
        evaluation_score: String?,
        evaluation_content: String?,
        response: Response<out BaseModel>
    ) {
        if (!response.succeed()) return
        ToastUtils.show("操作成功")
        //更新用户面试状态
        updateUserAppraiseInfo(evaluation_score, evaluation_content)
    }

    /**
     * 评价分数或评价内容是否与上次不同
     */
    private fun isAppraiseChange(evaluation_score: String?, evaluation_content: String?): Boolean {
        // With no baseline, null is compared with the input text, so any non-null input, even
        // empty, counts as a change; callers pair this with isAppraiseEmpty.
        return !(appraiseDetails?.evaluation_score == evaluation_score && appraiseDetails?.evaluation_content == evaluation_content)
    }

    /**
     * 评价内容是否为空
     */
    private fun isAppraiseEmpty(evaluation_score: String?, evaluation_content: String?): Boolean {
        // Empty only when both fields are empty; a score without a comment still counts as
        // content.
        return evaluation_score.isNullOrEmpty() && evaluation_content.isNullOrEmpty()
    }

    /**
     * 更新用户面试状态,本地内存用户的面试评价
     */
    private fun updateUserAppraiseInfo(evaluation_score: String?, evaluation_content: String?) {
        if (null == user) return
        var item = RoomDataManager.ins.appraiseList[user!!.id]
        if (null != item) {
            item.evaluation_score = evaluation_score ?: ""
            item.evaluation_content = evaluation_content ?: ""
            // evaluation_id is set to 1 so that setUser's > 0 check refills this entry on a later
            // visit.
            item.evaluation_id = 1
        } else
            item = AppraiseDetails(
                user!!.id,
                1,
                evaluation_score ?: "",
                evaluation_content ?: ""
            )

        // Inserts or replaces the map entry, then makes it the baseline for later change checks.
        RoomDataManager.ins.appraiseList.put(user!!.id, item)
        appraiseDetails = item
    }

    /**
     * 清空用户面试评信息
     */
    private fun cleanForm() {
        // Clearing user makes onSubmit return early until a candidate is set again.
        user = null
        appraiseDetails = null
        binding.tvName.text = ""
        binding.tvHead.text = ""
        binding.etScore.setText("")
        binding.etComment.setText("")
    }

    /**
     * 返回,评价输入有修改并且不为空时弹窗提示未提交
     */
    fun back() {
        val evaluationScore = binding.etScore.text?.toString()
        val evaluationContent = binding.etComment.text?.toString()
        //当前输入有修改并且不为空,提示返回会丢失未提交的评价
        if (isAppraiseChange(evaluationScore, evaluationContent) && !isAppraiseEmpty(evaluationScore, evaluationContent)) {
            val dialog = ConfirmDialog(context)
            dialog.setContent("您的面试评价还未提交，返回会导致评价内容丢失，是否确认？")
            dialog.confirmAction = Action0 {
                backAction?.call()
            }
            dialog.show()
        } else
            backAction?.call()
    }

    fun setData(users: java.util.ArrayList<InterviewUserInfo>?, pos: Int) {
        this.users = users
        if (users.isNullOrEmpty() || pos < 0 || pos >= (this.users?.size
                ?: 0)
        ) {
            // An empty list or an out-of-range pos still stores users but shows a blank form.
            cleanForm()
            return
        }
        this.position = pos
        setUser(this.users?.get(position))
    }

    //滑动查看
    class EditOnTouch(et: EditText) :
        View.OnTouchListener {
        private val editText: EditText = et

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // On press, the parent is asked to stop intercepting only when the text can
                    // scroll, so a drag scrolls the comment and not the outer scroll view.
                    view.getParent().requestDisallowInterceptTouchEvent(canScroll(editText))
                }
                MotionEvent.ACTION_UP -> {
                    // On release, interception is handed back so the outer view can scroll again.
                    view.getParent().requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement and scrolling.
            return false
        }

        private fun canScroll(editText: EditText): Boolean {
            val scrollY: Int = editText.getScrollY()
            // Range is layout height minus the visible text area; for example, a 600 px layout in
            // a 300 px view with 20 px top and bottom padding gives 600 − 260 = 340.
            val scrollRange: Int = editText.getLayout().getHeight() -
                    (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom())
            // When the text fits, the range is 0 or negative, and with scrollY 0 both checks fail,
            // so the result is false.
            return (0 != scrollRange) && ((scrollY > 0) || (scrollY < (scrollRange - 1)))
        }
    }
}
