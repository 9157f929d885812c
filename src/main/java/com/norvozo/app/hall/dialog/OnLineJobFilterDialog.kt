/*
 * A bottom dialog that shows dictionary options in a three-column grid under a title. Tapping an
 * option hands it to the adapter's setOnItem, and the adapter keeps its own selected list. OK
 * passes a copy of that selection to confirmAction and then dismisses. The init order matters:
 * setContentView comes first, then initView fills the lateinit views with findViewById, then
 * bindListeners uses them. setData supplies the title, the options and the preselected entries.
 */
package com.norvozo.app.hall.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.hall.adapter.OnLineJobFilterAdapter
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.optional.Action1
import android.widget.TextView

class OnLineJobFilterDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    lateinit var tvTitle: TextView

    lateinit var tvCancel: TextView

    lateinit var tvOk: TextView

    lateinit var rvList: RecyclerView

    private val adapter: OnLineJobFilterAdapter = OnLineJobFilterAdapter(context)

    var confirmAction: Action1<MutableList<DictModel>>? = null

    init {
        // This must run before initView, because findViewById only finds views once the layout is
        // set.
        setContentView(R.layout.online_job_filter_dialog)
        initView()
        // This must run after initView, because the listeners go on views that are lateinit until
        // findViewById assigns them.
        bindListeners()
    }

    private fun bindListeners() {
        tvCancel.setOnClickListener(this::onCancelClick)
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        tvOk.setOnClickListener(this::onOkClick)
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onItemClick(clickedAdapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        // This dialog only forwards the tapped item; how the selection changes is decided inside
        // the adapter's setOnItem.
        val item = adapter.getItem(pos)
        adapter.setOnItem(item)
    }

    private fun onOkClick(v: View) {
        confirmAction?.also {
            // A new list is passed, so the callback gets a copy of the selection, or an empty list
            // when the selection is null.
            val list = ArrayList<DictModel>()
            adapter?.let {
                val selected = it.selected
                if (selected != null) {
                    list.addAll(selected)
                }
            }
            it.call(list)
        }
        // The dialog is dismissed even when no confirmAction is set.
        dismiss()
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tvTitle)
        tvCancel = findViewById(R.id.tvCancel)
        tvOk = findViewById(R.id.tvOk)

        rvList = findViewById(R.id.rvList)
        rvList.adapter = adapter
        rvList.layoutManager = GridLayoutManager(context, 3)
    }

    fun setData(
        dictList: MutableList<DictModel>?,
        selectedDictList: List<DictModel>?,
        title: String?
    ) {
        tvTitle.setText(title)
        adapter.setNewInstance(dictList)
        // toMutableList makes a new list, so changes made inside the adapter leave the caller's
        // list untouched. A null argument leaves the selection null.
        adapter.selected = selectedDictList?.toMutableList()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.also {
            it.width = DisplayUtil.getScreenWidth()
            it.gravity = Gravity.BOTTOM
        }
        // The second block sets the width and gravity again, adds a height of 300 dp, and assigns
        // the attributes back to the window so the change takes effect. window!! throws if the
        // dialog has no window.
        window!!.attributes.also {
            it.width = DisplayUtil.getScreenWidth()
            it.height = DisplayUtil.dip2px(300f)
            it.gravity = Gravity.BOTTOM
            window!!.attributes = it
        }
    }
}
