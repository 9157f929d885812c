/*
 * Runs a two-tab seal verification screen: tab 1 sends a check with check_type 1 and shows the
 * returned SealResult on the page, while tab 2 sends check_type 2 and gets back a SealResultFile
 * whose PDF can be downloaded and opened. initialize normalises the tab, wires the listeners,
 * registers the view-model observers and then asks for the labels. Each labels response runs
 * bindLabels, then refreshTabs, which redraws the upload area, the result area and the bottom
 * buttons. mTab is the shared state that decides which tab's fields, picture and result every
 * callback reads or writes. The flags reloadPending, firstLoad and resumeRefresh decide when the
 * labels are fetched again and what is cleared when they arrive.
 */
package com.norvozo.app.business.seal

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.annotation.RequiresApi

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.business.seal.viewmodel.SealViewModel
import com.norvozo.app.databinding.ActivitySealBinding
import com.norvozo.app.im.PdfBrowseActivity
import com.norvozo.util_base_module.utils.LList
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.param.SealCheckParam
import com.tool.common.entity.result.SealLabels
import com.tool.common.entity.result.SealResult
import com.tool.common.entity.result.SealResultFile
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.PickerViewUtil
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.ui.statusbar.FitStatusBarColor
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

import kotlin.jvm.JvmField

@UnSupportCommand
@FitBatterySelf
@FitStatusBarColor(statusColor = Color.WHITE)
@Route(path = "/SealActivity/service")
class SealActivity : BaseMVVMActivity<SealViewModel>() {

    companion object {
        /**
         * Compared with SealResult.result in refreshResultViews; when they match, tab 1 shows its
         * error panel instead of the normal result panel.
         */
        const val RESULT_ERROR = "-100"
    }

    /**
     * Filled by ARouter from the "tab" extra. Every per-tab branch treats 1 as tab 1 and any other
     * value as tab 2, so initialize forces it to 1 or 2.
     */
    @Autowired(name = "tab")
    @JvmField
    var mTab = 0
    /**
     * Inflating and setContentView happen on first access, which is initView's call to
     * fitBatteryMargin. Every later use then touches views that are already attached.
     */
    private val _binding: ActivitySealBinding by lazy {
        ActivitySealBinding.inflate(this.layoutInflater).apply { setContentView(root) }
    }

    /**
     * Stays null until the first non-null labels response. It supplies the remaining counts, the
     * seal-type options and the product URLs, and tab clicks are ignored while it is null.
     */
    private var labels: SealLabels? = null
    /**
     * Set by either Continue button. The next non-null labels response then clears the inputs,
     * picture and result of whichever tab is current. Any labels response, including null, resets
     * it.
     */
    private var reloadPending = false
    /**
     * True until labels first load successfully. The failure toast appears only while it is true,
     * and onResume reloads only once it is false.
     */
    private var firstLoad = true
    /**
     * A purchase button sets this to false before opening the product page, so the next onResume
     * reloads the labels and their remaining counts. onResume then sets it back to true.
     */
    private var resumeRefresh = true
    /**
     * Picture chosen for tab 1. While it is null the upload placeholder shows and the tab 1 check
     * button stays disabled.
     */
    private var tab1Media: LocalMedia? = null
    private var tab2Media: LocalMedia? = null
    /**
     * A non-null value switches tab 1 from the form to the result view and swaps Check for Save
     * and Continue.
     */
    private var sealResult: SealResult? = null
    /**
     * Result for tab 2; its file_url drives both the PDF download and the error panel.
     */
    private var sealResultFile: SealResultFile? = null

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initialize() {
        // For example, an extra of 0 or 5 becomes 1, and only an explicit 2 opens the second tab.
        if (mTab != 2) {
            mTab = 1
        }
        initView()
        bindClickListeners()
        // Observers are registered before initData sends the labels request that they handle.
        observeViewModel()
        initData()
    }

    /**
     * Shows the clear icon only while there is text, then rechecks whether tab 1's check button
     * can be enabled.
     */
    private val mTab1CompanyNameWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            _binding.ivTab1CompanyNameClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            updateSubmitButtons()
        }
    }

    /**
     * Does the same for tab 2's company name field.
     */
    private val mTab2CompanyNameWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            _binding.ivTab2CompanyNameClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            updateSubmitButtons()
        }
    }

    private fun bindClickListeners() {
        _binding.editTab1CompanyName.addTextChangedListener(mTab1CompanyNameWatcher)
        _binding.editTab2CompanyName.addTextChangedListener(mTab2CompanyNameWatcher)
        // Closes the keyboard once a company field loses focus.
        _binding.editTab1CompanyName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                KeyboardUtils.forceCloseKeyboard(_binding.editTab1CompanyName)
            }
        }
        _binding.editTab2CompanyName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                KeyboardUtils.forceCloseKeyboard(_binding.editTab2CompanyName)
            }
        }
        _binding.ivBack.setOnClickListener { finish() }
        _binding.tvRecord.setOnClickListener { PageJumpManager.GuoPin.openSealListPage() }
        // Tab switches are ignored until labels exist. After that, refreshTabs redraws every
        // section for the newly chosen tab.
        _binding.llTab1.setOnClickListener {
            if (labels == null) return@setOnClickListener
            mTab = 1
            refreshTabs()
        }
        _binding.llTab2.setOnClickListener {
            if (labels == null) return@setOnClickListener
            mTab = 2
            refreshTabs()
        }
        // setText(null) fires the watcher, which hides the clear icon and updates the buttons.
        _binding.ivTab1CompanyNameClear.setOnClickListener {
            _binding.editTab1CompanyName.setText(null)
            KeyboardUtils.forceCloseKeyboard(_binding.editTab1CompanyName)
        }
        _binding.ivTab2CompanyNameClear.setOnClickListener {
            _binding.editTab2CompanyName.setText(null)
            KeyboardUtils.forceCloseKeyboard(_binding.editTab2CompanyName)
        }
        // Clearing resumeRefresh makes onResume reload labels when the user returns from the
        // product page.
        _binding.tvTab1PurchaseButton.setOnClickListener {
            resumeRefresh = false
            PageJumpManager.GuoPin.openWebPage(labels?.tab_one_product_url)
        }
        _binding.tvTab2PurchaseButton.setOnClickListener {
            resumeRefresh = false
            PageJumpManager.GuoPin.openWebPage(labels?.tab_two_product_url)
        }
        // Sends the trimmed seal type and company name with check_type 1 and tab 1's picture path,
        // or an empty string if there is none. The loading dialog is closed by the resultData
        // observer, either directly or through the labels reload it starts on null.
        _binding.tvTab1Check.setOnClickListener {
            showLoading("核验结果生成中，请稍后...")
            mViewModel?.sealCheck(SealCheckParam().apply {
                company_name = _binding.editTab1CompanyName.text.toString().trim()
                seal_type = _binding.tvTab1SealType.text.toString().trim()
                check_type = 1
            }, tab1Media?.availablePath ?: "")
        }
        // Only flags the reset; the clearing happens in the labels observer when the reloaded
        // labels arrive.
        _binding.tvTab1Continue.setOnClickListener {
            reloadPending = true
            initData()
        }
        // Same as the tab 1 check, but with check_type 2 and tab 2's picture. Its answer arrives
        // on resultFileData.
        _binding.tvTab2Check.setOnClickListener {
            showLoading("核验结果生成中，请稍后...")
            mViewModel?.sealCheck(SealCheckParam().apply {
                company_name = _binding.editTab2CompanyName.text.toString().trim()
                seal_type = _binding.tvTab2SealType.text.toString().trim()
                check_type = 2
            }, tab2Media?.availablePath ?: "")
        }
        _binding.tvTab2Continue.setOnClickListener {
            reloadPending = true
            initData()
        }
        // All four triggers open the same picker, and showSealTypePicker decides from mTab which
        // field to fill.
        _binding.tvTab1SealType.setOnClickListener {
            showSealTypePicker()
        }
        _binding.ivTab1SealType.setOnClickListener {
            showSealTypePicker()
        }
        _binding.tvTab2SealType.setOnClickListener {
            showSealTypePicker()
        }
        _binding.ivTab2SealType.setOnClickListener {
            showSealTypePicker()
        }
        // Both upload areas share one picker call. The localPicData observer assigns the picture
        // to the tab that is current when it arrives.
        _binding.llTab1Upload.setOnClickListener {
            mViewModel?.selectLocalPic(this)
        }
        _binding.llTab2Upload.setOnClickListener {
            mViewModel?.selectLocalPic(this)
        }
        // Dropping the picture brings back the placeholder and disables the check button.
        _binding.ivTab1PicClear.setOnClickListener {
            tab1Media = null
            refreshUploadViews()
            updateSubmitButtons()
        }
        _binding.ivTab2PicClear.setOnClickListener {
            tab2Media = null
            refreshUploadViews()
            updateSubmitButtons()
        }
        // Renders the tab 1 result layout into the gallery. A callback value of false or null both
        // show the failure toast.
        _binding.tvTab1Save.setOnClickListener {
            showLoading()
            mViewModel?.saveViewToGallery(this, _binding.llTab1ResultPic) {
                cancelLoading()
                if (it == true) {
                    ToastUtils.show("保存成功")
                } else {
                    ToastUtils.show("保存失败")
                }
            }
        }
        // Needs a file_url. The PDF is downloaded and opened only when the returned path is
        // non-empty; otherwise loading simply ends with no message.
        _binding.tvTab2Save.setOnClickListener {
            if (TextUtils.isEmpty(sealResultFile?.file_url)) {
                ToastUtils.show("文件不存在")
                return@setOnClickListener
            }
            showLoading()
            mViewModel?.downloadPDF(sealResultFile?.file_url) {
                cancelLoading()
                if (!TextUtils.isEmpty(it)) {
                    PdfBrowseActivity.openPage(this, it, "印章核验结果文件")
                }
            }
        }
    }

    /**
     * The chosen text is written only when the picker returns a non-empty choice, so dismissing
     * without a pick keeps the old value. The buttons are updated both now and on dismiss. When
     * there are no seal types, selectSealType returns early and the callback never runs.
     */
    private fun showSealTypePicker() {
        val v = if (mTab == 1) _binding.tvTab1SealType else _binding.tvTab2SealType
        selectSealType(v.text.toString()) {
            if (!TextUtils.isEmpty(it)) {
                v.text = it
            }
            updateSubmitButtons()
        }
        updateSubmitButtons()
    }

    /**
     * Shows loading that the labels observer closes, whether the response is null or not.
     */
    private fun initData() {
        showLoading()
        mViewModel?.reqLabels()
    }

    private fun initView() {
        BatteryFitUtil.setStatusBarLightMode(this)
        BatteryFitUtil.fitBatteryMargin(_binding.clTop)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun observeViewModel() {
        // On a null response the old labels stay bound and the failure toast shows only before the
        // first success. On success with reloadPending, the current tab is reset; setting the
        // EditText to null also fires its watcher.
        mViewModel?.labelsData?.observe(this) {
            cancelLoading()
            if (it == null) {
                reloadPending = false
                if (firstLoad) {
                    ToastUtils.show("获取参数失败")
                }
                return@observe
            }
            if (reloadPending) {
                if (mTab == 1) {
                    sealResult = null
                    tab1Media = null
                    _binding.tvTab1SealType.text = null
                    _binding.editTab1CompanyName.text = null
                } else {
                    sealResultFile = null
                    tab2Media = null
                    _binding.tvTab2SealType.text = null
                    _binding.editTab2CompanyName.text = null
                }
            }
            reloadPending = false
            firstLoad = false
            bindLabels(it)
        }
        // Null is ignored. The picture goes to whichever tab mTab names when it is delivered, not
        // when the picker was opened.
        mViewModel?.localPicData?.observe(this) {
            it ?: return@observe
            if (mTab == 1) {
                tab1Media = it
            } else {
                tab2Media = it
            }
            refreshUploadViews()
            updateSubmitButtons()
        }
        // A null result does not close loading here. It requests labels again, and that observer
        // closes loading and rebinds the counts.
        mViewModel?.resultData?.observe(this) {
            if (it != null) {
                cancelLoading()
                sealResult = it
                refreshResultViews()
                updateSubmitButtons()
            } else {
                this.mViewModel?.reqLabels()
            }
        }
        // Handles the tab 2 file result the same way as resultData.
        mViewModel?.resultFileData?.observe(this) {
            if (it != null) {
                cancelLoading()
                sealResultFile = it
                refreshResultViews()
                updateSubmitButtons()
            } else {
                this.mViewModel?.reqLabels()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun bindLabels(data: SealLabels) {
        labels = data
        _binding.tvSubtitle.text = labels?.subtitle
        _binding.tvTab1Title.text = labels?.tab_one
        _binding.tvTab1Subtitle.text = labels?.tab_one_subtitle
        _binding.tvTab1RemainingPrompt.text = Html.fromHtml(
            labels?.tab_one_remaining_prompt?.replace("{count}", "<b><font color='red'>${labels?.tab_one_remaining_prompt_count ?: 0}</font></b>"),
            0
        )
        _binding.tvTab1PurchaseButton.text = labels?.purchase_button
        _binding.tvTab1UploadRequirements.text = labels?.upload_requirements
        // A purchase button is enabled only when its product URL is non-empty.
        _binding.tvTab1PurchaseButton.isEnabled = !TextUtils.isEmpty(labels?.tab_one_product_url)
        _binding.tvTab1Check.text = labels?.submit_button
        _binding.tvTab1SealTypeFieldName.text = labels?.tab_one_field1_name
        _binding.tvTab2SealTypeFieldName.text = labels?.tab_two_field1_name
        _binding.tvTab1SealType.hint = labels?.tab_one_tip_copy1
        _binding.tvTab2SealType.hint = labels?.tab_two_tip_copy1
        _binding.tvTab1CompanyFieldName.text = labels?.tab_one_field2_name
        _binding.tvTab2CompanyFieldName.text = labels?.tab_two_field2_name
        _binding.editTab1CompanyName.hint = labels?.tab_one_tip_copy2
        _binding.editTab2CompanyName.hint = labels?.tab_two_tip_copy2
        _binding.tvTab2ErrMsg.text = labels?.err_msg
        _binding.tvTab2Title.text = labels?.tab_two
        _binding.tvTab2Subtitle.text = labels?.tab_two_subtitle
        _binding.tvTab2RemainingPrompt.text = Html.fromHtml(
            labels?.tab_two_remaining_prompt?.replace("{count}", "<b><font color='red'>${labels?.tab_two_remaining_prompt_count ?: 0}</font></b>"),
            0
        )
        _binding.tvTab2PurchaseButton.text = labels?.purchase_button
        _binding.tvTab2UploadRequirements.text = labels?.upload_requirements
        _binding.tvTab2PurchaseButton.isEnabled = !TextUtils.isEmpty(labels?.tab_two_product_url)
        _binding.tvTab2Check.text = labels?.submit_button
        refreshTabs()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshResultViews() {
        if (mTab == 1) {
            _binding.llBody2.gone()
            _binding.llBody2Result.gone()
            if (sealResult != null) {
                _binding.llBody1.gone()
                _binding.llBody1Result.visible()
                if (sealResult?.result == RESULT_ERROR) {
                    _binding.llTab1ErrResult.visible()
                    _binding.llTab1Result.gone()
                    _binding.tvTab1ErrMsg.text = sealResult?.result_cn
                } else {
                    _binding.llTab1ErrResult.gone()
                    _binding.llTab1Result.visible()
                }
                LoadPicUtils.loadPortraitWithDp(
                    _binding.ivTab1ResultPic,
                    tab1Media?.availablePath,
                    245f, 336f
                )
                _binding.tvTab1Similarity.text = sealResult?.similarity_cn
                _binding.tvTab1Result.text = sealResult?.result_cn ?: null
                _binding.llTab1Result
                    .setBackgroundResource((mViewModel as SealViewModel).getResultBg(sealResult?.result ?: ""))
                _binding.llTab1ResultHead
                    .setBackgroundResource((mViewModel as SealViewModel).getResultHeadBg(sealResult?.result ?: ""))
            } else {
                _binding.llBody1.visible()
                _binding.llBody1Result.gone()
            }
        } else {
            _binding.llBody1.gone()
            _binding.llBody1Result.gone()
            if (sealResultFile != null) {
                _binding.llBody2.gone()
                _binding.llBody2Result.visible()
                _binding.ivTab2ResultImgFile.setImageURI(sealResultFile?.pic_url)
                if (TextUtils.isEmpty(sealResultFile?.file_url)) {
                    _binding.llTab2ErrResult.visible()
                    _binding.ivTab2ResultVerification.visible()
                } else {
                    _binding.llTab2ErrResult.gone()
                    _binding.ivTab2ResultVerification.gone()
                }
            } else {
                _binding.llBody2.visible()
                _binding.llBody2Result.gone()
            }
        }
    }

    /**
     * Shows only the current tab's bottom bar: Save and Continue when a result exists, otherwise
     * Check. Check is enabled only when the remaining count is above 0 and the seal type, company
     * name and picture path are all non-empty. For example, a count of 0 keeps it disabled even
     * when the form is complete.
     */
    private fun updateSubmitButtons() {
        if (mTab == 1) {
            _binding.llTab1Bottom.visible()
            _binding.llTab2Bottom.gone()
            if (sealResult != null) {
                _binding.tvTab1Save.visible()
                _binding.tvTab1Continue.visible()
                _binding.tvTab1Check.gone()
            } else {
                _binding.tvTab1Save.gone()
                _binding.tvTab1Continue.gone()
                _binding.tvTab1Check.visible()
            }
            val sealType = _binding.tvTab1SealType.text.toString()
            val name = _binding.editTab1CompanyName.text.toString()
            val picPath = tab1Media?.availablePath
            _binding.tvTab1Check.isEnabled =
                (labels?.tab_one_remaining_prompt_count ?: 0) > 0 && !TextUtils.isEmpty(sealType)
                        && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(picPath)
        } else {
            _binding.llTab1Bottom.gone()
            _binding.llTab2Bottom.visible()
            if (sealResultFile != null) {
                _binding.tvTab2Save.visible()
                _binding.tvTab2Continue.visible()
                _binding.tvTab2Check.gone()
            } else {
                _binding.tvTab2Save.gone()
                _binding.tvTab2Continue.gone()
                _binding.tvTab2Check.visible()
            }
            val sealType = _binding.tvTab2SealType.text.toString()
            val name = _binding.editTab2CompanyName.text.toString()
            val picPath = tab2Media?.availablePath
            _binding.tvTab2Check.isEnabled =
                (labels?.tab_two_remaining_prompt_count ?: 0) > 0 && !TextUtils.isEmpty(sealType)
                        && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(picPath)
        }
    }

    /**
     * Swaps between the upload placeholder and the picture preview with its clear icon. This
     * covers only the current tab, so it runs again after each tab switch.
     */
    private fun refreshUploadViews() {
        if (mTab == 1) {
            if (tab1Media == null) {
                _binding.llTab1Upload.visible()
                _binding.ivTab1Pic.gone()
                _binding.ivTab1PicClear.gone()
            } else {
                _binding.llTab1Upload.gone()
                _binding.ivTab1Pic.visible()
                _binding.ivTab1PicClear.visible()
                LoadPicUtils.loadPortraitWithDp(
                    _binding.ivTab1Pic,
                    tab1Media?.availablePath,
                    245f, 336f
                )
            }
        } else {
            if (tab2Media == null) {
                _binding.llTab2Upload.visible()
                _binding.ivTab2Pic.gone()
                _binding.ivTab2PicClear.gone()
            } else {
                _binding.llTab2Upload.gone()
                _binding.ivTab2Pic.visible()
                _binding.ivTab2PicClear.visible()
                LoadPicUtils.loadPortraitWithDp(
                    _binding.ivTab2Pic,
                    tab2Media?.availablePath,
                    245f, 336f
                )
            }
        }
    }

    /**
     * Highlights the chosen tab title and underline. It then redraws the upload, result and button
     * sections, each of which only renders the current tab.
     */
    private fun refreshTabs() {
        if (mTab == 1) {
            _binding.tvTab1Title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            _binding.tvTab1Title.setTextColor(Color.parseColor("#1878FF"))
            _binding.viewTab1Line.visible()
            _binding.tvTab2Title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            _binding.tvTab2Title.setTextColor(Color.parseColor("#333333"))
            refreshUploadViews()
            _binding.viewTab2Line.invisible()
            refreshResultViews()
        } else {
            _binding.tvTab1Title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            _binding.tvTab1Title.setTextColor(Color.parseColor("#333333"))
            _binding.viewTab1Line.invisible()
            _binding.tvTab2Title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            _binding.tvTab2Title.setTextColor(Color.parseColor("#1878FF"))
            refreshUploadViews()
            _binding.viewTab2Line.visible()
            refreshResultViews()
        }
        updateSubmitButtons()
    }

    @SuppressLint("SetTextI18n")
    private fun selectSealType(defVal: String? = null, action1: Action1<String?>) {
        if (LList.getCount(labels?.seal_type) < 1) {
            return
        }
        var sealTypeSel: String? = null
        val selPos = labels?.seal_type?.indexOf(defVal) ?: 0
        val pvSealType = OptionsPickerBuilder(this) { _, options1, _, _ ->
            sealTypeSel = labels?.seal_type?.getOrNull(options1)
            false
        }
        val sealTypePicker = PickerViewUtil.setCommonParam<String>(
            pvSealType,
            this,
            "选择印章类型",
            defaultSelectIndex = selPos
        )
        sealTypePicker.setPicker(labels?.seal_type)
        sealTypePicker.setOnDismissListener { action1.call(sealTypeSel) }
        sealTypePicker.show()
    }

    /**
     * Detaches both text watchers from the company name fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding.editTab1CompanyName.removeTextChangedListener(mTab1CompanyNameWatcher)
        _binding.editTab2CompanyName.removeTextChangedListener(mTab2CompanyNameWatcher)
    }

    /**
     * The firstLoad check avoids repeating the request initialize already made. Resetting
     * resumeRefresh means only the first resume after a purchase click reloads.
     */
    override fun onResume() {
        super.onResume()
        // Reload the labels when coming back from a purchase page
        if (!firstLoad && !resumeRefresh) {
            initData()
        }
        resumeRefresh = true
    }

}
