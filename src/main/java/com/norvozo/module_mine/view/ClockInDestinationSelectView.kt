/*
 * Shows a list of clock-in destinations that always ends with a fixed custom entry. renderData
 * copies the given list and appends that entry. Tapping the custom entry opens a dialog. Its
 * confirmed text is inserted just before the custom entry and selected. The current selection
 * lives in the adapter. This view only reads and writes it and redraws the list.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.module_mine.adapter.ClockInDestinationAdapter
import com.norvozo.module_mine.databinding.MineLayoutClockInDestinationSelectViewBinding
import com.norvozo.module_mine.dialog.AddClockInDestinationDialog
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.result.ClockInDestinationBean
import com.tool.common.expandfun.dp2px
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.optional.Action1

class ClockInDestinationSelectView : ConstraintLayout {
    private val binding: MineLayoutClockInDestinationSelectViewBinding =
        MineLayoutClockInDestinationSelectViewBinding.inflate(LayoutInflater.from(context), this,true)
    /**
     * Stays null until initView runs. Every use goes through ?., so calls made before that are
     * skipped.
     */
    private var adapter: ClockInDestinationAdapter? = null

    // Trailing item that opens the dialog for adding a custom destination
    private val selfDefinitionItem: ClockInDestinationBean by lazy {
        val item = ClockInDestinationBean()
        item.name = "自定义"
        item.isSelfDefinition = true
        item
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Setting the selection redraws the whole list, because the adapter is expected to mark the
     * selected item when it binds rows.
     */
    var selectItem: ClockInDestinationBean?
        get() = adapter?.selectItem
        set(value) {
            adapter?.selectItem = value
            adapter?.notifyDataSetChanged()
        }

    fun renderData(list: List<ClockInDestinationBean>?) {
        val newList = ArrayList<ClockInDestinationBean>()
        // A null or empty list still produces a one-item list holding only the custom entry.
        if (LList.getCount(list) > 0) {
            newList.addAll(list!!)
        }
        newList.add(selfDefinitionItem)
        adapter?.setNewInstance(newList)
    }

    fun checkAndSetSelectItem(name: String?){
        if(name.isNullOrEmpty()) return

        // A name already present among the labels selects that item. An unknown name is added as a
        // new item and selected.
        when(val index = getLabels().indexOfFirst { TextUtils.equals(name,it) }){
            -1 -> addCustomLabel(name)
            else ->{
               selectItem = LList.getElement(adapter?.data, index)
            }
        }
    }

    /**
     * Inserting at the custom entry's position keeps the custom entry last. For example, with data
     * [A, B, custom], a new item C gives [A, B, C, custom].
     */
    private fun addCustomLabel(addTag: String?) {
        addTag?.also {
            val selfDefinitionItemPos = adapter?.data?.indexOf(selfDefinitionItem)
            selfDefinitionItemPos?.also {
                // Since also is inline, this returns from addCustomLabel. Nothing is added when
                // the custom entry is absent from the data.
                if (it < 0) return
                val addItem = ClockInDestinationBean()
                addItem.name = addTag
                adapter?.addData(it, addItem)
                adapter?.selectItem = addItem
                adapter?.notifyDataSetChanged()
            }
        }

    }

    private fun showAddLabelDialog() {

        AddClockInDestinationDialog(context).apply {
            // The dialog's confirm callback feeds the entered text back into addCustomLabel.
            confirmAction = Action1(::addCustomLabel)
            labels = this@ClockInDestinationSelectView.getLabels()
        }.show()
    }


    private fun getLabels(): MutableList<String> {
        val labels = mutableListOf<String>()
        adapter?.data?.forEach {
            if (it.isSelfDefinition != true && it.name != null) {
                labels.add(it.name!!)
            }
        }
        return labels
    }

    /**
     * initView must run first, because initEventListener registers on the adapter that initView
     * creates. In the other order, no click listener would be attached.
     */
    private fun init(){
        initView()
        initEventListener()
    }

    private fun initEventListener() {
        // Positions are looked up safely with LList.getElement, so a stale position yields null
        // rather than an exception.
        adapter?.setOnItemClickListener { _, _, position ->
            val item: ClockInDestinationBean? = LList.getElement(adapter?.data, position)
            if (item?.isSelfDefinition == true) {
                showAddLabelDialog()
            } else {
                selectItem = item
            }
        }
    }

    private fun initView() {
        binding.rvList.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(10.dp2px(), 10.dp2px())
                .build()
        )
        adapter = ClockInDestinationAdapter()
        binding.rvList.adapter = adapter
    }


}
