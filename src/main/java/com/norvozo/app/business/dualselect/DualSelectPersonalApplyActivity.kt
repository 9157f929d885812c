/*
 * Lets the user pick one of their resumes and apply to a dual-select event, with a privacy choice
 * and adviser options. onCreate wires the views with their defaults, reads the event id and
 * holding type from the intent, and loads the resume list into a single-select adapter. Confirm
 * builds a request from the adapter's selected resume and the toggles, then sends it. On success a
 * dialog opens, a DualSelectApplySuccessEvent with the event id is posted, and dismissing the
 * dialog finishes the activity; onDestroy disposes the pending submit.
 */
package com.norvozo.app.business.dualselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.ActivityDualSelectApplyPersonalBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.entity.ReqApplyDualSelect
import com.tool.common.entity.Resume
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class DualSelectPersonalApplyActivity :BaseActivity() {

    /**
     * The generated binding's static inflate(LayoutInflater) is called by reflection, and lazy
     * delays this until onCreate first reads binding.root, when layoutInflater is usable.
     */
    private val binding by lazy { ActivityDualSelectApplyPersonalBinding::class.java.getMethod("inflate",LayoutInflater::class.java).invoke(null,layoutInflater) as ActivityDualSelectApplyPersonalBinding}

    private val adapter  =  SingleSelectAdapter(null)

    private var dualSelectId = 0
    private var holdingType = 0
    /**
     * Each submit replaces this with that request's dispose, which onDestroy invokes and then
     * clears.
     */
    private var cancelApply: (() -> Unit)? = null


    private fun onConfirmClick(v: View){
        // 处理点击事件
        submitApply(v)

    }
    private fun submitApply(v: View){
        // A fast second tap on the same view is dropped so one press sends one request.
        if (ClickUtils.isFastDoubleClick(v)) return
        val resume = adapter.getSelectedItem()
        val resumeId = resume?.id
        // isNullOrEmpty rejects both no selection, where the resume is null, and a resume whose id
        // is empty.
        if (resumeId.isNullOrEmpty()) {
            ToastUtils.show("请选择简历")
            return
        }
        val reqApplyDualSelect = ReqApplyDualSelect()
        reqApplyDualSelect.interchoice_id = dualSelectId
        reqApplyDualSelect.resume_id = resumeId
        // 处理隐私选择事件
        if (binding.privacy1.isSelected) {
            // privacy1 and privacy2 are kept mutually exclusive, so privacy2 being selected yields
            // hide_type 1.
            reqApplyDualSelect.hide_type = 0
        } else {
            reqApplyDualSelect.hide_type = 1
        }
        // 处理服务选择事件
        if (binding.switch1.isChecked || binding.switch2.isChecked) {
            reqApplyDualSelect.adviser_type = ArrayList()

            if (binding.switch1.isChecked) {
                (reqApplyDualSelect.adviser_type as? MutableList<Int>)?.add(1)
            }
            if (binding.switch2.isChecked) {
                (reqApplyDualSelect.adviser_type as? MutableList<Int>)?.add(2)
            }
        }

        showLoading()
        // onErrorReturn turns a failure into a response via eResponse, so doOnNext still runs and
        // the loading indicator is always cancelled.
        val applyDisposable = JobNetApi.reqApplyDualSelect(reqApplyDualSelect)
            .transformerThread()
            .onErrorReturn { error ->
                error.eResponse()
            }.doOnNext { response ->
                cancelLoading()
                if(response.succeed(failHintStr = "请求失败")){
                    var dialog = DualSelectApplySuccessDialog(this)
                    // Holding types 1 and 2 pick a message; any other value shows the dialog
                    // without setting content.
                    when(holdingType){
                        1-> dialog.setContent("您已成功报名该双选会！")
                        2-> dialog.setContent("请在活动时间前往线下参会，把握与招聘单位面对面沟通良机。")
                    }
                    // The activity closes only after the user dismisses the success dialog.
                    dialog.setOnDismissListener {
                        finish()
                    }
                    dialog.show()
                    EventBus.getDefault().post(DualSelectApplySuccessEvent(reqApplyDualSelect.interchoice_id))
                }
            }.subscribe()
        cancelApply = applyDisposable::dispose
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // A missing extra leaves the id at 0, which is still sent as interchoice_id.
        dualSelectId = intent?.getIntExtra(DUAL_SELECT_ID,0)?:0
        holdingType = intent?.getIntExtra(HODING_TYPE,0)?:0
        loadResumeList()
    }

    override fun onDestroy() {
        // Disposing stops the pending request's doOnNext, which would otherwise show a dialog on
        // the destroyed activity.
        cancelApply?.invoke()
        cancelApply = null
        super.onDestroy()
    }

    private fun onBackClick(v: View){
        finish()
    }

    companion object{
        const val DUAL_SELECT_ID = "dual_select_id"
        const val HODING_TYPE = "hoding_type"
    }


    private fun initView(){
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.itemAnimator = null
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener(this::onItemClick)

        // Defaults are privacy1 selected and both adviser switches on.
        binding.privacy1.isSelected = true
        binding.switch1.isChecked = true
        binding.switch2.isChecked = true
        binding.privacy1.setOnClickListener(this::onPrivacy1Click)
        binding.privacy2.setOnClickListener(this::onPrivacy2Click)

        binding.tvConfirm.setOnClickListener(this::onConfirmClick)
    }

    private fun onItemClick(a: BaseQuickAdapter<*, *>, v:View, p:Int){
        adapter.setSelected( p)
    }

    /**
     * 设置按钮状态（互斥逻辑）
     */
    private fun selectExclusively(clickView: View, otherView: View) {
        // 如果已经选中，则不做任何操作 (实现单选，不能取消)
        if (clickView.isSelected) return

        clickView.isSelected = true
        otherView.isSelected = false
    }

    private fun onPrivacy1Click(v: View){
        // Tapping an already selected privacy option does nothing, so exactly one stays selected.
        selectExclusively(binding.privacy1, binding.privacy2)
    }

    private fun onPrivacy2Click(v: View){
        selectExclusively(binding.privacy2, binding.privacy1)
    }

    private fun loadResumeList(){
        showLoading()
        // This subscription is not stored, so onDestroy does not cancel it; the loading indicator
        // is cleared in doOnNext for both success and failure.
        JobNetApi.reqResumeList("")
            .transformerThread()
            .onErrorReturn { error ->
                error.eResponse()
            }.doOnNext { response ->
                cancelLoading()
                if(response.succeed(failHintStr = "请求失败")){
                    val resumeList = response.body()?.data?.list
                    setResumeList(resumeList)
                }
            }.subscribe()
    }

    private fun setResumeList(resumeList: List<Resume>?){
        // A null or empty list leaves the adapter unchanged, so no resume can be picked and
        // confirm shows the prompt.
        if(resumeList.isNullOrEmpty()) return
        adapter.setList(resumeList)
        binding.recycler.requestLayout()
    }

    /**
     * The layout id is -1 because onCreateDefViewHolder inflates the item layout itself.
     */
    class SingleSelectAdapter(data: MutableList<Resume>?) : BaseQuickAdapter<Resume, BaseViewHolder>(-1, data) {

        /**
         * -1 means no resume is selected.
         */
        private var selectedPosition = -1

        fun ViewGroup.getItemView(@LayoutRes id: Int): View {
            return LayoutInflater.from(context).inflate(
                id,
                this,
                false
            )
        }
        /**
         * 获取当前选中的 Item 数据
         */
        fun getSelectedItem(): Resume? {
            // getItemOrNull returns null when the stored position is past the current data.
            return if (selectedPosition == -1) null else getItemOrNull(selectedPosition)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.dual_select_resume_select_item))
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view){

            private val titleView = getView<TextView>(R.id.tv_name)
            private val selectIcon = getView<ImageView>(R.id.iv_select)

            fun setData(item: Resume){
                titleView.text = item.title
                // The icon shows selected only when this row's adapter position equals
                // selectedPosition.
                selectIcon.isSelected = selectedPosition == bindingAdapterPosition
            }
        }


        /**
         * 设置选中逻辑
         */
        fun setSelected(pos: Int) {
            // Tapping the selected row again returns early, so a selection cannot be cleared.
            if (selectedPosition == pos) return
            // Selecting row 5 while row 2 is selected rebinds rows 2 and 5; on the first pick
            // oldPos is -1 and the bounds check skips it.
            val oldPos = selectedPosition
            selectedPosition = pos

            // 局部刷新
            if (oldPos >= 0 && oldPos < data.size) notifyItemChanged(oldPos)
            if (selectedPosition >= 0 && selectedPosition < data.size) notifyItemChanged(selectedPosition)
        }

        override fun convert(holder: BaseViewHolder, item: Resume) {
            // The cast holds because onCreateDefViewHolder creates every item holder as
            // BaseItemHolder.
            val baseItemHolder = holder as BaseItemHolder
            baseItemHolder.setData(item)
        }

    }
}
