/*
 * Shows the report categories for a job and opens the report screen for the one the user picks. On
 * create it reads the job id and source from the intent, sets up the list and requests the
 * categories. A response code of 1 turns each entry of the returned map into a ReportInfo row, and
 * any other code shows the server message as a toast. Tapping a row launches JobReportActivity
 * with the job data and that category, and this screen closes when that screen returns OK with a
 * back_and_finish extra.
 */
package com.norvozo.app.business.job

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.job.entity.ReportInfo
import com.norvozo.app.user.UserNetApi
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils

class JobReportClassifyActivity : FragmentActivity() {

    private val reportList = ArrayList<ReportInfo>()
    /**
     * The adapter starts on the empty reportList, so no rows show until the category request
     * succeeds.
     */
    private val adapter = SimpleAdapter(reportList)
    private var jobId = 0
    private var jobSource = ""

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity starts. Any other result, such as a cancel, leaves the user on this
     * list.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == Activity.RESULT_OK) {
            if (it.data?.hasExtra("back_and_finish") == true) {
                finish()
            }
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Taps that ClickUtils.isFastClick flags are dropped, which keeps repeated taps from
        // launching the report screen more than once.
        adapter.setOnItemClickListener { _, view, position ->
            if (ClickUtils.isFastClick(view)) return@setOnItemClickListener
            val item = adapter.getItem(position)
            val intent = Intent(this@JobReportClassifyActivity, JobReportActivity::class.java)
            intent.putExtra("job_id", jobId)
            intent.putExtra("job_source", jobSource)
            intent.putExtra("report_category", item)
            resultLauncher.launch(intent)
        }
    }

    private fun setReports(list: ArrayList<ReportInfo>) {
        adapter.setList(list)
    }

    private fun loadCategories() {
        // onErrorReturn turns a failed request into a response through eResponse, so errors reach
        // doOnNext and are handled there instead of ending the stream with an error.
        UserNetApi.getReportCategories().transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.body()?.code == 1) {
                    val jobReportType = it.body()?.data?.job_report_type
                    if (jobReportType != null) {
                        val list = ArrayList<ReportInfo>()
                        // An exception from a missing field or a wrong type ends parsing silently,
                        // but the rows parsed before it stay in the list and are still shown. Rows
                        // follow the key iteration order of the returned map.
                        try {
                            val set = jobReportType.keys
                            val it = set.iterator()
                            while (it.hasNext()) {
                                val key = it.next()
                                val reportModel = jobReportType.getJSONObject(key)
                                if (reportModel != null) {
                                    val reportInfo = ReportInfo()
                                    reportInfo.key = reportModel.getString("key")
                                    reportInfo.note = reportModel.getString("note")
                                    reportInfo.value = reportModel.getString("value")
                                    list.add(reportInfo)
                                }
                            }
                        } catch (e: Exception) {
                        }
                        setReports(list)
                    }
                } else {
                    // Used when the response body or its msg is null.
                    ToastUtils2.show(it.body()?.msg ?: "请求失败")
                }
            }.subscribe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_report_classify)

        // Missing extras become 0 and an empty string, which are passed on to the report screen
        // unchanged.
        jobId = intent?.getIntExtra("job_id", 0) ?: 0
        jobSource = getIntent()?.getStringExtra("job_source") ?: ""

        initView()
        loadCategories()
    }

    /**
     * Item views come from onCreateDefViewHolder with job_report_classify_item rather than from the layout id passed
     * here.
     */
    class SimpleAdapter(list: MutableList<ReportInfo>?) : BaseQuickAdapter<ReportInfo, BaseViewHolder>(-1, list) {

        /**
         * Every holder is created as a BaseItemHolder, which is what lets convert cast it without
         * a check.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(inflateItemView(parent, R.layout.job_report_classify_item))
        }

        override fun convert(holder: BaseViewHolder, item: ReportInfo) {
            (holder as BaseItemHolder).bind(item)
        }

        fun inflateItemView(parent: ViewGroup, @LayoutRes layoutId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }

        /**
         * Each row shows the category's value as the title and its note as the description. The
         * key is not displayed.
         */
        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            /**
             * Each lookup runs once per holder and is then reused on every later bind.
             */
            private val tvTitle by lazy { getView<TextView>(R.id.tvTitle) }
            private val tvDes by lazy { getView<TextView>(R.id.tvDes) }

            fun bind(item: ReportInfo) {
                tvTitle.text = item.value
                tvDes.text = item.note
                tvDes.requestLayout()
            }
        }
    }
}
