/*
 * Shows the user's job-hunting status and a list of job intentions, and opens an editor to add or
 * change them. onCreate builds the views and loads intentions through JobIntentionManager, whose
 * callback fills CellAdapter. Add and item clicks start JobIntentionEditActivity through
 * intentionEditLauncher; an OK result carrying "intention_action" reloads the list and sets
 * intentionChanged, which finish reports to the caller as INTENTION_UPDATE. The status row opens
 * SwitchWorkStatusDialog and shows the chosen label, and time on screen is measured from each
 * onResume and passed to GPLogger in onPause.
 */
package com.norvozo.app.hall.job

import com.tool.common.util.optional.Action1
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ActivityJobIntentionBinding
import com.norvozo.app.hall.mine.SwitchWorkStatusDialog
import com.norvozo.app.user.login.LoginUtils
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.JobIntention
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.user.UserDataManager
import com.tool.common.util.JointUtil
import com.tool.common.util.ToastUtils

class JobIntentionActivity : BaseActivity() {

    companion object {
        // 自定义bundle key, 意向改变
        const val INTENTION_UPDATE = "intention_update"
    }


    private val binding: ActivityJobIntentionBinding by lazy {
        // The first access inflates the layout and installs it as the content view, so initView's
        // first use of binding is what sets the screen's layout.
        ActivityJobIntentionBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Starts with only the user info's job_status value and is replaced by the DictModel the
     * status dialog returns.
     */
    private var jobStatus : DictModel? = null

    /**
     * Set only after a successful edit result; finish reads it to decide whether the caller gets
     * RESULT_OK.
     */
    private var intentionChanged = false

    // 意向发生修改
    private val intentionEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Both RESULT_OK and an intention_action extra are required; a result without the extra
        // leaves the list and the flag unchanged.
        if(it?.resultCode == RESULT_OK && it.data?.hasExtra("intention_action") == true){
            loadIntentions()
            intentionChanged = true
        }
    }

    private val intentionAdapter = CellAdapter(null)
    private var pageStartTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化View
        initView()
        // 拉取意向数据
        // —— 加载中
        loadIntentions()
    }

    private fun initView() {
        // —— 标题栏
        binding.ivBack.setOnClickListener(::onBackClicked)
        // —— 求职状态
        binding.tvJobStatusDes.text = UserDataManager.ins.getUserInfo()?.job_status_name
        jobStatus = DictModel().apply { value = UserDataManager.ins.getUserInfo()?.job_status }
        binding.jobStatusContainer.setOnClickListener(::onJobStatusClicked)
        binding.tvAddIntention.setOnClickListener(::onAddIntentionClicked)
        // —— 意向列表
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.itemAnimator = null
        binding.recycler.adapter = intentionAdapter

        intentionAdapter.setOnItemClickListener(::onIntentionItemClicked)
    }

    // —— 后退
    private fun onBackClicked(v: View) {
        finish()
    }

    // —— 求职状态, 弹窗修改
    private fun onJobStatusClicked(v: View) {
        showStatusDialog()
    }

    // —— 添加意向
    private fun onAddIntentionClicked(v: View) {
        // 意向编辑页
        val intent = Intent(this, JobIntentionEditActivity::class.java).apply {
            // mode_type 2 opens the editor for a new intention; item clicks use 1 and also pass
            // the item.
            putExtra("mode_type", 2)
        }
        intentionEditLauncher.launch(intent)
    }

    // —— 意向item, 点击编辑
    private fun onIntentionItemClicked(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val item = intentionAdapter.getItem(position)
        // 意向编辑页
        val intent = Intent(this, JobIntentionEditActivity::class.java).apply {
            putExtra("intention_data", item)
            putExtra("mode_type", 1)
        }
        intentionEditLauncher.launch(intent)
    }

    private fun loadIntentions() {
        showLoading()
        JobIntentionManager.getIntentionListNetFirst {
            onIntentionsLoaded(it)
        }
    }

    private fun onIntentionsLoaded(it: List<JobIntention>?) {
        // Cancels the loading shown in loadIntentions before the result, which may be null, is
        // handed to the adapter.
        cancelLoading()
        intentionAdapter.setList(it)
    }

    // 意向列表-适配器
    class CellAdapter(data: MutableList<JobIntention>?) :
        BaseQuickAdapter<JobIntention, BaseViewHolder>(-1, data) {

        /**
         * The layout id -1 given to BaseQuickAdapter is not used for inflation here:
         * job_intention_item is inflated and wrapped in BaseItemHolder, which convert casts back.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.job_intention_item))
        }

        override fun convert(holder: BaseViewHolder, item: JobIntention) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val nameView = getView<TextView>(R.id.tv1)
            private val salaryView = getView<TextView>(R.id.tv2)

            @SuppressLint("SetTextI18n")
            fun setData(item: JobIntention) {
                // Industry labels, with null labels as empty strings, joined with a comma for the
                // second line.
                val joinStr = JointUtil.joint(item.industry?.map { it.label ?: "" }, ",")
                // 城市、职位
                if (item.location_cn.isNullOrEmpty()) {
                    nameView.text = item.getShowName() ?: ""
                } else {
                    // For example, location_cn X and show name Y give "[X] Y"; without a location
                    // only the name is shown.
                    nameView.text = "[${item.location_cn}] ${item.getShowName() ?: ""}"
                }

                // When industries and salary are both empty, the second line is cleared and hidden
                // and setData returns, so a recycled holder does not keep an old row's text.
                if (joinStr.isNotEmpty() || !item.salary_none_cn.isNullOrEmpty()) {
                    salaryView.visible()
                }else{
                    salaryView.text = ""
                    salaryView.gone()

                    return

                }
                // 薪资、行业
                if (joinStr.isEmpty()) {
                    salaryView.text = item.salary_none_cn.toString()
                } else if(item.salary_none_cn.isNullOrEmpty()){

                    salaryView.text = joinStr

                }else{
                    // With salary S and industries A,B the line reads "S | A,B".
                    salaryView.text = item.salary_none_cn.toString() + " | " + joinStr

                }
            }
        }

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            // attachToRoot is false so RecyclerView attaches the row itself while the parent still
            // supplies layout params.
            return LayoutInflater.from(context).inflate(layoutResId, this, false)
        }
    }
    // 弹出修改框
    private fun showStatusDialog(){
        val dialog = SwitchWorkStatusDialog(this)
        dialog.successAction = Action1 {
            jobStatus = it
            binding.tvJobStatusDes.text = jobStatus?.label
            ToastUtils.show("修改成功")
            LoginUtils.checkPerfectInfo(this)

        }

        dialog.show()
    }


    override fun finish() {
        if(intentionChanged){
            // The caller sees RESULT_OK with INTENTION_UPDATE set to 1 only after a successful
            // edit; otherwise no result is set here.
            setResult(RESULT_OK, Intent().putExtra(INTENTION_UPDATE, 1))
        }
        super.finish()
    }

    override fun onPause() {
        super.onPause()
        GPLogger.jobIntentionLog(pageStartTime)
    }

    override fun onResume() {
        super.onResume()
        // Reset on each resume so the time logged in onPause covers one visible period, not the
        // time since creation.
        pageStartTime = System.currentTimeMillis()
    }

}
