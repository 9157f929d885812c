/*
 * Lists report categories and passes the one the user taps to the view model. The view model comes
 * from the activity's provider in initView, which runs before the observer is attached and the
 * request is made. initData shows a loading state and asks the view model for the categories. The
 * observer hides the loading state and fills the list when they arrive. The nested adapter binds
 * each category's label and note into a row.
 */
package com.norvozo.app.im.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentUserReportClassifyBinding
import com.norvozo.app.im.viewmodel.UserReportViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.dict.entity.DictModel
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

class UserReportClassifyFragment : BaseMVVMFragment<UserReportViewModel>(R.layout.fragment_user_report_classify) {

    private val binding by FragmentBindingDelegate(FragmentUserReportClassifyBinding::class.java, false)
    private var adapter = SimpleAdapter(null)

    companion object {
        fun getInstance(bundle: Bundle): UserReportClassifyFragment {
            val instance = UserReportClassifyFragment()
            instance.arguments = bundle
            return instance
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    private fun initEventListener() {
    }

    private fun initView() {
        // Taken from the activity, so the category click reaches whatever else shares this view
        // model; it must be set before initLiveDataObserve and initData use it.
        mViewModel = ViewModelProvider(mActivity).get(UserReportViewModel::class.java)

        binding.rvList.layoutManager = XLinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { a, v, p -> onClassifyClick(a, v, p) }
    }

    private fun initData() {
        // The loading state stays up until reportClassifyLiveData emits and onClassifyLoaded
        // cancels it.
        showLoading()
        mViewModel?.reqClassify()
    }

    private fun initLiveDataObserve() {
        mViewModel?.reportClassifyLiveData?.observe(viewLifecycleOwner) { onClassifyLoaded(it) }
    }

    private fun onClassifyLoaded(data: List<DictModel>?) {
        cancelLoading()
        adapter.setList(data)
    }

    private fun onClassifyClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        mViewModel?.classifyItemClick(item)
    }


    /**
     * The layout id -1 is never inflated because onCreateDefViewHolder builds every row from
     * report_classify_item.
     */
    class SimpleAdapter (data: MutableList<DictModel>?): BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data){

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.report_classify_item))
        }

        /**
         * Rows come from onCreateDefViewHolder above, which always builds a BaseItemHolder, so
         * this cast matches the holders it creates.
         */
        override fun convert(holder: BaseViewHolder, item: DictModel) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view :View): BaseViewHolder(view){

            /**
             * Each holder looks up its views once and reuses them on every rebind.
             */
            private val titleLazy by lazy {

                getView<TextView>(R.id.tvTitle)
            }
            private val desLazy by lazy {
                getView<TextView>(R.id.tvDes)
            }


            fun setData(item :DictModel){
                titleLazy.text = item.label
                desLazy.text = item.note
                // Forces a new measure so the row height follows a note of a different length.
                desLazy.requestLayout()

            }
        }
    }


}
