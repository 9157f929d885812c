/*
 * Shows a list that cannot be pulled to refresh, holding 101 fixed strings from item0 to item100.
 * initView sets the layout manager and builds the data, and CellAdapter creates one BaseItemHolder
 * per row and binds each string into its title view. createViewModel is overridden to call only
 * initArguments, without calling super. Of the init hooks called from onViewCreated, only initView
 * has code.
 */
package com.norvozo.module_mine.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.FragmentPersonalTestBinding
import com.norvozo.module_mine.viewmodel.PersonalHomePageViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

class TestFragment : BaseMVVMFragment<PersonalHomePageViewModel>(R.layout.fragment_personal_test) {

    private val _binding: FragmentPersonalTestBinding by FragmentBindingDelegate(FragmentPersonalTestBinding::class.java, false)

    companion object {
        fun getInstance(bundle: Bundle): TestFragment {
            val fragment = TestFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun createViewModel(viewModelProvider: ViewModelProvider?) {
        initArguments()
    }

    private fun initArguments() {
        arguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    private fun initData() {
    }

    private fun initEventListener() {
    }

    private fun initLiveDataObserve() {
    }

    private fun initExtra() {
    }

    private fun initView() {

        // Disabling refresh means a pull-down gesture never starts a refresh on this list.
        _binding.refreshLayout.setEnableRefresh(false)
        _binding.rvList.layoutManager = XLinearLayoutManager(requireContext())

        val datalist = ArrayList<String>()
        // The range is inclusive, so it yields 101 entries from item0 to item100.
        for (i in 0..100) {
            datalist.add("item$i")
        }
        _binding.rvList.adapter = CellAdapter(datalist)
    }

    /**
     * It passes -1 as the layout id because onCreateDefViewHolder inflates test_cell_item itself.
     */
    class CellAdapter(data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(-1, data) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                parent.getItemView(R.layout.test_cell_item)
            )
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            // The cast holds because onCreateDefViewHolder creates every holder as a
            // BaseItemHolder.
            val itemHolder = holder as BaseItemHolder
            itemHolder.setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

            /**
             * The view is looked up once when the holder is created and reused on each bind.
             */
            private val titleView = getView<TextView>(R.id.tvTitle)

            fun setData(item: String) {
                titleView.text = item
            }
        }
    }
}
