/*
 * Shows job report categories from the dictionary manager in a vertical list; tapping one opens
 * JobReportActivity with the job id, name and chosen category. onCreate reads the job extras,
 * wires the views and starts loading, and the dictionary callback fills the adapter through
 * showClassify. When the launched screen returns RESULT_OK with a back_and_finish extra, this
 * screen finishes as well.
 */
package com.norvozo.app.hall.job.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.ActivityJobReportClassifyBinding
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.util.ClickUtils

class JobReportClassifyActivity : BaseActivity() {

    /**
     * Inflation and setContentView happen on first access through getBinding, which initView
     * triggers from onCreate.
     */
    private val binding: Lazy<ViewBinding> = lazy(JobReportClassifyBindingProvider(this))
    private val items = ArrayList<DictModel>()
    private val adapter = SimpleAdapter(items)
    private var jobId = ""
    private var jobName = ""
    /**
     * Registered as a field initialiser so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            result?.apply {
                if (resultCode == Activity.RESULT_OK) {
                    data?.apply {
                        // Only the presence of the key matters; its value is never read.
                        if (hasExtra("back_and_finish")) {
                            finish()
                        }
                    }
                }
            }
        }


    private fun getBinding() = binding.value as ActivityJobReportClassifyBinding

    private fun initView() {
        getBinding().ivBack.setOnClickListener(::onBackClick)
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        getBinding().recyclerView.adapter = adapter
        // Only the position is used; it indexes into the adapter's current data.
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(view, position) }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onItemClick(v: View, position: Int) {
        // Returns early when ClickUtils reports a fast repeat click on this view, so a quick
        // second tap does not launch another report screen.
        if (ClickUtils.isFastDoubleClick(v)) return
        val item = adapter.getItem(position)
        val intent = Intent(this, JobReportActivity::class.java).apply {
            putExtra("job_id", jobId)
            putExtra("job_name", jobName)
            putExtra("report_category", item)
        }
        resultLauncher.launch(intent)
    }

    private fun loadClassify() {
        // The loading indicator is cancelled in showClassify, whatever the callback delivers.
        showLoading()
        // 加载字典数据
        DictDataManager.getIns().getJobReportClassify {
            showClassify(it?.job_report_type)
        }
    }

    private fun showClassify(list: List<DictModel>?) {
        cancelLoading()
        // A null or empty list leaves the adapter unchanged, so on the first load the list simply
        // stays empty.
        if (list.isNullOrEmpty()) {
            return
        }
        adapter.setList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, which are still forwarded to JobReportActivity.
        jobId = intent?.getStringExtra("job_id") ?: ""
        jobName = intent?.getStringExtra("job_name") ?: ""
        initView()
        loadClassify()
    }

    /**
     * The -1 layout id is never inflated, because onCreateDefViewHolder is overridden to inflate
     * job_report_classify_item.
     */
    class SimpleAdapter(data: MutableList<DictModel>?) :
        BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
            LayoutInflater.from(this.context).inflate(layoutResId, this, false)

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Creating BaseItemHolder here is what makes the cast in convert hold.
            return BaseItemHolder(parent.getItemView(R.layout.job_report_classify_item))
        }

        override fun convert(holder: BaseViewHolder, item: DictModel) {
            holder as BaseItemHolder
            holder.setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            /**
             * Each view is found on first use through its lookup class and then kept for the
             * holder's lifetime.
             */
            private val titleView: TextView by lazy(TitleViewLookup(this))
            private val descView: TextView by lazy(DescViewLookup(this))

            fun setData(item: DictModel) {
                titleView.text = item.label
                descView.text = item.note
                descView.requestLayout()
            }
        }

    }

    companion object {
        /**
         * Matches the literal key that the result callback checks for.
         */
        const val BACK_AND_FINISH = "back_and_finish"
    }

}
