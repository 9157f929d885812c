/*
 * Renders one tab title for a magic-indicator navigator: a job category label with its count,
 * drawn bold while the tab is selected. setContent stores a JobClassify and redraws the tab.
 * changeCount clamps the count and writes it into that same object. setSpread chooses the layout
 * but only takes effect on the next redraw, so call it before setContent.
 */
package com.norvozo.app.hall.job.manage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvozo.app.databinding.JobMamageClassifyTabViewBinding
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class JobClassifyTabView : LinearLayout, IPagerTitleView {


    /**
     * Identity is classifyId alone, since equals and hashCode ignore count, so two instances with
     * the same id but different counts are equal and hash alike.
     */
    class JobClassify(var classifyId: Int) {

        companion object {
            const val ID_ONLINE = 1
            const val ID_OFFLINE = 2
            const val ID_AUDIT = 3
            const val ID_AUDIT_FAIL = 4
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as JobClassify

            if (classifyId != other.classifyId) return false

            return true
        }

        override fun hashCode(): Int {
            return classifyId
        }

        /**
         * Any id other than the four constants gives an empty label.
         */
        val name: String
            get() = when (classifyId) {
                ID_ONLINE -> "在线中"
                ID_OFFLINE -> "已下线"
                ID_AUDIT -> "待审核"
                ID_AUDIT_FAIL -> "审核未通过"
                else -> ""
            }

        var count = 0
    }

    private var content: JobClassify? = null
    /**
     * Inflates with this view as parent, so the title and count views become its children.
     */
    private val binding = JobMamageClassifyTabViewBinding.inflate(LayoutInflater.from(context), this)
    private var spread: Boolean = true

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Adds 10 dp of padding on the left and right sides only.
        val padding = UIUtil.dip2px(context, 10.0)
        setPadding(padding, 0, padding, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = UIUtil.dip2px(context, 10.0)
        setPadding(padding, 0, padding, 0)
    }

    /**
     * Enter and leave progress is ignored, so the look changes only through onSelected and
     * onDeselected.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    // When spread, the count has its own view; otherwise it is appended to the title.
    @SuppressLint("SetTextI18n")
    private fun refresh() {
        if (spread) {
            binding.tvTitle.text = content?.name
            binding.tvCount.visibility = VISIBLE
            binding.tvCount.text = "${content?.count}"
        } else {
            binding.tvTitle.text = "${content?.name}·${content?.count}"
            // INVISIBLE rather than GONE keeps the count view's space in the layout.
            binding.tvCount.visibility = INVISIBLE
            binding.tvCount.text = "${content?.count}"
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        // Sets the selected state and switches the title to bold.
        isSelected = true
        binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isSelected = false
        binding.tvTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
    }

    fun setContent(cell: JobClassify?) {
        content = cell
        refresh()
    }

    fun changeCount(count: Int) {
        // Negative input is clamped, so -3 becomes 0, and if the tab already shows that count
        // nothing is redrawn.
        val countNew = count.coerceAtLeast(0)
        if (content?.count == countNew) return
        // Writes into the object given to setContent, so the caller's JobClassify sees the new
        // count too.
        content?.count = countNew
        refresh()
    }

    fun setSpread(spread: Boolean) {
        // Does not redraw, so the new mode shows only after the next setContent or a changed
        // count.
        this.spread = spread
    }

}
