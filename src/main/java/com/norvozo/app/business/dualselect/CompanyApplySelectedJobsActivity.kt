/*
 * Shows jobs passed in through the intent, starts with all of them selected, lets the user toggle
 * each row, and returns the chosen jobs to the caller. The list arrives and leaves under JOB_LIST,
 * with RESULT_OK on save, and the title count is refreshed after every selection change.
 */
package com.norvozo.app.business.dualselect

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.norvozo.app.databinding.ActivityDualSelectApplyCompanySelectedJobsBinding
import com.tool.common.base.BaseActivity
import com.tool.common.entity.JobDetail
import com.tool.common.util.RichText

class CompanyApplySelectedJobsActivity:BaseActivity() {
    companion object{
        /**
         * The same key is read for the incoming list and written for the returned selection.
         */
        const val JOB_LIST = "job_list"
    }
    /**
     * The first access inflates the layout and installs it as the content view, which happens in
     * initView during onCreate.
     */
    private val binding by lazy {
        ActivityDualSelectApplyCompanySelectedJobsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val jobAdapter = CompanyJoinJobAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // A missing extra, or one that is not an ArrayList, makes the safe cast yield null.
        jobAdapter.setList(intent?.getSerializableExtra(JOB_LIST) as? ArrayList<JobDetail>)
        // Because everything starts selected, saving without changes returns every passed job.
        jobAdapter.selectAll()
        updateTitle()
    }

    private fun initView() = with(binding) {
        ivBack.setOnClickListener { finish() }
        recycler.apply {
            layoutManager = LinearLayoutManager(this@CompanyApplySelectedJobsActivity)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = jobAdapter
        }

        jobAdapter.setOnItemClickListener { _, _, position ->
            jobAdapter.changeSelected(position)
            updateTitle()
        }

        tvSave.setOnClickListener {
            submitSelection()
        }
    }

    private fun submitSelection() {
        val selectList = arrayListOf<JobDetail>()
        // The selection's values are copied into an ArrayList so they can be passed as a
        // Serializable extra.
        selectList.addAll(jobAdapter.getSelectList().values)
        val intent = Intent().apply {
            putExtra(JOB_LIST, selectList )
        }
        setResult(RESULT_OK,intent)
        finish()
    }

    private fun updateTitle() {
        // The title is the label in dark grey followed by the selected count in blue.
        binding.tvTitle.text = RichText.compose(
            RichText.decorate("已选职位·").color(Color.parseColor("#333333")).asCharsequence(),
            RichText.decorate(jobAdapter.getSelectList().size.toString()).color(Color.parseColor("#2D93FA")).asCharsequence()
        )
    }
}
