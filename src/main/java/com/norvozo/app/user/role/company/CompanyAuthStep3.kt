/*
 * Drives the third step of a company verification flow: it shows one cell per certificate
 * document, opens an upload screen for the tapped cell, and submits the collected resource ids.
 * Each time the page is selected, onPageSelect hides the optional cells and requests saved data.
 * setFillData then fills submitData, the preview URLs and the cell states from the first item of
 * each material list, and reveals the optional cells that match humanResources. Upload results
 * return through uploadLauncher to onUploadResult, keyed by the same page type numbers 0 to 5 that
 * onCellClick sends. Submission checks the required ids in order and, on success, passes 3 to
 * stepAction, while the back button passes 1.
 */
package com.norvozo.app.user.role.company

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.CompanyAuthItem3Binding
import com.norvozo.app.user.entity.CompanyAuthDataInfo
import com.norvozo.app.user.entity.CompanyAuthDataResult
import com.norvozo.app.user.entity.SubmitCompanyAuthData
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.entity.CommonUploadFileInfo
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import retrofit2.Response

class CompanyAuthStep3 : CompanyAuthStepBaseView {
    private lateinit var binding: CompanyAuthItem3Binding
    /**
     * Holds the resource ids that are validated and sent on submit, one slot per document cell; a
     * cell counts as uploaded only when its slot here is non-empty.
     */
    private val submitData = SubmitCompanyAuthData()
    /**
     * Stays null when the hosting context is not a BaseActivity, in which case tapping a cell
     * launches nothing.
     */
    private var uploadLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * One listener is shared by all six cells; onCellClick tells them apart by view id.
     */
    private val cellClickListener: OnClickListener = OnClickListener { onCellClick(this, it) }

    /**
     * Chooses which optional cells are shown and which extra documents submitCertification
     * requires; it is only set from loaded data in setFillData.
     */
    private var humanResources: String? = null
    /**
     * Passed to the upload screen as the template image for every cell except recruit, which gets
     * recruitTemplate.
     */
    private var mandateTemplate: String? = null
    private var recruitTemplate: String? = null

    /**
     * Preview URLs passed to the upload screen alongside the matching id in submitData; they do
     * not affect validation or cell state.
     */
    private var qualificationUrl: String? = null
    private var mandateUrl: String? = null
    private var licenseUrl: String? = null
    private var otherUrl: String? = null
    private var dispatchUrl: String? = null
    private var recruitUrl: String? = null

    private fun init(context: Context) {
        binding = CompanyAuthItem3Binding.inflate(LayoutInflater.from(context), this, true)
        val act = context as? BaseActivity
        // registerForActivityResult must run before the activity reaches STARTED, so this view has
        // to be built while the activity is being created.
        uploadLauncher = act?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onUploadResult(this, it)
        }
        initViews()
    }

    private fun initViews() {
        binding.tvBack.setOnClickListener { onBackClick(this, it) }
        binding.tvNext.setOnClickListener { onNextClick(this, it) }

        binding.certification.setData("单位资质证明", "待上传")
        binding.certification.setSelected(true)
        binding.authorization.setData("单位授权委托书", "待上传")
        binding.authorization.setSelected(true)
        binding.serviceLicense.visibility = View.GONE
        binding.serviceLicense.setData("人力资源服务许可证或人力资源服务备案证书", "待上传")
        binding.serviceLicense.setSelected(true)
        binding.dispatch.visibility = View.GONE
        binding.dispatch.setData("劳务派遣经营许可证", "待上传")
        binding.dispatch.setSelected(true)
        binding.recruit.visibility = View.GONE
        binding.recruit.setData("自主招聘承诺函", "待上传")
        binding.recruit.setSelected(true)
        binding.other.setData("其他", "待上传", false)
        binding.other.setSelected(true)

        binding.certification.setOnClickListener(cellClickListener)
        binding.authorization.setOnClickListener(cellClickListener)
        binding.serviceLicense.setOnClickListener(cellClickListener)
        binding.dispatch.setOnClickListener(cellClickListener)
        binding.recruit.setOnClickListener(cellClickListener)
        binding.other.setOnClickListener(cellClickListener)

        // humanResources is still null when the constructor runs, so this call matches no case and
        // the three optional cells stay hidden until setFillData runs.
        showOptionalCells()
    }

    // Shows the extra certificate cells required by the company's human-resources type
    private fun showOptionalCells() {
        // Cases only set cells to VISIBLE and never hide them, so callers that need a clean state
        // must hide the optional cells first, as onPageSelect does.
        when (humanResources) {
            "1137fqge" -> {
                binding.serviceLicense.visibility = View.VISIBLE
            }

            "11371fE2" -> {
                binding.dispatch.visibility = View.VISIBLE
            }

            "116LUyws" -> {
                binding.serviceLicense.visibility = View.VISIBLE
                binding.dispatch.visibility = View.VISIBLE
            }

            "1131Bv5F" -> {
                binding.recruit.visibility = View.VISIBLE
            }

            else -> {
            }
        }
    }

    private fun onBackClick(view: CompanyAuthStep3, v: View) {
        view.returnToFirstStep()
    }

    private fun onNextClick(view: CompanyAuthStep3, v: View) {
        view.submitCertification(v)
    }

    /**
     * Maps the tapped cell to a page type number and its current upload info, and sends both to
     * the upload screen. For example, tapping dispatch sends page type 4 with submitData.dispatch
     * and dispatchUrl, and the result comes back to the slot-4 case of onUploadResult.
     */
    private fun onCellClick(view: CompanyAuthStep3, v: View) {
        var pageType = 0
        when (v.id) {
            view.binding.certification.id -> {
                pageType = 0
            }

            view.binding.authorization.id -> {
                pageType = 1
            }

            view.binding.serviceLicense.id -> {
                pageType = 2
            }

            view.binding.other.id -> {
                pageType = 3
            }

            view.binding.dispatch.id -> {
                pageType = 4
            }

            view.binding.recruit.id -> {
                pageType = 5
            }
            else -> {}
        }

        // The id-to-cell pairs here must match the pageType mapping above, or an upload result
        // would be written into another document's slot.
        val info = when (v.id) {
            view.binding.certification.id -> CommonUploadFileInfo(view.submitData.qualification, qualificationUrl)
            view.binding.authorization.id -> CommonUploadFileInfo(view.submitData.mandate, mandateUrl)
            view.binding.serviceLicense.id -> CommonUploadFileInfo(view.submitData.license, licenseUrl)
            view.binding.other.id -> CommonUploadFileInfo(view.submitData.other, otherUrl)
            view.binding.dispatch.id -> CommonUploadFileInfo(view.submitData.dispatch, dispatchUrl)
            view.binding.recruit.id -> CommonUploadFileInfo(view.submitData.recruit, recruitUrl)
            else -> CommonUploadFileInfo("","")
        }
        view.uploadLauncher?.launch(Intent(context, CertificationUploadActivity::class.java).also {
            it.putExtra("page_type", pageType)
            it.putExtra("upload_info", info)
            // Only the recruit cell receives recruitTemplate; every other cell, including ones
            // that have no template of their own, receives mandateTemplate.
            it.putExtra("template_image_url", if (view.binding.recruit.id==v.id) view.recruitTemplate else view.mandateTemplate)
        })
    }

    private fun submitCertification(v: View) {
        // Drops a repeated tap so a second request is not sent while the first is pending.
        if (ClickUtils.isFastDoubleClick(v)) return

        // Checks run in a fixed order and stop at the first missing id, so only one toast is shown
        // per tap; the qualification and mandate documents are required for every humanResources
        // value.
        val qualification = submitData.qualification
        if (qualification.isNullOrEmpty()) {
            ToastUtils.show("请上传单位资质证明")
            return
        }
        val mandate = submitData.mandate
        if (mandate.isNullOrEmpty()) {
            ToastUtils.show("请上传单位授权委托书")
            return
        }
        // Each case asks for exactly the cells that showOptionalCells reveals for the same value.
        // For example, "116LUyws" shows license and dispatch, and here requires both, checking
        // license first.
        when (humanResources) {
            "1137fqge" -> {
                val license = submitData.license
                if (license.isNullOrEmpty()) {
                    ToastUtils.show("请上传人力资源服务许可证或人力资源服务备案证书")
                    return
                }
            }

            "11371fE2" -> {
                val dispatch = submitData.dispatch
                if (dispatch.isNullOrEmpty()) {
                    ToastUtils.show("请上传劳务派遣经营许可证")
                    return
                }
            }

            "116LUyws" -> {
                val license = submitData.license
                if (license.isNullOrEmpty()) {
                    ToastUtils.show("请上传人力资源服务许可证")
                    return
                }
                val dispatch = submitData.dispatch
                if (dispatch.isNullOrEmpty()) {
                    ToastUtils.show("请上传劳务派遣经营许可证")
                    return
                }
            }

            "1131Bv5F" -> {
                val recruit = submitData.recruit
                if (recruit.isNullOrEmpty()) {
                    ToastUtils.show("请上传自主招聘承诺函")
                    return
                }
            }

            else -> {}
        }

        (context as? BaseActivity)?.showLoading()
        // onErrorReturn turns a failure into a response item, so doOnNext still runs and
        // onSubmitResult cancels the loading indicator on both success and error.
        UserNetApi.submitCompanyAuthCertificationData(submitData)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext { onSubmitResult(this, it) }
            .subscribe()
    }

    private fun onSubmitResult(view: CompanyAuthStep3, ret: Response<*>) {
        (view.context as? BaseActivity)?.cancelLoading()
        // On failure the step stays on this page with the entered ids kept; only success moves on
        // to step 3.
        val succeed = ret.succeed()
        if (succeed) {
            view.stepAction?.call(3)
        }
    }

    private fun returnToFirstStep() {
        stepAction?.call(1)
    }

    private fun onLoadResult(view: CompanyAuthStep3, ret: Response<*>) {
        (view.context as? BaseActivity)?.cancelLoading()
        // Unlike onSubmitResult, this passes false to succeed; the body is used only when it
        // reports success.
        val succeed = ret.succeed(false)

        if (succeed) {
            val result = ret.body() as? CompanyAuthDataResult
            view.setFillData(result?.data)
        }
    }

    /**
     * Each document takes only the first entry of its material list: resource_id goes to
     * submitData and show_url to the matching URL field, so a missing or empty list clears that
     * slot to null. When data is null, nothing changes, and showOptionalCells re-reveals cells for
     * the previous humanResources value.
     */
    private fun setFillData(data: CompanyAuthDataInfo?) {
        if (data != null) {
            mandateTemplate = data.mandate_template
            recruitTemplate = data.recruit_template

            submitData.qualification = data.material?.qualification?.getOrNull(0)?.resource_id
            qualificationUrl = data.material?.qualification?.getOrNull(0)?.show_url
            updateCell(binding.certification, submitData.qualification)
            submitData.mandate = data.material?.mandate?.getOrNull(0)?.resource_id
            mandateUrl = data.material?.mandate?.getOrNull(0)?.show_url
            updateCell(binding.authorization, submitData.mandate)
            submitData.license = data.material?.license?.getOrNull(0)?.resource_id
            licenseUrl = data.material?.license?.getOrNull(0)?.show_url
            updateCell(binding.serviceLicense, submitData.license)
            submitData.other = data.material?.other?.getOrNull(0)?.resource_id
            otherUrl = data.material?.other?.getOrNull(0)?.show_url
            updateCell(binding.other, submitData.other)
            submitData.dispatch = data.material?.dispatch?.getOrNull(0)?.resource_id
            dispatchUrl = data.material?.dispatch?.getOrNull(0)?.show_url
            updateCell(binding.dispatch, submitData.dispatch)
            submitData.recruit = data.material?.recruit?.getOrNull(0)?.resource_id
            recruitUrl = data.material?.recruit?.getOrNull(0)?.show_url
            updateCell(binding.recruit, submitData.recruit)
            humanResources = data.company_auth_info?.human_resources
        }
        showOptionalCells()
    }

    /**
     * Decides the cell state from the resource id, not a URL: null or empty shows the
     * pending-upload text in the selected state, anything else shows the upload-complete text
     * unselected.
     */
    private fun updateCell(view: CompanyAuthStep3CellView, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            view.setContent("待上传")
            view.setSelected(true)
        } else {
            view.setContent("上传完成")
            view.setSelected(false)
        }
    }

    private fun onUploadResult(view: CompanyAuthStep3, ret: ActivityResult) {
        // A cancelled upload, or a result without a CommonUploadFileInfo extra, leaves every slot
        // unchanged.
        if (ret.resultCode != Activity.RESULT_OK) return
        val uploadInfo = ret.data?.getSerializableExtra("upload_info") as? CommonUploadFileInfo ?: return
        // A missing page_type defaults to 0, writing into the qualification slot; unknown numbers
        // match no case and are ignored.
        when (ret.data?.getIntExtra("page_type", 0) ?: 0) {
            0 -> {
                view.submitData.qualification = uploadInfo.file_id
                view.qualificationUrl = uploadInfo.file_url
                updateCell(view.binding.certification, view.submitData.qualification)
            }

            1 -> {
                view.submitData.mandate = uploadInfo.file_id
                view.mandateUrl = uploadInfo.file_url
                updateCell(view.binding.authorization, view.submitData.mandate)
            }

            2 -> {
                view.submitData.license = uploadInfo.file_id
                view.licenseUrl = uploadInfo.file_url
                updateCell(view.binding.serviceLicense, view.submitData.license)
            }

            3 -> {
                view.submitData.other = uploadInfo.file_id
                view.otherUrl = uploadInfo.file_url
                updateCell(view.binding.other, view.submitData.other)
            }

            4 -> {
                view.submitData.dispatch = uploadInfo.file_id
                view.dispatchUrl = uploadInfo.file_url
                updateCell(view.binding.dispatch, view.submitData.dispatch)
            }

            5 -> {
                view.submitData.recruit = uploadInfo.file_id
                view.recruitUrl = uploadInfo.file_url
                updateCell(view.binding.recruit, view.submitData.recruit)
            }
        }
    }

    override fun onPageSelect() {
        // Hiding these first clears cells revealed for an earlier humanResources value, because
        // showOptionalCells can only make cells visible.
        binding.serviceLicense.visibility = View.GONE
        binding.dispatch.visibility = View.GONE
        binding.recruit.visibility = View.GONE

        (context as? BaseActivity)?.showLoading()
        UserNetApi.reqCompanyAuthData()
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext { onLoadResult(this, it) }
            .subscribe()
    }

    override fun sendLog() {
        // Reports this step's display using startTime, which is kept by the base view.
        GPLogger.companyAuthStep3ShowLog(startTime)
    }

    /**
     * Both constructors run the same init, so inflation, launcher registration and click wiring
     * happen however the view is created.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }
}
