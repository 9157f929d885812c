/*
 * A bottom-sheet dialog that lets the user pick one volunteer item from a list and confirm it.
 * setData fills the title, the tip and the list, and preselects the first item. The confirm button
 * reads selectItem and shows a toast when nothing is selected. Otherwise it dismisses the dialog
 * and hands the item to confirmAction. The tip is either rich text with one clickable highlighted
 * span, or plain text whose whole view is clickable. Both open tipJumpUrl, which is read when the
 * click happens.
 */
package com.norvozo.app.hall.dialog

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvozo.app.R
import com.norvozo.app.hall.adapter.VolunteerSelectAdapter
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.HighlightBean
import com.tool.common.entity.VolunteerItemBean
import com.tool.common.entity.VolunteerSelectText
import com.tool.common.ui.decoration.HorizontalDecoration
import com.tool.common.util.ColorUtils
import com.tool.common.util.RichText
import com.tool.common.util.SchemeUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

class VolunteerSelectDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    private val adapter by lazy { VolunteerSelectAdapter(context) }
    private var confirmListener: Action1<VolunteerItemBean>? = null
    var tipJumpUrl: String? = null
    private var checkVolunteerOrderCallback: Action0? = null

    var checkVolunteerOrder: Action0?
        get() = checkVolunteerOrderCallback
        set(value) {
            checkVolunteerOrderCallback = value
        }


    var confirmAction: Action1<VolunteerItemBean>?
        get() = confirmListener
        set(value) {
            confirmListener = value
        }
    /**
     * Returns the item at the adapter's selected position only while the list count exceeds that
     * position. For example, with 3 items and position 2 it gives the third item, and with an
     * empty list it gives null.
     */
    val selectItem: VolunteerItemBean?
        get() = if (LList.getCount(adapter.data) > adapter.getSelectPosition()) adapter.data[adapter.getSelectPosition()] else null
    lateinit var tvTitle: TextView
    lateinit var tv_tip: TextView
    lateinit var tvSure: TextView
    lateinit var iv_close: ImageView
    lateinit var rv_list: RecyclerView

    /**
     * The order matters: initView assigns the lateinit views that bindClickListeners uses. Binding
     * first would throw an UninitializedPropertyAccessException.
     */
    init {
        setContentView(R.layout.dialog_volunteer_select)
        initView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        this.let { dialog ->
            iv_close.setOnClickListener {
                dialog.dismiss()
            }
            tvSure.setOnClickListener {
                val selectItem = dialog.selectItem
                if (selectItem == null) {
                    ToastUtils.show("请选择该职位的志愿顺序")
                    return@setOnClickListener
                }
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dialog.dismiss()
                dialog.confirmListener?.call(selectItem)
            }
        }
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tvTitle)
        tv_tip = findViewById(R.id.tv_tip)
        tvSure = findViewById(R.id.tvSure)
        iv_close = findViewById(R.id.iv_close)
        rv_list = findViewById(R.id.rv_list)
        rv_list.adapter = adapter
        rv_list.addItemDecoration(HorizontalDecoration(context, 10, false))
    }

    private fun bindTip(volunteer_select_text: VolunteerSelectText?) {
        val tip = volunteer_select_text?.tip
        // The highlighted path needs both a non-empty tip and a highlight object. A missing start
        // or end falls back to 0.
        if (!TextUtils.isEmpty(tip) && volunteer_select_text?.highlight != null) {
            val start: Int = volunteer_select_text?.highlight?.start ?: 0
            val end: Int = volunteer_select_text?.highlight?.end ?: 0
            tv_tip.movementMethod = LinkMovementMethod.getInstance()
            this.let { dialog ->
                tv_tip.text = RichText.getHighlightSpanBuilder(tip, arrayListOf(HighlightBean(start, end)),
                    ColorUtils.getNormalColor(context, volunteer_select_text?.color, R.color.color_FFE01616)) { view, highlightBean ->
                    dialog.tipJumpUrl?.let {
                        // Clicking the span does nothing while tipJumpUrl is null. Otherwise it
                        // opens the page, dismisses the dialog, then calls checkVolunteerOrder.
                        SchemeUtils.openPage(it, context)
                        dialog.dismiss()
                        dialog.checkVolunteerOrderCallback?.call()
                    }

                }
            }

        } else {
            // In the plain-text path the whole TextView opens the URL on click, without dismissing
            // the dialog or calling checkVolunteerOrder.
            tv_tip.text = volunteer_select_text?.tip
            this.let { dialog ->

                tv_tip.setOnClickListener {
                    dialog.tipJumpUrl?.let {
                        SchemeUtils.openPage(it, context)

                    }

                }
            }

        }


    }

    /**
     * Stretches the window to the screen width and anchors it to the bottom edge.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.let {
            it.attributes?.let {
                it.width = DisplayUtil.getScreenWidth()
                it.gravity = Gravity.BOTTOM
            }
        }
    }

    fun setData(
        volunteerList: List<VolunteerItemBean>?,
        volunteer_select_text: VolunteerSelectText?,
        project_name: String?
    ) {
        tvTitle.text = project_name
        bindTip(volunteer_select_text)
        // This is assigned after bindTip, which still works because both click handlers read
        // tipJumpUrl only when clicked.
        tipJumpUrl = volunteer_select_text?.url
        adapter.setNewInstance(volunteerList?.toMutableList())
        // Preselecting index 0 means selectItem is null only when the list is null or empty.
        if (LList.getCount(adapter.data) > 0) {
            adapter.setCurrentSelectPosition(0)
        }
    }

}
