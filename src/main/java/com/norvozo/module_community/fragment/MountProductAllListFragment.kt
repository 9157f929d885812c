/*
 * Shows every product that can be mounted, filtered live by a search box, and lets the user pick
 * several of them before handing the picks back through a ViewModel shared with the host activity.
 * The ViewModel supplies both the product list and the selection list, and the adapter is given
 * that same selection reference, so item taps, select-all and unmount events all change one shared
 * list. After every such change, updateSelectionUi redraws the select-all icon, the count and the
 * confirm button from that list.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.MountProductAdapter
import com.norvozo.module_community.databinding.FrammentMountProductAllListBinding
import com.norvozo.module_community.viewmodel.MountProductViewModel
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.result.RoomProduct
import com.tool.common.expandfun.dp2px
import com.tool.common.manager.ListLoadHelper
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.RichText
import com.tool.common.util.TextWatcherAdapter
import com.xuexiang.xui.utils.KeyboardUtils

class MountProductAllListFragment : BaseMVVMFragment<MountProductViewModel>(R.layout.framment_mount_product_all_list) {

    companion object {
        fun getInstance(bundle: Bundle) = MountProductAllListFragment().apply {
            arguments = bundle
        }
    }

    private val bindingDelegate = FragmentBindingDelegate(FrammentMountProductAllListBinding::class.java, false)

    private val _binding: FrammentMountProductAllListBinding by bindingDelegate

    /**
     * Created in initView; stays null until then, so each use goes through a safe call.
     */
    private var listLoadHelper: ListLoadHelper<RoomProduct>? = null

    override fun createViewModel(provider: ViewModelProvider?) {
        // Scoped to the activity rather than the fragment, so the selection and the LiveData below
        // are shared with the activity's other screens.
        mViewModel = ViewModelProvider(mActivity)[MountProductViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    fun initArguments() {

    }

    fun initView() {
        _binding.rvList.addItemDecoration(UltraSpaceItemDecoration.Builder()
            .dividerWidth(0.5.dp2px(), 0)
            .build())

        productAdapter.liveDetail = null
        productAdapter.allSelectList = allSelectList

        _binding.rvList.adapter = productAdapter
        listLoadHelper = ListLoadHelper(
            mActivity,
            _binding.refreshLayout, _binding.rvList, productAdapter, false
        )
        listLoadHelper?.let {
            it.emptySceneLayout?.setEmptyBean(EmptyBean().apply {
                type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                title = "暂无可挂载的商品"
            })
        }

        _binding.viewProductSelectBottom.tvConfirm.setBackgroundResource(R.drawable.bg_round_rect_f3988e_4radius)

        // Initial load with a null keyword, rendered as page 1 of a single-page list.
        listLoadHelper?.renderSuccessUI(1, mViewModel?.searchAllProductList(null))

        _binding.refreshLayout.setEnableLoadMore(false)

        // Sets the starting state of the bottom bar from whatever the shared selection already
        // holds.
        updateSelectionUi()
    }

    fun initEventListener() {
        _binding.layoutTopTitle.editSearch.setOnEditorActionListener(editorActionListener)
        _binding.layoutTopTitle.editSearch.addTextChangedListener(searchTextWatcher)

        _binding.viewProductSelectBottom.tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        productAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        _binding.viewProductSelectBottom.groupClickSelectAll.setOnClickListener {
            onSelectAllClick(it)
        }

        _binding.viewProductSelectBottom.tvConfirm.setOnClickListener {
            onAddProductClick(it)
        }
    }

    /**
     * Returns true for every action, so the IME never gets default handling. The search key only
     * hides the keyboard because filtering already happens as the text changes.
     */
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(_binding.layoutTopTitle.editSearch)
        }
        true
    }

    private val searchTextWatcher = object : TextWatcherAdapter() {

        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty keyword, so clearing the box re-queries with "".
            val keyword = s?.toString().orEmpty()
            // Every keystroke replaces the list with a fresh page-1 result instead of appending to
            // it.
            listLoadHelper?.renderSuccessUI(
                1,
                mViewModel?.searchAllProductList(keyword)
            )

            // Load-more is turned off after each render, so a search result is treated as one
            // complete page.
            _binding.refreshLayout.setEnableLoadMore(false)
        }
    }

    private val productAdapter = MountProductAdapter()

    /**
     * Resolved once, on first access in initView, after createViewModel has assigned mViewModel. A
     * null result at that moment would be cached for the life of the fragment.
     */
    private val allSelectList by lazy {
        mViewModel?.getSelectedProductList()
    }

    private fun onConfirmClick(it: View) {
        mViewModel?.isHaveSelectedItem(allSelectList)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        productAdapter.changeSelect(position)

        updateSelectionUi()
    }

    private fun onSelectAllClick(view: View) {
        // With nothing displayed there is nothing to toggle, so the icon and count are left
        // untouched.
        if (LList.getCount(productAdapter.data) == 0) {
            return
        }
        // Acts as a toggle. For example, with 3 items shown and 2 selected, the list is not all
        // selected, so all 3 get selected. A second tap finds all 3 selected and clears them. A
        // null ViewModel counts as "not all selected".
        val shouldSelectAll = !(mViewModel?.isCurrentListAllSelected(allSelectList ?: ArrayList(), productAdapter.data) ?: false)

        productAdapter.executeSelectAll(shouldSelectAll)

        updateSelectionUi()
    }

    private fun onAddProductClick(view: View) {
        val selectedList = allSelectList
        // postValue delivers the selection and the tab switch to 2 on the main thread later, not
        // during this click.
        mViewModel?.addProductData?.postValue(selectedList)

        mViewModel?.changeTabLiveData?.postValue(2)

    }

    fun initLiveDataObserve() {
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed. Removed
        // products leave the selection, and a full redraw refreshes every row's selected mark.
        mViewModel?.unmountData?.observe(viewLifecycleOwner) {
            if (it != null) {
                allSelectList?.removeAll(it)
            }

            productAdapter.notifyDataSetChanged()

            updateSelectionUi()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        com.tool.common.ui.KeyboardUtils.hideSoftInput(mActivity)
    }

    private fun updateSelectionUi() {
        // Checks only the rows currently displayed, so a filtered list can show the icon as
        // all-selected while other selections exist outside it.
        val shouldSelectAll = mViewModel?.isCurrentListAllSelected(allSelectList ?: ArrayList(), productAdapter.data) ?: false

        _binding.viewProductSelectBottom.ivSelect.isSelected = shouldSelectAll
        // 2. 更新已选数量
        _binding.viewProductSelectBottom.tvSelectNum.text = RichText.compose(
            RichText.decorate("已选 ").color(ContextCompat.getColor(mActivity, R.color.color_FF999999)).asCharsequence(),
            RichText.decorate(LList.getCount(allSelectList).toString()).color(ContextCompat.getColor(mActivity, R.color.color_FF999999)).asCharsequence(),
            RichText.decorate("个商品").color(ContextCompat.getColor(mActivity, R.color.color_FF999999)).asCharsequence()
        )

        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        // A null ViewModel or a null answer yields false, leaving the button disabled with the
        // lighter background.
        val isProductSelected = mViewModel?.isHaveSelectedItem(allSelectList) == true

        _binding.viewProductSelectBottom.tvConfirm.setBackgroundResource(
            if (isProductSelected) {
                R.drawable.bg_button_press_corner_4
            } else {
                R.drawable.bg_round_rect_f3988e_4radius
            }
        )
        _binding.viewProductSelectBottom.tvConfirm.isEnabled = isProductSelected
    }
}
