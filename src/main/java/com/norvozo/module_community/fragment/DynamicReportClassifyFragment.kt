/*
 * Shows a selectable list of report categories and passes the tapped category to a view model
 * scoped to the host activity, so other screens of that activity can share the choice.
 * onViewCreated runs its steps in order: it binds the view model and list, registers the observer,
 * then starts the request. The loading indicator is shown before the request and hidden on each
 * list the LiveData delivers. Items are DictModel entries drawn by the nested adapter, which shows
 * their label and note.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicReportClassifyBinding
import com.norvozo.module_community.viewmodel.DynamicReportViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.dict.entity.DictModel
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

class DynamicReportClassifyFragment : BaseMVVMFragment<DynamicReportViewModel>(R.layout.fragment_dynamic_report_classify) {

    /**
     * Binding is resolved lazily by the delegate from the fragment's view, so it is only read
     * after onViewCreated.
     */
    private val _binding: FragmentDynamicReportClassifyBinding by FragmentBindingDelegate(FragmentDynamicReportClassifyBinding::class.java, false)

    /**
     * Starts with no data; the list is filled only by the LiveData observer.
     */
    private val adapter: SimpleAdapter = SimpleAdapter(null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must run before the other steps because it is what assigns mViewModel; the
        // later safe calls would do nothing otherwise.
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    private fun initData() {
        showLoading()
        mViewModel?.reqClassify()
    }

    private fun initLiveDataObserve() {
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and not
        // added twice when the view is recreated.
        mViewModel?.reportClassifyLiveData?.observe(viewLifecycleOwner) {
            cancelLoading()
            // setList replaces the whole list on each emission rather than appending.
            adapter.setList(it)
        }
    }

    private fun initView() {
        // Scoped to mActivity rather than this fragment, so the instance and its state are shared
        // with any other fragment of the same activity.
        mViewModel = ViewModelProvider(mActivity).get(DynamicReportViewModel::class.java)
        _binding.rvList.layoutManager = XLinearLayoutManager(requireContext())
        _binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).run {
                mViewModel?.classifyItemClick(this)
            }
        }
    }

    private fun initEventListener() {

    }

    companion object{
        /**
         * Only attaches the bundle as arguments; nothing in this class reads them.
         */
        fun getInstance(bundle: Bundle): DynamicReportClassifyFragment {
            return DynamicReportClassifyFragment().apply {
                arguments = bundle
            }
        }
    }

    class SimpleAdapter(
        data: MutableList<DictModel>?
    ): BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {

        inner class BaseItemHolder(view: View): BaseViewHolder(view){
            /**
             * Each view is looked up once per holder and then reused on rebinding.
             */
            private val tvTitle by lazy { getView<TextView>(R.id.tvTitle) }
            private val tvDes by lazy { getView<TextView>(R.id.tvDes) }
            fun setData(item: DictModel){
                tvTitle.text = item.label
                tvDes.text = item.note
                tvDes.requestLayout()
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Always returns a BaseItemHolder, which convert depends on for its cast.
            return BaseItemHolder(parent.getItemView(R.layout.report_classify_item))
        }

        override fun convert(holder: BaseViewHolder, item: DictModel) {
            (holder as BaseItemHolder).setData(item)
        }

    }
}
