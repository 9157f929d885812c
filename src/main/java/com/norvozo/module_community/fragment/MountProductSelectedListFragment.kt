/*
 * Shows the products already chosen for mounting in a live session, with a search filter, drag
 * reordering, per-row selection and the buttons to explain, mount or unmount products. The view
 * model is scoped to the activity, so its product data, live detail and status LiveData are shared
 * with the other screens that use it. The setup order in onViewCreated is arguments, views,
 * listeners, then observers. Each change re-renders the whole list from the view model as page 1
 * with load-more turned off, then calls refreshSelectionState so the bottom bar's select-all
 * check, count and unmount button match selectedIds.
 */
package com.norvozo.module_community.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.MountProductAdapter
import com.norvozo.module_community.databinding.FrammentMountProductSelectedListBinding
import com.norvozo.module_community.viewmodel.MountProductViewModel
import com.norvozo.ui_base_module.helper.GPItemDragHelper
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.entity.param.LiveExplainProductRequestParam
import com.tool.common.entity.param.LiveMountProductRequestParam
import com.tool.common.entity.result.RoomProduct
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.expandfun.dp2px
import com.tool.common.manager.ListLoadHelper
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.RichText
import com.tool.common.util.TextWatcherAdapter
import com.xuexiang.xui.utils.KeyboardUtils
import com.norvozo.util_base_module.func.Action0

/**
 * 已选挂载商品列表
 */
class MountProductSelectedListFragment :
    BaseMVVMFragment<MountProductViewModel>(R.layout.framment_mount_product_selected_list) {

    private val _binding by FragmentBindingDelegate(FrammentMountProductSelectedListBinding::class.java, false)

    private var listLoadHelper: ListLoadHelper<RoomProduct>? = null

    companion object {
        fun getInstance(bundle: Bundle): MountProductSelectedListFragment {
            val fragment = MountProductSelectedListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider?) {
        // The view model comes from the activity, not this fragment, so any fragment in the same
        // activity gets the same instance. The viewModelFactory argument is not used.
        mViewModel = ViewModelProvider(mActivity).get(
            MountProductViewModel::class.java
        )
    }

    fun initArguments() {

    }

    fun initView() {
        _binding.rvList.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(0.5.dp2px(), 0).build()
        )
        // The adapter gets the same selectedIds list object, not a copy. After
        // adapter.changeSelect or executeSelectAll, the fragment reads selectedIds to refresh the
        // bottom bar.
        adapter.liveDetail = mViewModel?.liveDetail
        adapter.allSelectList = selectedIds
        _binding.rvList.adapter = adapter
        // The helper wraps the refresh layout, list and adapter. Its empty scene shows the default
        // placeholder when a render has no products.
        listLoadHelper =
            ListLoadHelper(mActivity, _binding.refreshLayout, _binding.rvList, adapter, false).apply {
                emptySceneLayout?.setEmptyBean(EmptyBean().apply {
                    type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                    title = "暂无任何商品"
                })
            }

        _binding.viewProductSelectBottom.tvConfirm.setBackgroundResource(R.drawable.bg_button_press_corner_4)

        // The first render asks the view model's filter with a null keyword. Later renders pass
        // the search box text, so the list shown is always the view model's filtered result.
        listLoadHelper?.renderSuccessUI(1, mViewModel?.searchSelectedProductList(null))
        _binding.refreshLayout.setEnableLoadMore(false)
        refreshSelectionState()
    }

    fun initEventListener() {
        val dragHelper = GPItemDragHelper<RoomProduct, BaseViewHolder>()
        dragHelper.bindItemDragHelper(
            com.norvozo.ui_base_module.helper.GPItemDragHelper.DIRECTION.VERTICAL,
            _binding.rvList, adapter
        ) {
            val productIds = adapter.data.flatMap { listOfNotNull(it.productId) }
        }
        _binding.layoutTopTitle.editSearch.setOnEditorActionListener(editorActionListener)
        _binding.layoutTopTitle.editSearch.addTextChangedListener(mEditorWatcher)
        _binding.viewProductSelectBottom.tvConfirm.setOnClickListener {
            mViewModel?.isHaveSelectedItem(selectedIds)
        }
        adapter.addChildClickViewIds(R.id.tv_push)
        adapter.addChildClickViewIds(R.id.tv_finish_push)
        // Both child buttons send an explain request for the current live session. The finish
        // button sends the fixed id "-1" instead of the row's productId. The result comes back
        // through explainProductStatus.
        adapter.setOnItemChildClickListener { _, view, position ->
            val product = adapter.getItem(position)
            if (view.id == R.id.tv_push) {
                showLoading()
                val param = LiveExplainProductRequestParam()
                param.productId = product.productId
                param.liveSessionNo = adapter.liveDetail?.liveSessionNo
                mViewModel?.reqExplainProduct(param)
            } else if (view.id == R.id.tv_finish_push) {
                showLoading()
                val param = LiveExplainProductRequestParam()
                param.productId = "-1"
                param.liveSessionNo = adapter.liveDetail?.liveSessionNo
                mViewModel?.reqExplainProduct(param)
            }
        }
        // Tapping a row toggles its selection in the adapter, and then the bottom bar is redrawn.
        adapter.setOnItemClickListener { _, view, position ->
            adapter.changeSelect(position)
            refreshSelectionState()
        }
        _binding.viewProductSelectBottom.groupClickSelectAll.setOnClickListener {
            if (LList.getCount(adapter.data) == 0) {
                return@setOnClickListener
            }
            // If the view model is null, isAllSelected falls back to false, so a tap selects
            // everything. For example, with 3 rows all selected, it is true and
            // executeSelectAll(false) clears them.
            val isAllSelected = mViewModel?.isCurrentListAllSelected(selectedIds, adapter.data) ?: false
            adapter.executeSelectAll(!isAllSelected)
            refreshSelectionState()
        }
        // This listener replaces the one set on tvConfirm earlier. It sends every product id shown
        // on the page in list order, not only the selected ones.
        _binding.viewProductSelectBottom.tvConfirm.setOnClickListener {
            //页面商品列表
            val productList = adapter.data
            val lives = arrayListOf<String>()
            if (productList?.isNotEmpty() == true) {
                for (roomProduct in productList) {
                    lives.add(roomProduct.productId ?: "")
                }
            }
            //有直播详情时直接挂载，否则交给全局ViewModel并关闭弹窗
            if (mViewModel?.liveDetail != null) {
                showLoading()
                val param = LiveMountProductRequestParam()
                param.liveSessionNo = mViewModel?.liveDetail?.liveSessionNo
                param.productIds = lives
                mViewModel?.mountProduct(param)
            } else {
                mViewModel?.mountProductGlobalViewModel?.mountProductIdList = lives
                mViewModel?.closeDialogFragment?.postValue(true)
            }
        }
        _binding.viewProductSelectBottom.tvUnmount.setOnClickListener {
            // With nothing selected, no dialog is shown. The count in the message comes from
            // selectedIds, for example "2" when two rows are selected.
            if (selectedIds.isEmpty()) {
                return@setOnClickListener
            }
            TwoBtnDialog(mActivity).apply {
                setContent("确定取消挂载${LList.getCount(selectedIds)}个商品？", "取消", "确认")
                // After unmounting, the selection is cleared before re-rendering. The render keeps
                // the current search text so the filtered view stays in place.
                rightClick = Action0 {
                    mViewModel?.unmountProductList(selectedIds)
                    selectedIds.clear()
                    listLoadHelper?.renderSuccessUI(1, mViewModel?.searchSelectedProductList(_binding.layoutTopTitle.editSearch.text.toString()))
                    _binding.refreshLayout.setEnableLoadMore(false)
                    refreshSelectionState()
                }
                show()
            }
        }
    }

    fun initLiveDataObserve() {
        mViewModel?.addProductData?.observe(viewLifecycleOwner, Observer {
            // A new product set replaces the view model's selected ids and resets the local
            // selection. Clearing the search box also fires mEditorWatcher, which renders the list
            // once more before the render below.
            mViewModel?.selectedProductIds = it
            selectedIds.clear()
            _binding.layoutTopTitle.editSearch.setText("")
            listLoadHelper?.renderSuccessUI(1, mViewModel?.searchSelectedProductList(null))
            _binding.refreshLayout.setEnableLoadMore(false)
            refreshSelectionState()
        })
        mViewModel?.mountProductStatus?.observe(viewLifecycleOwner, Observer {
            cancelLoading()
            // Only an explicit true closes the dialog. A false or null result just hides the
            // loading indicator.
            if (it == true) {
                mViewModel?.closeDialogFragment?.postValue(true)
            }

        })
        mViewModel?.explainProductStatus?.observe(viewLifecycleOwner, Observer {
            cancelLoading()
            // A non-empty result becomes the only entry in productIdsUps. notifyDataSetChanged
            // then redraws every row so each row's explain buttons can reflect it.
            if (it?.isNotEmpty() == true) {
                mViewModel?.liveDetail?.productIdsUps = mutableListOf(it)
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * initView must run before the listeners and observers, because they render through
     * listLoadHelper. Any render before it exists is silently skipped by the ?. call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }


    /**
     * Property initializers run when the fragment is constructed, so the adapter and listeners
     * exist before onViewCreated even though they are declared below it.
     */
    private val adapter: MountProductAdapter = MountProductAdapter()

    //记录那几件产品被选中，商品id【ArrayList<String>】
    private val selectedIds = arrayListOf<String>()

    //独立的搜索监听器
    private val mEditorWatcher = object : TextWatcherAdapter() {
        // Every text change re-filters the whole list as page 1. A null Editable is treated as an
        // empty keyword.
        override fun afterTextChanged(s: Editable?) {
            val keyword = s?.toString() ?: ""
            listLoadHelper?.renderSuccessUI(1, mViewModel?.searchSelectedProductList(keyword))
            _binding.refreshLayout.setEnableLoadMore(false)
        }
    }

    //独立的软键盘回车监听
    private val editorActionListener =
        TextView.OnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(_binding.layoutTopTitle.editSearch)
            }
            true
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // The soft keyboard is hidden for the whole activity when the view goes away, since the
        // search box may still hold focus.
        com.tool.common.ui.KeyboardUtils.hideSoftInput(mActivity)
    }

    private fun refreshSelectionState() {
        // All three parts of the count text share one grey color. Only the middle part changes,
        // showing the size of selectedIds.
        val isAllSelected = mViewModel?.isCurrentListAllSelected(selectedIds, adapter.data) ?: false
        _binding.viewProductSelectBottom.ivSelect.isSelected = isAllSelected
        _binding.viewProductSelectBottom.tvSelectNum.text = RichText.compose(
            RichText.decorate("已选 ").color(ContextCompat.getColor(mActivity, R.color.color_FF999999)).asCharsequence(),
            RichText.decorate(LList.getCount(selectedIds).toString())
                .color(ContextCompat.getColor(mActivity, R.color.color_FF999999)).asCharsequence(),
            RichText.decorate("个商品").color(ContextCompat.getColor(mActivity, R.color.color_FF999999))
                .asCharsequence(),
        )
        updateUnmountButton()
    }

    private fun updateUnmountButton() {
        // If the view model is null, "== true" yields false, so the unmount button turns grey
        // (#c2c3cc) and is disabled. Otherwise it follows the view model's verdict on selectedIds.
        val selected = mViewModel?.isHaveSelectedItem(selectedIds) == true
        _binding.viewProductSelectBottom.tvUnmount.setTextColor(
            Color.parseColor(if (selected) "#666666" else "#c2c3cc")
        )
        _binding.viewProductSelectBottom.tvUnmount.isEnabled = selected
    }
}
