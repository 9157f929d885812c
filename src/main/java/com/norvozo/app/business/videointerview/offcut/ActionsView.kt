/*
 * A vertical strip of up to three per-user actions (record, read resume, full) whose buttons
 * report clicks through ItemClickListener as an id from 1 to 3 together with currentUser. Which
 * buttons and divider lines show is worked out once, when the view is attached to a window, from
 * the local user's type in RoomDataManager's current room and from the resume stored for
 * currentUser. Callers should set recording and currentUser before the view is attached, because
 * later changes are not picked up until it is attached again.
 */
package com.norvozo.app.business.videointerview.offcut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IntRange
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.databinding.ActionsViewBinding
import com.tool.common.util.ClickUtils

class ActionsView : LinearLayout {
    /**
     * Inflating with this as the parent puts the layout's children straight into this
     * LinearLayout.
     */
    private val binding = ActionsViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only read when the local user's type is 2, where it sets the record button's selected state
     * and its label.
     */
    var recording = false
    /**
     * Passed back unchanged on every click and used to look up the resume and to check whether the
     * row is the local user.
     */
    var currentUser: InterviewUserInfo? = null

    var itemClick: ItemClickListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        orientation = VERTICAL
        binding.actionRecord.setOnClickListener { handleClick(it) }
        binding.actionRead.setOnClickListener { handleClick(it) }
        binding.actionFull.setOnClickListener { handleClick(it) }
    }

    fun interface ItemClickListener {
        fun itemClick(@IntRange(from = 1, to = 3) actionId: Int, user: InterviewUserInfo?)
    }

    /**
     * Repeated taps that ClickUtils reports as a fast double click are dropped. Any other view id
     * would be reported as 0, outside the annotated range, but only the three action buttons are
     * wired to this method.
     */
    private fun handleClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        itemClick?.itemClick(
            when (v.id) {
                R.id.actionRecord -> ACTION_RECORD
                R.id.actionRead -> ACTION_READ
                R.id.actionFull -> ACTION_FULL
                else -> 0
            }, currentUser
        )
    }

    /**
     * If there is no room or no user in the room, the method returns early and the layout's own
     * visibilities stay in place. A type other than 1, 2 or 3 also leaves them unchanged.
     */
    private fun updateActionVisibility() {
        val roomEntity = RoomDataManager.ins.roomEntity
        val roomUser = roomEntity?.userInfo ?: return
        // With no currentUser the lookup uses 0 as the key.
        val infoEntity = RoomDataManager.ins.resumeList[currentUser?.id ?: 0]
        // the resume can be read when it has a url or was pulled
        val bShowRead = !infoEntity?.resume_url.isNullOrEmpty() || infoEntity?.pull_resume == 1
        // layout depends on the local user's type in the room
        when (roomUser.t) {
            // Type 1 never shows record. Read shows only when the row belongs to the local user
            // (matching user_id) and a resume is available.
            1 -> {
                val ownSelf = (currentUser?.user_id == roomUser.user_id)
                binding.actionRecord.visibility = View.GONE
                binding.line1.visibility = View.GONE
                binding.actionRead.visibility = if (bShowRead && ownSelf) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.line2.visibility = if (bShowRead && ownSelf) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Type 2 always shows record, with a label that depends on recording. For example,
            // with recording true the button is selected and gets its second text. Read shows
            // whenever a resume is available.
            2 -> {
                binding.actionRecord.visibility = View.VISIBLE
                binding.actionRecord.isSelected = recording
                binding.tvRecord.text = if (binding.actionRecord.isSelected) "移除录制" else "加入录制"
                binding.line1.visibility = View.VISIBLE
                binding.actionRead.visibility = if (bShowRead) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.line2.visibility = if (bShowRead) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Type 3 never shows record, and read depends only on resume availability, for any
            // row.
            3 -> {
                binding.actionRecord.visibility = View.GONE
                binding.line1.visibility = View.GONE
                binding.actionRead.visibility = if (bShowRead) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.line2.visibility = if (bShowRead) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            else -> {

            }
        }

    }

    /**
     * This is the only place visibility is computed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateActionVisibility()
    }

    companion object {
        const val ACTION_RECORD = 1
        const val ACTION_READ = 2
        const val ACTION_FULL = 3
    }

}
