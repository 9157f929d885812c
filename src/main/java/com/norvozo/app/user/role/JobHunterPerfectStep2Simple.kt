/*
 * Shows a vertical form for a job seeker's second profile step, collecting name, email and, only
 * for certain work statuses, a grade, and then submits them. The host calls setWorkStatus to
 * decide whether the grade row is shown and required, and setFillData to prefill fields from saved
 * data. The grade list is requested from DictDataManager at construction and requested again if
 * the picker opens with it still empty. Tapping next validates the fields and posts a
 * ReqSubmitBase through UserNetApi while a loading indicator shows. On success it refreshes user
 * info and starts either the ad screen or MainActivity in a cleared task.
 */
package com.norvozo.app.user.role

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.norvozo.app.databinding.JobhunterPerfectItem2SimpleBinding
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.user.entity.BaseData
import com.norvozo.app.user.entity.ReqSubmitBase
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseActivity
import com.tool.common.entity.BaseModel
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.manager.LauncherManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.PickerViewUtil
import com.tool.common.ui.widget.FillInItemView
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

class JobHunterPerfectStep2Simple @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflating with this view as parent attaches the layout's children straight into this
     * LinearLayout.
     */
    private val binding: JobhunterPerfectItem2SimpleBinding =
        JobhunterPerfectItem2SimpleBinding.inflate(LayoutInflater.from(context), this)

    // 工作状态
    private var workStatus: DictModel? = null

    /**
     * Stays null until the dictionary callback delivers it.
     */
    private var gradeList: List<DictModel>? = null

    init {
        orientation = VERTICAL

        loadGradeData()

        binding.tvNext.setOnClickListener { v ->
            submit(v)
        }
        binding.itemGrade.setOnClickListener {
            showGradePicker(binding.itemGrade)
        }
    }

    /**
     * With no work status, or one with an empty value, grade is optional, so a missing
     * setWorkStatus call lets submit skip the grade.
     */
    private fun isGradeRequired(): Boolean {
        if (TextUtils.isEmpty(workStatus?.value)) {
            return false
        }
        return LauncherManager.getIns().gradeJobStatus.contains(workStatus?.value ?: "")
    }

    private fun loadGradeData() {
        DictDataManager.getIns().getGradeData {
            this.gradeList = it?.grade
        }
    }

    private fun submit(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }

        // Warnings are applied to the grade item as well, even when it is hidden because grade is
        // not required.
        validateItems(binding.itemName, binding.itemGrade)

        val hasName = !binding.itemName.content.isNullOrEmpty()
        val hasGrade = !binding.itemGrade.content.isNullOrEmpty()

        // Example: a filled name, an empty grade and a status missing from gradeJobStatus passes
        // this check, and the request then carries empty grade strings.
        if (!hasName || (!hasGrade && isGradeRequired())) {
            return
        }

        val req = ReqSubmitBase()
        req.work_status = workStatus?.value ?: ""
        req.full_name = binding.itemName.content ?: ""
        req.email = binding.itemEmail.content ?: ""
        // selectedGrade comes from the picker or from setFillData's prefill; if it is null, both
        // grade fields are sent as empty strings.
        req.grade = selectedGrade?.value ?: ""
        req.grade_cn = selectedGrade?.label ?: ""

        getContext()?.let { (it as? BaseActivity)?.showLoading() }

        // onErrorReturn turns any failure into an eResponse, so doOnNext still runs and the
        // loading indicator is always cancelled.
        transformerThread(UserNetApi.submitBaseInfo(req)).onErrorReturn {
            eResponse<BaseModel>(it)
        }.doOnNext { bean ->
            getContext()?.let { (it as? BaseActivity)?.cancelLoading() }
            // Navigation and user-info refresh happen only when succeed returns true; failHintStr
            // is the hint passed for the failure case.
            if (bean.succeed(failHintStr = "保存失败，请重试")) {
                UserInfoUtils.refreshUserInfo()

                // 精修简历成功img不为空就跳转至广告页  否则到首页
                val launchManager = LauncherManager.getIns()
                val model = launchManager.launchModel
                if (TextUtils.isEmpty(model?.init_resume_success_ad_img)) {
                    val intent = Intent(context, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK leaves the started screen as the only activity in
                    // its task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                } else {
                    // 跳转至 广告页
                    val intent = Intent(context, JobHunterPerfectAdActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                }
                (context as? Activity)?.finish()
            }
        }.subscribe()
    }

    private var selectedGrade: DictModel? = null

    private fun showGradePicker(itemView: FillInItemView) {
        // While the list is empty, the tap only shows a toast and refetches, so the user must tap
        // again once data arrives.
        if (LList.isEmpty(gradeList)) {
            ToastUtils.show("加载中...")
            loadGradeData()
            return
        }

        KeyboardUtils.forceCloseKeyboard(itemView)

        val list = gradeList

        val picker =
            OptionsPickerBuilder(context) { v: View?, options1: Int, option2: Int, options3: Int ->
                val result = list?.getOrNull(options1)
                selectedGrade = result
                itemView.content = result?.label ?: ""
                itemView.showWarning(itemView.content.isNullOrEmpty())
                false
            }
        val finalPicker = with(PickerViewUtil) { picker.setCommonParam<DictModel>(context, "年级") }
        finalPicker.setPicker(list)
        finalPicker.show()
    }

    /**
     * Null items are skipped, and each remaining item shows a warning exactly when its content is
     * empty.
     */
    private fun validateItems(vararg items: FillInItemView?) {
        items.forEach {
            it?.let { item ->
                item.checkMode()
                item.showWarning(item.content.isNullOrEmpty())
            }
        }
    }

    /**
     * Only name and grade leave check mode; email is never put into it by validateItems.
     */
    fun hideCheckHint() {
        arrayListOf(binding.itemName, binding.itemGrade).forEach {
            it.checkMode(false)
        }
    }

    fun setFillData(base: BaseData?) {
        val userInfo = UserDataManager.getIns().userInfo

        // 过个人身份验证才禁用
        val isCertified = userInfo?.verification_status == 2

        base?.basic_info?.let {
            binding.itemName.content = it.full_name ?: ""
            // The name is locked only when verification_status equals 2 and a non-empty name was
            // filled in.
            if (isCertified && !binding.itemName.content.isNullOrEmpty()) {
                binding.itemName.setDisable()
            }
            binding.itemEmail.content = it.email ?: ""
            // A null email_editable leaves the email editable; only an explicit false with a
            // non-empty email disables it.
            if (!it.email.isNullOrEmpty() && it.email_editable == false) {
                binding.itemEmail.setDisable()
            }

            // 回显年级
            binding.itemGrade.content = it.grade_cn ?: ""
            // selectedGrade is replaced whenever basic_info exists, even if grade and grade_cn are
            // null.
            selectedGrade = DictModel().apply {
                this.label = it.grade_cn
                this.value = it.grade
            }
        }
    }

    fun setWorkStatus(workStatus: DictModel?) {
        this.workStatus = workStatus
        // Call this before submitting, because isGradeRequired reads workStatus both here and in
        // submit.
        binding.itemGrade.visibility = if (isGradeRequired()) View.VISIBLE else View.GONE
    }
}
