/*
 * Shows one tab of conversations for the user to pick from, filtered as the user types. The tab's
 * data comes from the fragment arguments and drives the list, the multi-select controls and the
 * selection limit. Selections and removals are pushed into a view model scoped to the activity, so
 * sibling tabs share one selection. The fragment also observes that view model for changes to the
 * multi-select flag and for removals. It pulls the full shared selection back into its adapter
 * whenever it becomes visible.
 */
package com.norvozo.app.im.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentSelectConversationAndGroupBinding
import com.norvozo.app.im.SelectConversationAndGroupActivity
import com.norvozo.app.im.adapter.SelectConversationAndGroupAdapter
import com.norvozo.app.im.entity.SelectConversationTab
import com.norvozo.app.im.viewmodel.SelectConversationViewModel
import com.tool.common.ui.KeyboardUtils
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tencent.imsdk.v2.V2TIMConversation
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.util.ToastUtils

class SelectConversationAndGroupFragment :
    BaseMVVMFragment<SelectConversationViewModel>(R.layout.fragment_select_conversation_and_group) {

    private val binding by FragmentBindingDelegate(FragmentSelectConversationAndGroupBinding::class.java, true)

    /**
     * Read from the arguments in initArguments, which must run before initView and initData
     * because both read it; if it is null the list stays empty and the multi-select controls are
     * hidden.
     */
    private var tab: SelectConversationTab? = null
    /**
     * Flipped on each tap of the select-all label; true means the last tap selected everything, so
     * the next tap clears it.
     */
    private var allSelected: Boolean = false
    private val conversationList = ArrayList<V2TIMConversation>()
    private val adapter = SelectConversationAndGroupAdapter(conversationList)

    companion object {
        fun getInstance(bundle: Bundle): SelectConversationAndGroupFragment {
            val fragment = SelectConversationAndGroupFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments first, then views, then listeners and observers, and finally the first
        // unfiltered load.
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()

    }

    override fun onVisible(isVisible: Boolean?) {
        super.onVisible(isVisible)
        if (isVisible == true) {
            // Re-applies the selection held by the shared view model so the marks match changes
            // made while this tab was hidden.
            adapter.setSelectedData(mViewModel?.getAllSelectedData())
        }
    }

    private fun initArguments() {
        // The safe cast leaves tab null when the key is missing or holds another type.
        tab = arguments?.getSerializable("select_conversation_tab") as? SelectConversationTab
    }

    private fun initData() {
        filterConversations(null)
    }

    private fun initEventListener() {
        binding.edtSearch.setOnKeyListener { v, keyCode, _ ->
            //如果为回车或搜索键则隐藏键盘
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                KeyboardUtils.hideSoftInput((activity))
            }
            // Returning false leaves the key event unconsumed, so the text field still handles it
            // after the keyboard is hidden.
            false
        }
        //搜索框改变事件
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                //点击叉号的显示和隐藏
                if (s.isEmpty()) {
                    binding.imgvDelete.visibility = View.GONE
                } else {
                    binding.imgvDelete.visibility = View.VISIBLE
                }

                // Filtering runs on every edit with trimmed text, so input of only spaces gives an
                // empty key and the full list.
                filterConversations(s.toString().trim())
            }
        })
        binding.imgvDelete.setOnClickListener {
            onDeleteClick(it)
        }
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }

        binding.tvAllSelected.setOnClickListener {
            onSelectAllClick(it)
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)

        }


    }

    private fun initLiveDataObserve() {
        mViewModel?.getMultipleData()?.observe(viewLifecycleOwner) { onMultipleChanged(it) }
        mViewModel?.getRemoveData()?.observe(viewLifecycleOwner) { onRemoveDataChanged(it) }
    }

    private fun initView() {
        binding.cancelButton.text = "取消"
        binding.llAllSelected.visibility = if (tab?.multiple == true) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the label's space in the row when select-all is not
        // allowed.
        binding.tvAllSelected.visibility = if (tab?.selectAllRole == true) View.VISIBLE else View.INVISIBLE
        binding.tvLabel.text = tab?.label ?: ""

        binding.rvList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvList.adapter = adapter

    }

    override fun createViewModel(provider: ViewModelProvider?) {
        // Scoped to the activity, so every fragment of that activity sees the same selection and
        // flags.
        mViewModel = getActivityViewModel(SelectConversationViewModel::class.java)
    }

    private fun onDeleteClick(view: View) {
        binding.edtSearch.setText("")
        KeyboardUtils.hideSoftInput((activity))
    }

    private fun onCancelClick(view: View) {
        binding.edtSearch.setText("")
        KeyboardUtils.hideSoftInput((activity))
    }

    /**
     * Selecting all sends the adapter's newly selected items to the view model; the next tap
     * clears them and reports them as removed.
     */
    private fun onSelectAllClick(view: View) {
        allSelected = !allSelected
        if (allSelected) {
            mViewModel?.setSelectedData(adapter.setAllSelected())
        } else {
            mViewModel?.setRemoveData(adapter.clearSelected())
        }
    }

    /**
     * In multi mode the limit is checked only when adding, against the activity's total count
     * across tabs. For example, with max 9 and 9 already chosen, tapping a new item shows the
     * toast, but tapping a chosen item still deselects it.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        if (tab?.multiple == true) {
            if (!this.adapter.checkItemIsSelected(item)) {
                if ((mActivity as SelectConversationAndGroupActivity).getSelectedSize() >= tab!!.max!!) {
                    ToastUtils.show("最多只能选择${tab!!.max!!}个联系人")
                    return
                }

            }
            // A true result is treated as the item becoming selected, and false as it being
            // deselected.
            if (this.adapter.setItemClick(item)) {
                mViewModel?.setSelectedData(arrayListOf(item))
            } else {
                mViewModel?.setRemoveData(arrayListOf(item))
            }
        } else {
            // In single mode a tap hands this one conversation on to be shared, with no selection
            // kept.
            mViewModel?.setShareConversationData(arrayListOf(item))
        }

    }

    private fun onMultipleChanged(data: Boolean?) {
        // A null value is treated as false, which turns multi-select off and hides the select-all
        // row.
        tab?.multiple = data ?: false
        adapter.setMultiple(tab?.multiple ?: false)
        binding.llAllSelected.visibility = if (data == true) View.VISIBLE else View.GONE
    }

    private fun onRemoveDataChanged(data: List<V2TIMConversation>?) {
        adapter.removeData(data)
    }

    /**
     * Case-insensitive substring match on showName. For example, key "Ab" keeps "Lab chat". Items
     * with a null or empty showName appear only when the key is empty.
     */
    private fun filterConversations(key: String?) {
        val list = ArrayList<V2TIMConversation>()
        val conversations = tab?.conversations
        if ((conversations?.size ?: 0) > 0) {
            conversations?.forEach {
                if (key.isNullOrEmpty()) {
                    list.add(it)
                } else if (!it.showName.isNullOrEmpty() && it.showName.lowercase().contains(key.lowercase())) {
                    list.add(it)
                }
            }
        }
        // The multi flag is applied before the list is set, so rows are bound in the current mode.
        adapter.setMultiple(tab?.multiple ?: false)
        adapter.setList(list)
        // An empty result swaps the list for the empty-state view.
        if (list.isEmpty()) {
            binding.rvList.visibility = View.GONE
            binding.llNone.visibility = View.VISIBLE
        } else {
            binding.rvList.visibility = View.VISIBLE
            binding.llNone.visibility = View.GONE
        }
    }

}
