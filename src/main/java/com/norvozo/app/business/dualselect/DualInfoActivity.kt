/*
 * Shows one recruitment event, picked by the "id" extra. onCreate wires every listener through
 * initView, then loadDualInfo fetches the event, and bindDualInfo fills the header, apply button,
 * dialogs and three tabs. The company list and the talent list each keep their own page counters,
 * loading flag and search-param object. A scroll near the bottom, a new keyword, a filter-screen
 * result or a picker choice advances or resets those counters and calls loadCompanyList or
 * loadResumeList, whose responses pass through the matching update…Paging method before the render
 * method appends rows. The event's HTML detail goes into a WebView, and dualInfo is the shared
 * state that nearly every handler checks first; an EventBus event, registered in onStart, changes
 * it after a successful application.
 */
package com.norvozo.app.business.dualselect

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.app.base.net.DownloadManager
import com.norvozo.app.base.rx.RxExecutors
import com.norvozo.app.base.share.CommonShare
import com.norvozo.app.base.web.HomeEventPlanActivity
import com.norvozo.app.base.web.WebBrowseActivity
import com.norvozo.app.business.bean.FilterSelectBean
import com.norvozo.app.business.manager.UnitHallFilterDataManager
import com.norvozo.app.databinding.ActivityDualInfoBinding
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.im.IMTools
import com.norvozo.app.im.SelectConversationActivity
import com.norvozo.app.util.CenterImageSpanUtil
import com.tool.common.ui.KeyboardUtils as SoftInputUtils
import com.norvozo.ui_base_module.view.ObservableScrollView
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.SdkVersionUtils
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.norvozo.util_base_module.utils.LList
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage
import com.tencent.smtt.sdk.QbSdk
import com.tool.common.base.BaseActivity
import com.tool.common.dialog.CommonShareDialog
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.BaseModel
import com.tool.common.entity.DualCompanySearchParam
import com.tool.common.entity.DualInfoData
import com.tool.common.entity.DualInfoResult
import com.tool.common.entity.DualResumeSearchParam
import com.tool.common.entity.HallItem
import com.tool.common.entity.HallListResult
import com.tool.common.entity.InterchoiceParams
import com.tool.common.entity.TalentHallItem
import com.tool.common.entity.TalentHallResult
import com.tool.common.expandfun.gone
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.image.ImageHandleHelper
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.share.ShareBean
import com.tool.common.storage.PreferenceStore
import com.tool.common.storage.StorageUtils
import com.tool.common.ui.PickerViewUtil
import com.tool.common.user.UserDataManager
import com.tool.common.util.BuildUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.VersionUtil
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Reachable through the router path in the annotation as well as through openPage. The class is
 * open, so subclasses may override getNewContent.
 */
@Route(path = "/DualInfoActivity/service")
open class DualInfoActivity : BaseActivity() {
    /**
     * The first access, which happens in initView, inflates the layout and installs it as the
     * content view. Nothing may touch views before that first access.
     */
    private val binding by lazy { ActivityDualInfoBinding.inflate(layoutInflater).apply { setContentView(root) } }
    /**
     * Holds the time of the first tap on the top bar, or 0 when no first tap is pending. The
     * double-tap handler in initView reads and resets it.
     */
    private var lastTopClickTime = 0L
    /**
     * Read from the "id" extra, and 0 when the extra is absent. It is sent unchanged to
     * reqDualInfo.
     */
    private var dualSelectId = 0
    /**
     * Stays null until loadDualInfo succeeds. Nearly every click handler and loader returns early
     * while it is null.
     */
    private var dualInfo: DualInfoData? = null
    /**
     * For scroll loading, index 0 loads more companies and 2 loads more talents; index 1 loads
     * nothing further. It comes from the "tab" extra minus one, and bindDualInfo may change it.
     */
    private var tabIndex = 0
    /**
     * Parallel to tabLines by index and filled in initTabs. selectTab does nothing while either
     * array is still null.
     */
    private var tabTitles: Array<TextView>? = null
    private var tabLines: Array<View>? = null

    /**
     * Created in initView and reused by the apply-guide link and the group-chat float view. The
     * getter and setter let other code swap or read it.
     */
    private var noticeDialog: HtmlDialog? = null
    fun getHtmlDialog(): HtmlDialog? {
        return noticeDialog
    }

    /**
     * 将html里面图片的宽度设置为屏幕宽度
     */
    open fun getNewContent(htmltext: String): String {
        // Every img element gets width and max-width set to 100% and height set to auto, so
        // pictures fit the WebView width. For example, <img src=a> comes back as <img src=a
        // width="100%" max-width="100%" height="auto">. Jsoup returns a whole document with html,
        // head and body wrappers around the fragment.
        val doc = Jsoup.parse(htmltext)
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            element.attr("width", "100%").attr("max-width", "100%")
                .attr("height", "auto");
        }
        return doc.toString()
    }

    fun setHtmlDialog(dialog: HtmlDialog?) {
        noticeDialog = dialog
    }

    private var schoolIntroduceDialog: HtmlDialog? = null
    fun setSchoolIntroduceDialog(schoolIntroduceDialog: HtmlDialog?) {
        this.schoolIntroduceDialog = schoolIntroduceDialog
    }

    fun getSchoolIntroduceDialog(): HtmlDialog? {
        return schoolIntroduceDialog
    }

    /**
     * Builds a blank full-width view of a fixed pixel height. The list renderers put it between
     * company rows, job rows and talent rows as a gap.
     */
    private fun createSpacer(heightPx: Int): View {
        return View(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, heightPx
            )
        }
    }

    /**
     * Returns an empty string when nobody is logged in. Both the cookie writer and the AppToken
     * header depend on it.
     */
    private fun getToken(): String {
        val loginInfo = LoginDataManager.ins.loginInfo
        return loginInfo?.token ?: ""
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
     * The LinearLayout the view is added to supplies default params instead.
     */
    private fun inflateLayout(@LayoutRes resId: Int): View {
        return LayoutInflater.from(this).inflate(resId, null, false)
    }

    /**
     * A fast second tap is ignored. Nothing opens until the event has loaded, and the company page
     * receives both the company id and the event id.
     */
    private fun openCompanyDetail(v: View, id: String?) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        val dual = dualInfo ?: return
        val intent = Intent(this, DualSelectCompanyActivity::class.java)
        intent.putExtra("company_id", id)
        intent.putExtra("dual_select_id", dual.id)
        startActivity(intent)
    }

    private fun showShareDialog() {
        val dlg = CommonShareDialog(this)
        // The dialog reports the chosen target as an index. 1 opens in-app conversation selection
        // with the whole event; 2 shares to Wechat friends and adds the activity time as the
        // description; 3 shares to WechatMoments without a description; 5 copies detail_url to the
        // clipboard. Any other index does nothing.
        dlg.callback = Action1 { index ->
            val title = dualInfo?.title
            val shareUrl = dualInfo?.detail_url

            val commonShare = CommonShare()
            val shareBean = ShareBean()
            shareBean.shareType = "108"
            shareBean.shareImg = dualInfo?.show_cover_img
            shareBean.shareTitle = title
            shareBean.shareUrl = shareUrl
            when (index) {
                1 -> {
                    SelectConversationActivity.openPage(this, dualInfo)
                }
                2 -> {
                    shareBean.shareDesc = "活动时间：" + dualInfo?.show_time
                    commonShare.showShare(Wechat.NAME, shareBean)
                }
                3 -> {
                    commonShare.showShare(WechatMoments.NAME, shareBean)
                }
                5 -> {
                    ClipBoardUtil.addToClipboard(this, dualInfo?.detail_url)
                    ToastUtils.show("已复制，快去粘贴给好友吧～")
                }
            }
        }
        dlg.show()
    }

    /**
     * Called from the dictionary callback, so it first dismisses the loading shown by
     * loadDualResumeDict. type chooses which list of the dictionary to show, and the same key
     * decides which selected… field the choice is written to.
     */
    private fun showPickerView(type: String?, dict: DictList?) {
        cancelLoading()
        val mData = when (type) {
            "major" -> dict?.major
            "education" -> dict?.education
            "zwfl" -> dict?.zwfl
            else -> {
                null
            }
        }
        // options1 is the chosen row in mData, and getOrNull gives null for an out-of-range row.
        // resumePage 0 with resumeTotalPages 1 lets loadResumeList pass its guard and fetch page 1
        // again. Returning false from the callback is passed to the picker as given.
        val pickerBuilder =
            OptionsPickerBuilder(this) { _, options1, _, _ ->
                when (type) {
                    "major" -> {
                        selectedMajor = mData?.getOrNull(options1)
                    }
                    "zwfl" -> {
                        selectedExpectJob = mData?.getOrNull(options1)
                    }
                    "education" -> {
                        selectedEducation = mData?.getOrNull(options1)
                    }
                }
                resumePage = 0
                resumeTotalPages = 1
                // 更新筛选按钮状态
                updateFilterStyles()
                // 重新加载数据
                loadResumeList()
                false
            }
        // The title follows the same type key, and an unknown type gets an empty title.
        // optionsPicker is assigned here, which is why the !! on the next statement holds.
        optionsPicker = PickerViewUtil.setCommonParam(
            pickerBuilder, this, when (type) {
                "major" -> "专业"
                "education" -> "最高学历"
                "zwfl" -> "期望职位"
                else -> {
                    ""
                }
            }
        )
        optionsPicker!!.apply {
            setPicker(mData)
            // indexOf compares with equals. When no value is selected, or the value is not in the
            // fresh list, the result is -1 and the picker opens on its default row.
            val index = mData?.indexOf(
                when (type) {
                    "major" -> selectedMajor
                    "education" -> selectedEducation
                    "zwfl" -> selectedExpectJob
                    else -> null
                }
            ) ?: -1
            if (index != -1) {
                setSelectOptions(index)
            }
            show()
        }
    }

    // 期望居住地弹窗
    private var selectedDistrict: DistrictBean? = null
    /**
     * The district screen is launched with max_num 1, and only the first returned entry is kept.
     * An empty list, a missing extra or a cancelled result leaves the filter and the list
     * unchanged.
     */
    private val districtLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val list = result.data?.getSerializableExtra("district_list") as? List<DistrictBean>
            if (!list.isNullOrEmpty()) {
                selectedDistrict = list.first() // 只取第一个
                resumePage = 0
                resumeTotalPages = 1
                // 更新筛选按钮状态
                updateFilterStyles()
                // 重新加载数据
                loadResumeList()
            }
        }
    }

    private var optionsPicker: OptionsPickerView<DictModel>? = null
    /**
     * Shows loading first; showPickerView cancels it once the dictionary callback delivers. The
     * toast only warns when a talent page is still loading. The dictionary fetch goes ahead
     * regardless.
     */
    private fun loadDualResumeDict(type: String?) {
        showLoading()
        if (isResumeLoading) {
            ToastUtils.show("请稍后，数据加载中...")
        }
        DictDataManager.getIns().getDualResumeDict { dict ->
            showPickerView(type, dict)
        }
    }

    /**
     * These pickers fill the three fields, and null means no filter. loadResumeList sends only
     * each model's value.
     */
    private var selectedMajor: DictModel? = null
    private var selectedEducation: DictModel? = null
    private var selectedExpectJob: DictModel? = null

    //筛选
    private var filterSelectBeans: ArrayList<FilterSelectBean>? = null
    /**
     * Converts filterSelectBeans into each company search field in loadCompanyList.
     */
    private val filterManager = UnitHallFilterDataManager()
    /**
     * Created once and reused on every launch. Each launch overwrites the extras on it.
     */
    private val filterIntent by lazy {
        Intent(this, UnitHallFilterActivity::class.java)
    }

    /**
     * On RESULT_OK the returned list replaces the current filters, and a missing or non-list extra
     * sets them to null. The icon is refreshed and the company list restarts from page 1.
     */
    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val list = result.data?.getSerializableExtra("filter_select_bean_list") as? ArrayList<FilterSelectBean>
            filterSelectBeans = list
            updateFilterIcon()
            resetCompanyListAndLoad()
        }
    }

    /**
     * The last committed search text. bindSearch compares it with the edit box so that an
     * unchanged keyword does not reload the list.
     */
    private var keyword: String? = null

    /**
     * Needs the loaded event, because its dictionary is what the filter screen offers.
     * convertUpdateTime is called on that dictionary in place before it is sent, and the current
     * selections go along so the screen can show them.
     */
    private fun openUnitHallFilter() {
        if (dualInfo == null) {
            return
        }
        SoftInputUtils.hideSoftInput(this)
        filterLauncher.launch(filterIntent.apply {
            putExtra("dictionary", dualInfo?.dictionary?.apply {
                convertUpdateTime()
            })
            putExtra("filter_select_bean_list", filterSelectBeans)
        })
    }

    /**
     * Opens a different screen by user type. Personal users get the personal apply screen along
     * with hoding_type. Company users get step 1 of company apply, and apply_anew is true only
     * when company_attend_audit is 3. Any other user type opens nothing.
     */
    private fun openApplyPage(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        val dual = dualInfo ?: return
        val userInfo = UserDataManager.ins.userInfo
        // 个人报名
        val userType = userInfo?.user_type
        if (userType == "personal") {
            val intent = Intent(this, DualSelectPersonalApplyActivity::class.java)
            intent.putExtra("dual_select_id", dual.id)
            intent.putExtra("hoding_type", dual.hoding_type)
            startActivity(intent)
        } else if (userType == "company") {
            val intent = Intent(this, CompanyApplyStep1Activity::class.java)
            intent.putExtra("dual_select_id", dual.id)
            intent.putExtra("apply_anew", dual.company_attend_audit == 3)
            startActivity(intent)
        }
    }

    /**
     * Sets the label, status badge and background, and stores in llApply.tag whether a tap may
     * open the apply page: 1 lets it open, 0 does not. The click listener in initView reads that
     * tag. With no event, the bottom bar is hidden.
     */
    private fun updateApplyButton() {
        val dual = dualInfo
        if (dual == null) {
            binding.llBottom.visibility = View.GONE
            binding.dualErCodeTipView.gone()
            return
        }
        binding.llBottom.visibility = View.VISIBLE
        binding.dualErCodeTipView.checkIsShow(dualInfo)
        val userInfo = UserDataManager.ins.userInfo
        val userType = userInfo?.user_type
        if (userType == "personal") {
            when {
                // An ended event, status 3, is checked first, so it wins over any attendance
                // state.
                dual.status == 3 -> {//已结束
                    binding.tvApply.text = "已结束"
                    binding.ivSxhStatus.setImageResource(R.drawable.sxh_attend_audit_0)
                    binding.ivSxhStatus.visibility = View.VISIBLE
                    binding.llApply.setBackgroundResource(R.drawable.sxh_apply_disable_bg)
                    binding.llApply.tag = 0
                }
                dual.attend_status == 1 -> {//已报名
                    binding.tvApply.text = "已报名"
                    binding.ivSxhStatus.setImageResource(R.drawable.sxh_attend_audit_2)
                    binding.ivSxhStatus.visibility = View.VISIBLE
                    binding.llApply.setBackgroundResource(R.drawable.sxh_apply_bg)
                    binding.llApply.tag = 0
                }
                else -> {//报名参会
                    binding.tvApply.text = "报名参会"
                    binding.ivSxhStatus.setImageResource(R.drawable.sxh_attend_audit_1)
                    binding.ivSxhStatus.visibility = View.GONE
                    binding.llApply.setBackgroundResource(R.drawable.sxh_apply_bg)
                    binding.llApply.tag = 1
                }
            }
        } else if (userType == "company") {
            when {
                dual.status == 3 -> {//已结束
                    binding.tvApply.text = "已结束"
                    binding.ivSxhStatus.setImageResource(R.drawable.sxh_attend_audit_0)
                    binding.ivSxhStatus.visibility = View.VISIBLE
                    binding.llApply.setBackgroundResource(R.drawable.sxh_apply_disable_bg)
                    binding.llApply.tag = 0
                }
                // Only company_attend_audit values 1 and 2 block applying. A value of 3, and any
                // other value, shows the enabled apply state.
                dual.company_attend_audit == 1 -> {// 审核中
                    binding.tvApply.text = "审核中"
                    binding.ivSxhStatus.setImageResource(R.drawable.sxh_attend_audit_1)
                    binding.ivSxhStatus.visibility = View.VISIBLE
                    binding.llApply.setBackgroundResource(R.drawable.sxh_apply_bg)
                    binding.llApply.tag = 0
                }
                dual.company_attend_audit == 2 -> {// 已报名
                    binding.tvApply.text = "已报名"
                    binding.ivSxhStatus.setImageResource(R.drawable.sxh_attend_audit_2)
                    binding.ivSxhStatus.visibility = View.VISIBLE
                    binding.llApply.setBackgroundResource(R.drawable.sxh_apply_bg)
                    binding.llApply.tag = 0
                }
                dual.company_attend_audit == 3 -> {
                    binding.tvApply.text = "报名参会"
                    binding.ivSxhStatus.setImageResource(R.drawable.sxh_attend_audit_1)
                    binding.ivSxhStatus.visibility = View.GONE
                    binding.llApply.setBackgroundResource(R.drawable.sxh_apply_bg)
                    binding.llApply.tag = 1
                }
                else -> {// 报名参会
                    binding.tvApply.text = "报名参会"
                    binding.ivSxhStatus.setImageResource(R.drawable.sxh_attend_audit_1)
                    binding.ivSxhStatus.visibility = View.GONE
                    binding.llApply.setBackgroundResource(R.drawable.sxh_apply_bg)
                    binding.llApply.tag = 1
                }
            }
        }
    }

    /**
     * Shared by loadDualInfo and loadCompanyList. While the event itself is loading, no company
     * page can start.
     */
    private var isLoading = false
    /**
     * Holds the last page received, not the next one. loadCompanyList asks for companyPage + 1 and
     * stops once companyPage >= companyTotalPages. With both at 1, nothing loads until initTabs or
     * resetCompanyListAndLoad changes them.
     */
    private var companyPage = 1
    private var companyPageSize = 10
    private var companyTotalPages = 1
    /**
     * One object reused for every request. bindDualInfo overwrites interchoice_id with the event
     * id, and loadCompanyList rewrites page, keyword and every filter field before each call.
     */
    private var companySearchParam = DualCompanySearchParam().apply {
        interchoice_id = 1
        page = companyPage
        page_size = companyPageSize
        keyword = ""
    }

    private var resumePage = 1
    private var resumePageSize = 10
    private var resumeTotalPages = 1
    /**
     * Reused the same way for talent requests. bindDualInfo sets interchoice_id, and
     * loadResumeList fills page and the four filters.
     */
    private var resumeSearchParam = DualResumeSearchParam().apply {
        interchoice_id = 1
        page = resumePage
        page_size = resumePageSize
    }

    /**
     * Each of the four talent filters looks active when set: blue title with a 15dp clear icon.
     * Unset, it shows a grey title with a 10dp filter icon. The icon click handlers in initView
     * use the same null test to choose between opening the picker and clearing the filter.
     */
    private fun updateFilterStyles() {
        // 专业
        if (selectedMajor != null) {
            binding.tvResumeSearchMajorTitle.setTextColor(Color.parseColor("#2D93FA"))
            binding.ivResumeSearchMajorIcon.setImageResource(R.drawable.core_delete_icon)
            binding.ivResumeSearchMajorIcon.layoutParams.width =
                DisplayUtil.dip2px(15f)
            binding.ivResumeSearchMajorIcon.layoutParams.height =
                DisplayUtil.dip2px(15f)
        } else {
            binding.tvResumeSearchMajorTitle.setTextColor(Color.parseColor("#666666"))
            binding.ivResumeSearchMajorIcon.setImageResource(R.drawable.filter_icon)
            binding.ivResumeSearchMajorIcon.layoutParams.width =
                DisplayUtil.dip2px(10f)
            binding.ivResumeSearchMajorIcon.layoutParams.height =
                DisplayUtil.dip2px(10f)
        }

        // 学历
        if (selectedEducation != null) {
            binding.tvResumeSearchEducationTitle.setTextColor(Color.parseColor("#2D93FA"))
            binding.ivResumeSearchEducationIcon.setImageResource(R.drawable.core_delete_icon)
            binding.ivResumeSearchEducationIcon.layoutParams.width =
                DisplayUtil.dip2px(15f)
            binding.ivResumeSearchEducationIcon.layoutParams.height =
                DisplayUtil.dip2px(15f)
        } else {
            binding.tvResumeSearchEducationTitle.setTextColor(Color.parseColor("#666666"))
            binding.ivResumeSearchEducationIcon.setImageResource(R.drawable.filter_icon)
            binding.ivResumeSearchEducationIcon.layoutParams.width =
                DisplayUtil.dip2px(10f)
            binding.ivResumeSearchEducationIcon.layoutParams.height =
                DisplayUtil.dip2px(10f)
        }

        // 期望职位
        if (selectedExpectJob != null) {
            binding.tvResumeSearchZwflTitle.setTextColor(Color.parseColor("#2D93FA"))
            binding.ivResumeSearchZwflIcon.setImageResource(R.drawable.core_delete_icon)
            binding.ivResumeSearchZwflIcon.layoutParams.width =
                DisplayUtil.dip2px(15f)
            binding.ivResumeSearchZwflIcon.layoutParams.height =
                DisplayUtil.dip2px(15f)
        } else {
            binding.tvResumeSearchZwflTitle.setTextColor(Color.parseColor("#666666"))
            binding.ivResumeSearchZwflIcon.setImageResource(R.drawable.filter_icon)
            binding.ivResumeSearchZwflIcon.layoutParams.width =
                DisplayUtil.dip2px(10f)
            binding.ivResumeSearchZwflIcon.layoutParams.height =
                DisplayUtil.dip2px(10f)
        }

        // 期望居住地
        if (selectedDistrict != null) {
            binding.tvResumeSearchDistrictTitle.setTextColor(Color.parseColor("#2D93FA"))
            binding.ivResumeSearchDistrictIcon.setImageResource(R.drawable.core_delete_icon)
            binding.ivResumeSearchDistrictIcon.layoutParams.width =
                DisplayUtil.dip2px(15f)
            binding.ivResumeSearchDistrictIcon.layoutParams.height =
                DisplayUtil.dip2px(15f)
        } else {
            binding.tvResumeSearchDistrictTitle.setTextColor(Color.parseColor("#666666"))
            binding.ivResumeSearchDistrictIcon.setImageResource(R.drawable.filter_icon)
            binding.ivResumeSearchDistrictIcon.layoutParams.width =
                DisplayUtil.dip2px(10f)
            binding.ivResumeSearchDistrictIcon.layoutParams.height =
                DisplayUtil.dip2px(10f)
        }
    }

    /**
     * onErrorReturn turns a failed call into an error response, so doOnNext always runs once. It
     * clears the loading flag and shows the server message, or the fallback text, when the result
     * is not a successful 200.
     */
    private fun loadDualInfo() {
        showLoading()
        isLoading = true
        JobNetApi.reqDualInfo(dualSelectId).transformerThread().onErrorReturn {
            it.eResponse()
        }.doOnNext {
            cancelLoading()
            isLoading = false
            if (it.succeed(false) && it.code() == 200) {
                val result = it.body()
                dualInfo = result?.data
                bindDualInfo()
            } else {
                ToastUtils.show(
                    (it.body() as BaseModel?)?.msg ?: "获取双选会出错"
                )
            }
        }.subscribe()
    }

    /**
     * Returns early without an event. It points both search params at this event, fills the header
     * and counters, and builds the introduction dialog and the float view. It then calls initTabs,
     * which renders the first pages carried inside the event, and finally refreshes the apply
     * button.
     */
    private fun bindDualInfo() {
        val dual = dualInfo ?: return
        binding.llInfo.visibility = View.VISIBLE
        binding.llBody.visibility = View.VISIBLE
        // 筛选参数
        companySearchParam.interchoice_id = dual.id!!
        resumeSearchParam.interchoice_id = dual.id!!
        LoadPicUtils.loadPortraitFitWH(binding.ivImg, dual.show_cover_img)
        binding.tvName.text = dual.title
        val online = dual.status == 1
        // The first icon follows status: 1 maps to sxh_status_1, 2 to sxh_status_2, and anything
        // else to sxh_status_3. The second icon is the online tag only when hoding_type_name
        // equals 线上. For example, status 2 and an offline event give [sxh_status_2,
        // sxh_tag_offline].
        var tagIcons = intArrayOf(
            if (online) R.drawable.sxh_status_1 else if (dual.status == 2) R.drawable.sxh_status_2 else R.drawable.sxh_status_3,
            if (dual?.hoding_type_name.equals("线上")) R.drawable.sxh_tag_online
            else R.drawable.sxh_tag_offline
        )
        // For an event whose hoding_type_name equals 线下, a starting tab of 0 moves to 1 and the
        // company apply time is shown. For example, openPage with the default tab 1 gives tabIndex
        // 0, so an offline event opens on index 1.
        val offline = dual?.hoding_type_name.equals("线下")
        if (offline) {
            if (tabIndex == 0) {
                tabIndex = 1
            }
            binding.tvApplyTime.text = "用人单位报名时间：" + dual?.show_apply_time
            binding.tvApplyTime.visibility = View.VISIBLE
        } else {
            binding.tvApplyTime.visibility = View.GONE
        }
        setTextWithIcons(
            this,
            binding.tvShowTime,
            "活动时间：" + dual.show_time,
            tagIcons
        )
        binding.tvCompanyNum.text = dual.company_num.toString()
        binding.tvRecruitNumber.text = dual.recruit_number.toString()
        binding.tvAttendNum.text = dual.attend_num.toString()

        /*两个弹窗处理 提醒和简介*/
        schoolIntroduceDialog = HtmlDialog(this)
        binding.collaspeTextViewLayout.setTextContent(Html.fromHtml(dual.introduction),
            Action1<View> {
                // The dialog shows the full introduction rather than the collapsed preview. A tap
                // while it is already showing is ignored.
                if (dualInfo == null || getSchoolIntroduceDialog() == null) {
                    return@Action1
                }
                if (getSchoolIntroduceDialog()!!.isShowing) {
                    return@Action1
                }
                getSchoolIntroduceDialog()!!
                    .setContent("学校简介", dualInfo!!.introduction, dualInfo!!.title)
                getSchoolIntroduceDialog()!!.show()
            },
            3
        )
        // 学校简介
        binding.llIntroduction.visibility =
            if (TextUtils.isEmpty(dual.introduction)) View.GONE else View.VISIBLE
        // The third tab appears only when the event carries a talent hall.
        binding.tab3.visibility =
            if (dualInfo?.talent_hall == null) View.GONE else View.VISIBLE
        initTabs()
        updateApplyButton()
        val subtitle = dualInfo?.subtitle
        val prompt = dualInfo?.prompt
        // Shown only when both subtitle and prompt are non-empty. When expanded, a tap opens the
        // notice dialog; when collapsed, a tap expands it, but only if expanding is currently
        // enabled.
        binding.joinToGroupChatFloatView.visibility =
            if (TextUtils.isEmpty(subtitle) || TextUtils.isEmpty(prompt)) View.GONE else View.VISIBLE
        binding.joinToGroupChatFloatView.setLabelContent(subtitle ?: "")
        binding.joinToGroupChatFloatView.setOnClickListener {
            if (!binding.joinToGroupChatFloatView.getIsCollaspe()) { //没折叠就显示对话框
                if (dualInfo == null || getHtmlDialog() == null) {
                    return@setOnClickListener
                }
                if (getHtmlDialog()!!.isShowing) {
                    return@setOnClickListener
                }
                getHtmlDialog()!!.setContent(subtitle, prompt, dualInfo!!.title)
                getHtmlDialog()!!.show()
            } else { // 折叠就展开
                if (binding.joinToGroupChatFloatView.getIsEnableExpand()) {
                    binding.joinToGroupChatFloatView.setExpand()
                }
            }
        }
        if (binding.joinToGroupChatFloatView.visibility == View.VISIBLE) {
            // The flag is stored per event id. The notice pops up automatically only on the first
            // visit to each event, and the flag is saved only if the dialog really opened.
            val isFirstSxhNotice = PreferenceStore.ofBoolean("sxh${dual.id}", false)
            if (!isFirstSxhNotice.get()) {
                if (dualInfo != null && getHtmlDialog() != null && !getHtmlDialog()!!.isShowing) {
                    getHtmlDialog()!!.setContent(subtitle, prompt, dualInfo!!.title)
                    getHtmlDialog()!!.show()
                    isFirstSxhNotice.set(true)
                }
            }
        }
    }

    /**
     * Skips when the event is missing, a load is running, or the last page has been reached. The
     * keyword and all filter fields are copied into the reused param right before sending.
     */
    private fun loadCompanyList() {
        dualInfo ?: return
        if (isLoading || companyPage >= companyTotalPages) return
        isLoading = true
        companySearchParam.page = companyPage + 1
        companySearchParam.keyword = keyword
        companySearchParam.district = filterManager.getDistrict(filterSelectBeans)
        companySearchParam.education = filterManager.getEducation(filterSelectBeans)
        companySearchParam.major = filterManager.getMajor(filterSelectBeans)
        companySearchParam.company_nature = filterManager.getUnitNature(filterSelectBeans)
        companySearchParam.company_scale = filterManager.getUnitScale(filterSelectBeans)
        companySearchParam.company_financing_stage = filterManager.getFinancingState(filterSelectBeans)
        companySearchParam.industry = filterManager.getIndustry(filterSelectBeans)
        companySearchParam.category = filterManager.getJobType(filterSelectBeans)
        companySearchParam.update_time = filterManager.getUpdateTime(filterSelectBeans)
        val loadingView = inflateLayout(R.layout.loading_data)
        loadingView.findViewById<MaterialProgressBar>(R.id.loading).visibility = View.VISIBLE
        // Page 1 uses the full-screen loading. Later pages append a spinner row to the list and
        // scroll to it, and both response paths remove that row again.
        if (companySearchParam.page > 1) {
            binding.llCompanyList.addView(loadingView)
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        } else {
            showLoading()
        }
        // As in loadDualInfo, onErrorReturn turns errors into an error response so doOnNext clears
        // isLoading. The paging update runs before rendering, because renderCompanyList reads
        // companyPage to decide whether to clear.
        JobNetApi.reqDualCompanyList(companySearchParam).transformerThread()
            .onErrorReturn {
                cancelLoading()
                if (companySearchParam.page > 1) {
                    binding.llCompanyList.removeView(loadingView)
                }
                it.eResponse()
            }
            .doOnNext {
                cancelLoading()
                if (companySearchParam.page > 1) {
                    binding.llCompanyList.removeView(loadingView)
                }
                isLoading = false
                if (it.succeed(false) && it.code() == 200) {
                    val data = it.body()?.data
                    updateCompanyPaging(data?.page, data?.total)
                    renderCompanyList(data?.list, false)
                } else {
                    ToastUtils.show(
                        (it.body() as BaseModel?)?.msg
                            ?: "获取参会企业出错"
                    )
                }
            }.subscribe()
    }

    /**
     * Clears the list when companyPage <= 1, which works because updateCompanyPaging has already
     * stored the page just received. Rows are built first, then added each followed by a spacer,
     * and a "没有更多了" footer closes the last page. An empty or null list returns after any clearing.
     */
    private fun renderCompanyList(list: List<HallItem>?, isFirst: Boolean) {
        if (companyPage <= 1) {
            binding.llCompanyList.removeAllViews()
        }
        val hallList = list ?: return
        if (hallList.isEmpty()) return
        val valLogoSize = DisplayUtil.dip2px(40f)
        val valLogoCorner = DisplayUtil.dip2px(4f)
        val views = Array<View?>(hallList.size) { null }
        for (i in hallList.indices) {
            val item = hallList[i]
            val v = inflateLayout(R.layout.sxh_company_list_item)
            v.findViewById<TextView>(R.id.tvCompanyName).text = item.show_name
            // 设置企业logo
            Glide.with(this).load(if (item.show_logo.isNullOrEmpty()) "-1" else item.show_logo)
                .apply(
                    RequestOptions().fitCenter()
                        .transform(RoundedCorners(valLogoCorner))
                )
                .override(valLogoSize, valLogoSize)
                .placeholder(
                    LoadPicUtils.getDrawable(
                        item.id,
                        item.show_name,
                        valLogoCorner,
                        26f
                    )
                )
                .into(v.findViewById<ImageView>(R.id.ivImage))
            val isRapid = v.findViewById<ImageView>(R.id.ivIsRapid)
            isRapid.visibility = if (item.is_rapid == 1) View.VISIBLE else View.GONE
            // The count sits inside a font tag so Html.fromHtml colours only the number. For
            // example, 5 renders as 共5个人才需求> with the 5 in blue.
            val strNum =
                "共<font color=\"#2D93FA\">" + item.recruit_number + "</font>个人才需求>"
            v.findViewById<TextView>(R.id.tvRecruitNumber).text = Html.fromHtml(strNum)
            v.findViewById<View?>(R.id.tvRecruitNumber)?.setOnClickListener {
                openCompanyDetail(
                    it,
                    item.id
                )
            }
            v.findViewById<View?>(R.id.ivImage)?.setOnClickListener { openCompanyDetail(it, item.id) }
            v.findViewById<View?>(R.id.tvCompanyName)?.setOnClickListener { openCompanyDetail(it, item.id) }
            val llJobList = v.findViewById<LinearLayout>(R.id.llCompanyJobList)
            llJobList.removeAllViews()
            val jobList = item.job_list
            // 渲染职位
            if (!jobList.isNullOrEmpty()) {
                // One tracking object per company row, built from the event id and title, is
                // passed to every job detail opened from that row.
                val data = ApplyTrackData()
                data.event = "apply_interchoice"
                val params = InterchoiceParams()
                params.id = dualInfo?.id.toString()
                params.title = dualInfo?.title
                data.content = params
                val jobs = Array<View?>(jobList.size) { null }
                for (j in jobList.indices) {
                    val job = jobList[j]
                    val v1 = inflateLayout(R.layout.sxh_company_job_list_item)
                    val tvJobTitle = v1.findViewById<TextView>(R.id.tvJobTitle)
                    val tvApply = v1.findViewById<TextView>(R.id.tvApply)

                    // For personal users, an applied job shows a disabled label. An open job,
                    // status 1, can be tapped but opens only after the user has registered for the
                    // event, attend_status 1. Any other job shows as closed. Company users always
                    // get a view button, and other user types get no label set.
                    val userInfo = UserDataManager.ins.userInfo
                    val userType = userInfo?.user_type
                    if (userType == "personal") {
                        when {
                            job.applied == 1 -> {
                                tvApply.text = "已申请"
                                tvApply.setTextColor(Color.parseColor("#cccccc"))
                                tvApply.setBackgroundResource(R.drawable.sxh_personal_apply_disable_bg)
                            }
                            job.status == 1 -> {
                                tvApply.text = "投递"
                                tvApply.setTextColor(Color.parseColor("#2d93fa"))
                                tvApply.setBackgroundResource(R.drawable.sxh_personal_apply_bg)
                                tvApply.setOnClickListener {
                                    if (dualInfo?.attend_status == 1) {
                                        val intent =
                                            Intent(this, JobDetailActivity::class.java)
                                        intent.putExtra("job_id", job.id)
                                        intent.putExtra("tracking", data as Serializable)
                                        startActivity(intent)
                                    } else {
                                        ToastUtils.show("请先报名双选会")
                                    }
                                }
                            }
                            else -> {
                                tvApply.text = "报名结束"
                                tvApply.setTextColor(Color.parseColor("#cccccc"))
                                tvApply.setBackgroundResource(R.drawable.sxh_personal_apply_disable_bg)
                            }
                        }
                    } else if (userType == "company") {
                        tvApply.text = "查看"
                        tvApply.setTextColor(Color.parseColor("#2d93fa"))
                        tvApply.setBackgroundResource(R.drawable.sxh_personal_apply_bg)
                        tvApply.setOnClickListener {
                            val intent = Intent(this, JobDetailActivity::class.java)
                            intent.putExtra("job_id", job.id)
                            intent.putExtra("tracking", data as Serializable)
                            startActivity(intent)
                        }
                    }
                    tvJobTitle.text = job.job_name
                    jobs[j] = v1
                }
                // A spacer goes before each job, so the first job sits below a gap rather than
                // directly under the company header.
                for (j in jobList.indices) {
                    llJobList.addView(
                        createSpacer(
                            this.resources.getDimensionPixelSize(R.dimen.sxh_info_line_margin_top)
                        )
                    )
                    llJobList.addView(jobs[j])
                }
            }
            views[i] = v
        }
        for (index in views.indices) {
            binding.llCompanyList.addView(views[index])
            binding.llCompanyList.addView(
                createSpacer(this.resources.getDimensionPixelSize(R.dimen.sxh_info_line_margin_top1))
            )
        }
        // Added after the rows whenever the page just rendered is the last one, including a
        // single-page list.
        if (companyPage >= companyTotalPages) {
            val v = inflateLayout(R.layout.loading_data)
            v.findViewById<TextView>(R.id.tvMsg).text = "没有更多了"
            binding.llCompanyList.addView(v)
        }
    }

    /**
     * Page 0 with total 1 passes loadCompanyList's guard. It requests page 1, and the reply clears
     * the old rows in renderCompanyList.
     */
    private fun resetCompanyListAndLoad() {
        companyPage = 0
        companyTotalPages = 1
        loadCompanyList()
    }

    /**
     * A null or empty type clears all four talent filters, and a named type clears only that one.
     * Either way the list restarts from page 1.
     */
    private fun resetFilter(type: String?) {
        if (type.isNullOrEmpty()) {
            selectedMajor = null
            selectedEducation = null
            selectedExpectJob = null
            selectedDistrict = null
        } else {
            when (type) {
                "major" -> selectedMajor = null
                "education" -> selectedEducation = null
                "zwfl" -> selectedExpectJob = null
                "district" -> selectedDistrict = null
            }
        }
        resumePage = 0
        resumeTotalPages = 1
        updateFilterStyles()
        loadResumeList()
    }

    /**
     * Blue text and a 15dp clear icon when any company filter is set. Otherwise grey text and a
     * 10dp filter icon.
     */
    private fun updateFilterIcon() {
        val count = LList.getCount(filterSelectBeans)
        if (count > 0) {
            binding.tvUnitHallFilter.setTextColor(Color.parseColor("#2D93FA"))
            binding.ivUnitHallFilterIcon.setImageResource(R.drawable.core_delete_icon)
            binding.ivUnitHallFilterIcon.layoutParams.width =
                DisplayUtil.dip2px(15f)
            binding.ivUnitHallFilterIcon.layoutParams.height =
                DisplayUtil.dip2px(15f)
        } else {
            binding.tvUnitHallFilter.setTextColor(Color.parseColor("#666666"))
            binding.ivUnitHallFilterIcon.setImageResource(R.drawable.filter_icon)
            binding.ivUnitHallFilterIcon.layoutParams.width =
                DisplayUtil.dip2px(10f)
            binding.ivUnitHallFilterIcon.layoutParams.height =
                DisplayUtil.dip2px(10f)
        }
    }

    /**
     * Missing page or total falls back to a single page. Otherwise the page count is total divided
     * by companyPageSize, rounded up. For example, total 23 with size 10 gives 2 plus 1 for the
     * remainder, so 3 pages; total 10 or 0 gives 1 page.
     */
    private fun updateCompanyPaging(modelPage: Int?, total: Int?) {
        if (modelPage == null || total == null) {
            companyPage = 1
            companyTotalPages = 1
        } else {
            companyPage = modelPage
            if (total > companyPageSize) {
                companyTotalPages = total / companyPageSize
                if (total % companyPageSize > 0) {
                    companyTotalPages += 1
                }
            } else {
                companyPage = modelPage
                companyTotalPages = 1
            }
        }
    }

    /**
     * Same rule for talents: total 31 with size 10 gives 4 pages, and a missing page or total
     * resets to page 1 of 1.
     */
    private fun updateResumePaging(modelPage: Int?, total: Int?) {
        if (modelPage == null || total == null) {
            resumePage = 1
            resumeTotalPages = 1
        } else {
            resumePage = modelPage
            if (total > resumePageSize) {
                resumeTotalPages = total / resumePageSize
                if (total % resumePageSize > 0) {
                    resumeTotalPages += 1
                }
            } else {
                resumePage = modelPage
                resumeTotalPages = 1
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun loadWebContent() {
        // Does nothing when the event has no detail HTML. The app version is appended to the
        // existing user agent, and remote debugging is enabled only in test builds.
        val detail = dualInfo?.detail ?: return
        val settings = binding.webView.settings
        settings.userAgentString =
            settings.userAgentString + " jobportal/" + VersionUtil.appVersionName
        settings.javaScriptEnabled = true
        if (BuildUtils.isTest) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //设置 WebView 是否使用 JavaScript 脚本打开新的窗口，默认为 false
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Registers this activity under the name APPMETHOD for page scripts. Link clicks go to
        // MyWebViewClient, and downloads go through the permission check with no file name, so
        // downloadFile derives one from the URL.
        binding.webView.addJavascriptInterface(this, "APPMETHOD")
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (!TextUtils.isEmpty(url)) {
                reqPermission(url, "")
            }
        }
        // synCookies returns at its first check for an empty URL, so this call sets no cookies and
        // loads nothing.
        synCookies("")
        // The detail HTML is loaded with no base URL after its images are resized by
        // getNewContent.
        binding.webView.loadDataWithBaseURL(
            null,
            getNewContent(detail),
            "text/html",
            "utf-8",
            null
        )
        val imageHandle = ImageHandleHelper(this)
        // A long press on an image passes the image URL to ImageHandleHelper, titled with the
        // event title or 双选会专区. Returning false leaves the long press to the WebView's default
        // handling.
        binding.webView.setOnLongClickListener { v: View? ->
            val hitTestResult: WebView.HitTestResult = (v as WebView).hitTestResult
            if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE) {
                val extra = hitTestResult.extra
                val title = dualInfo?.title ?: "双选会专区"
                imageHandle.imageLongPress(extra, title, "sxh")
            }
            false
        }
    }

    /**
     * Each drawable replaces a placeholder word inside a SpannableString, and each icon is
     * followed by a space before the text. For example, two icons give icon, space, icon, space,
     * then text. A null text is appended as the word null by toString.
     */
    private fun setTextWithIcons(context: Context, tv: TextView, text: String?, resId: IntArray) {
        tv.text = ""
        if (resId.isNotEmpty()) {
            for (i in resId.indices) {
                val drawable = ContextCompat.getDrawable(context, resId[i])
                // Bounds are set to the drawable's minimum size. Without bounds, the span would
                // draw nothing visible.
                drawable?.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                ) // bound 决定 drawable 显示的图片大小
                val imageSpan = drawable?.let { CenterImageSpanUtil(it) }
                val spann = SpannableString("custom$i");
                spann.setSpan(imageSpan, 0, spann.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.append(spann)
                tv.append(" ")
            }
        }
        tv.append(text.toString())
    }

    private fun setWebCookies(url: String, jsonobject: JSONObject) {
        val instance = CookieManager.getInstance()
        // All existing cookies are removed first, so only the values written below remain. A
        // logged-in user's cookie carries the token and profile fields, and a guest's carries
        // empty strings.
        instance.removeAllCookie()
        CookieManager.setAcceptFileSchemeCookies(true);
        instance.setAcceptCookie(true)
        val token = getToken()
        try {
            val userInfo = UserDataManager.ins.userInfo
            if (userInfo != null) {
                jsonobject.put("cookie_userId", token)
                jsonobject.put("cookie_userHeaderUrl", userInfo.show_avatars)
                jsonobject.put("cookie_nickName", userInfo.full_name)
            } else {
                jsonobject.put("cookie_userId", "")
                jsonobject.put("cookie_memberId", "")
                jsonobject.put("cookie_userHeaderUrl", "")
                jsonobject.put("cookie_RealNameAuth", "")
                jsonobject.put("cookie_nickName", "")
                jsonobject.put("cookie_isSkillAuth", "")
            }
            jsonobject.put("version", VersionUtil.appVersionName)
            jsonobject.put("cookie_webType", "GP_App")
            jsonobject.put("cookie_language", "1")
        } catch (e: JSONException) {
        }
        // The JSON cookie and the token cookie are written for fixed domains, with two more
        // domains in test builds. The host check below adds one more domain only when the URL's
        // host contains it. Any parsing error there is ignored.
        instance.setCookie(url, "cookie=$jsonobject;" + "Domain=.jobportal.example;" + "Path =/")
        instance.setCookie(url, "__token__=$token;" + "Domain=.jobportal.example;" + "Path =/")
        if (BuildUtils.isTest) {
            instance.setCookie(url, "cookie=$jsonobject;" + "Domain=.staging.example;" + "Path =/")
            instance.setCookie(url, "__token__=$token;" + "Domain=.staging.example;" + "Path =/")
        }
        try {
            val host = Uri.parse(url).host
            // 通过域名来控制cookie
            if (!TextUtils.isEmpty(host)) {
                if (host!!.contains("learning.example")) {
                    instance.setCookie(url, "cookie=$jsonobject" + ";" + "Domain=.learning.example;" + "Path =/")
                    instance.setCookie(
                        url,
                        "__token__=$token" + ";" + "Domain=.learning.example;" + "Path =/"
                    )
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * An empty or null URL returns before anything runs. Otherwise cookies are written, the URL is
     * loaded with the AppToken header, and any exception is swallowed.
     */
    private fun synCookies(url: String?) {
        if (url.isNullOrEmpty()) return
        val jsonobject = JSONObject()
        try {
            setWebCookies(url ?: "", jsonobject)
            url?.apply {
                val map: MutableMap<String, String> = HashMap()
                map["AppToken"] = getToken()
                binding.webView.loadUrl(url, map)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化标签
     */
    private fun initTabs() {
        // Runs on every bind, so the listeners are replaced each time and ignore taps while the
        // event is missing. The paging state is seeded from the first pages embedded in the event,
        // then those pages are rendered before the saved tab is selected.
        tabTitles = arrayOf<TextView>(binding.tab1Title, binding.tab2Title, binding.tab3Title)
        tabLines = arrayOf(binding.tab1Line, binding.tab2Line, binding.tab3Line)
        binding.tab1.setOnClickListener { dualInfo?.apply {
            tabIndex = 0
            selectTab(0)
        } }
        binding.tab2.setOnClickListener { dualInfo?.apply {
            tabIndex = 1
            selectTab(1)
        } }
        binding.tab3.setOnClickListener {
            dualInfo?.apply {
                tabIndex = 2
                selectTab(2)
            }
        }
        // 重置分页状态
        dualInfo?.hall_list?.let { updateCompanyPaging(it.page!!, it.total!!) }
        dualInfo?.talent_hall?.let { updateResumePaging(it.page!!, it.total!!) }
        loadWebContent()
        renderCompanyList(dualInfo?.hall_list?.list, true)
        renderResumeList(dualInfo?.talent_hall?.list, true)
        selectTab(tabIndex)
    }

    /**
     * Highlights the chosen title and underline, and toggles the three content blocks.
     * Out-of-range values fall back to 0, but tabIndex itself is left unchanged.
     */
    private fun selectTab(index: Int) {
        val titles = tabTitles ?: return
        val lines = tabLines ?: return
        var index = index
        if (index >= titles.size || index < 0) {
            index = 0
        }
        for (i in titles.indices) {
            if (i == index) {
                titles.get(i)?.setTextColor(Color.parseColor("#2D93FA"))
                lines.get(i)?.visibility = View.VISIBLE
            } else {
                titles.get(i)?.setTextColor(Color.parseColor("#666666"))
                lines.get(i)?.visibility = View.INVISIBLE
            }
        }
        when (index) {
            0 -> {
                binding.tab1Info.visibility = View.VISIBLE
                binding.tab3Info.visibility = View.GONE
                binding.tab3Desc.visibility = View.GONE
                binding.llTab1Info.visibility = View.VISIBLE
                binding.llTab2Info.visibility = View.GONE
                binding.llTab3Info.visibility = View.GONE
            }
            1 -> {
                binding.tab1Info.visibility = View.GONE
                binding.tab3Info.visibility = View.GONE
                binding.tab3Desc.visibility = View.GONE
                binding.llTab1Info.visibility = View.GONE
                binding.llTab2Info.visibility = View.VISIBLE
                binding.llTab3Info.visibility = View.GONE
            }
            2 -> {
                binding.tab1Info.visibility = View.GONE
                binding.tab3Info.visibility = View.VISIBLE
                binding.tab3Desc.visibility = View.VISIBLE
                binding.llTab1Info.visibility = View.GONE
                binding.llTab2Info.visibility = View.GONE
                binding.llTab3Info.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Kept apart from isLoading, so a talent page and a company page can load at the same time.
     */
    private var isResumeLoading = false
    /**
     * Mirrors loadCompanyList with its own counters. The district sends its full_value, and the
     * other three filters send their dictionary value, or null when unset.
     */
    private fun loadResumeList() {
        if (dualInfo == null) {
            return
        }
        if (isResumeLoading || resumePage >= resumeTotalPages) return
        isResumeLoading = true
        resumeSearchParam.page = resumePage + 1
        resumeSearchParam.expect_location = selectedDistrict?.full_value
        resumeSearchParam.expect_job = selectedExpectJob?.value
        resumeSearchParam.highest_major = selectedMajor?.value
        resumeSearchParam.highest_education = selectedEducation?.value
        val loadingView = inflateLayout(R.layout.loading_data)
        loadingView.findViewById<MaterialProgressBar>(R.id.loading).visibility = View.VISIBLE
        if (resumeSearchParam.page > 1) {
            binding.llResumeList.addView(loadingView)
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        } else {
            showLoading()
        }
        JobNetApi.reqDualResumeList(resumeSearchParam).transformerThread()
            .onErrorReturn {
                cancelLoading()
                if (resumeSearchParam.page > 1) {
                    binding.llResumeList.removeView(loadingView)
                }
                it.eResponse()
            }
            .doOnNext {
                cancelLoading()
                if (resumeSearchParam.page > 1) {
                    binding.llResumeList.removeView(loadingView)
                }
                isResumeLoading = false
                if (it.succeed(false) && it.code() == 200) {
                    val data = it.body()?.data
                    updateResumePaging(data?.page, data?.total)
                    renderResumeList(data?.list, false)
                } else {
                    ToastUtils.show(
                        (it.body() as BaseModel?)?.msg
                            ?: "获取参会人才出错"
                    )
                }
            }.subscribe()
    }

    /**
     * Collects every talent item rendered since the last page-1 clear. openResumeItem passes its
     * URL and IM id lists on, so the viewer knows every loaded resume.
     */
    var resumeList: MutableList<TalentHallItem> = mutableListOf()

    /**
     * 渲染人才列表
     */
    private fun renderResumeList(list: List<TalentHallItem>?, isFirst: Boolean) {
        // Page 1 clears both the views and resumeList, so the accumulated list matches what is on
        // screen.
        if (resumePage <= 1) {
            binding.llResumeList.removeAllViews()
            resumeList.clear()
        }
        val hallList: List<TalentHallItem> = list ?: return
        if (hallList.isEmpty()) {
            return
        }
        resumeList.addAll(hallList)
        val views = arrayOfNulls<View>(hallList.size)
        for (i in hallList.indices) {
            val item = hallList[i]
            val v = inflateLayout(R.layout.sxh_resume_list_item)
            LoadPicUtils.loadPortraitWithDp(
                v.findViewById<SimpleDraweeView>(R.id.ivHead), item.user_show_avatar,
                43f,
                43f,
                R.drawable.gp_user_default
            )
            v.findViewById<TextView>(R.id.tvName).text = item.user_show_name
            v.findViewById<TextView>(R.id.tvExpectCardMergeText).text = item.expect_card_merge_text
            v.findViewById<TextView>(R.id.tvEducationCardMergeText).text =
                item.education_card_merge_text
            // expect_card_count must be non-null. A count above 1 shows the more marker, and 0
            // hides the expectation row.
            v.findViewById<TextView>(R.id.tvMore).visibility =
                if (item.expect_card_count!! > 1) View.VISIBLE else View.GONE
            v.findViewById<LinearLayout>(R.id.llExpectCard).visibility =
                if (item.expect_card_count!! == 0) View.GONE else View.VISIBLE
            v.findViewById<ImageView>(R.id.ivIsAttendance).visibility =
                if (item.is_attendance == true) View.VISIBLE else View.GONE
            v.findViewById<LinearLayout>(R.id.llEduInfo).visibility =
                if (item.education_card_merge_text.isNullOrEmpty()) View.GONE else View.VISIBLE
            v.setOnClickListener { openResumeItem(item, it) }
            // Sends the event card to this talent's IM id, using the same fields as
            // openResumeItem.
            v.findViewById<TextView>(R.id.tvToIM).setOnClickListener {
                val message = CustomSxhMessage().apply {
                    id = dualInfo?.id.toString()
                    title = dualInfo?.title
                    show_cover_img = dualInfo?.show_cover_img
                    url = dualInfo?.detail_url
                }
                IMTools.sendSxhMsg(item.im_id, message)
            }
            views[i] = v
        }
        for (index in views.indices) {
            binding.llResumeList.addView(views[index])
            binding.llResumeList.addView(
                createSpacer(this.resources.getDimensionPixelSize(R.dimen.sxh_info_line_margin_top1))
            )
        }
        if (resumePage >= resumeTotalPages) {
            val v = inflateLayout(R.layout.loading_data)
            v.findViewById<TextView>(R.id.tvMsg).text = "没有更多了"
            binding.llResumeList.addView(v)
        }
    }

    /**
     * Builds two lists in the same order as resumeList: resume URLs and IM ids. The browser opens
     * at the tapped item's resume URL with the event title, or 双选会 when the event is missing.
     */
    private fun openResumeItem(item: TalentHallItem, view: View?) {
        val cachePdfUrls =
            ArrayList(resumeList.map { (it.resume_url) })
        val cacheIds = ArrayList(resumeList.map { (it.im_id) })
        val message = CustomSxhMessage().apply {
            id = dualInfo?.id.toString()
            title = dualInfo?.title
            show_cover_img = dualInfo?.show_cover_img
            url = dualInfo?.detail_url
        }
        WebBrowseActivity.openPage(
            this, cachePdfUrls, cacheIds, item.resume_url, dualInfo?.title ?: "双选会", message
        )
    }

    /**
     * On Android 13 and later the download starts with no storage request. Older versions need the
     * whole storage group granted. A permanent denial opens the app's permission settings, and a
     * plain denial does nothing.
     */
    private fun reqPermission(url: String?, name: String?) {
        if (SdkVersionUtils.isTIRAMISU()) {
            downloadFile(url ?: "", name ?: "")
        } else {
            XXPermissions.with(this).permission(*Permission.Group.STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        if (allGranted) {
                            downloadFile(url ?: "", name ?: "")
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(this@DualInfoActivity)
                        }
                    }
                })
        }
    }

    /**
     * An empty name is taken from the last path segment of the URL, falling back to the raw URL.
     * For example, a URL whose path is /files/report.pdf saves as report.pdf. The download runs on
     * the IO executor.
     */
    private fun downloadFile(url: String, targetFileName: String) {
        showLoading()
        var fileName = targetFileName
        if (TextUtils.isEmpty(fileName)) { // 为空的时候 用url最后一段
            fileName = Uri.parse(url).path
                ?.let { it.substring(it.lastIndexOf("/") + 1) }
                ?: url.substring(url.lastIndexOf("/") + 1)
        }
        val downloadModel = DownloadManager.DownloadModel()
        downloadModel.url = url
        downloadModel.targetFileName = fileName
        downloadModel.targetFolder = StorageUtils.getCachePath("下载")
        downloadModel.listener = object : DownloadManager.DownloadListener {
            // The opened path joins the same cache folder and file name that were given to the
            // download model.
            override fun onSuccess() {
                cancelLoading()
                val mFilePath = StorageUtils.getCachePath("下载") + fileName
                val params: HashMap<String?, String?> = HashMap()
                params["style"] = "1"
                params["local"] = "true"
                QbSdk.openFileReader(this@DualInfoActivity, mFilePath, params, null)
            }

            override fun onFail() {
                cancelLoading()
                ToastUtils.show("加载失败")
            }

            override fun onProgress(progress: Int) {}
        }
        RxExecutors.Io.execute { DownloadManager.download(downloadModel) }
    }

    /**
     * Reads the id and the 1-based tab extra, then wires scrolling, the apply button, the filter
     * controls, search and sharing. It ends by calling updateApplyButton while dualInfo is still
     * null, which hides the bottom bar until the event binds.
     */
    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        dualSelectId = this.intent.getIntExtra("id", 0)
        tabIndex = this.intent.getIntExtra("tab", 1) - 1
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val contentHeight = binding.scrollView.getChildAt(0)!!.height
                val diffHeight = contentHeight - binding.scrollView.height
                if (diffHeight <= scrollY + 100) {
                    when (tabIndex) {
                        0 -> loadCompanyList()
                        1 -> {}
                        2 -> loadResumeList()
                    }
                }
            }
        )
        // While scrolling, the float view collapses and cannot expand. Expanding is allowed again
        // when scrolling stops.
        binding.scrollView.setOnScrollStatusListener( //设置滚动停止时执行折叠或是展开的逻辑
            object : ObservableScrollView.OnScrollStatusListener {
                override fun onScrollStop() {
                    binding.joinToGroupChatFloatView.setEnableExpand(true)
                }

                override fun onScrolling() {
                    binding.joinToGroupChatFloatView.setCollaspe()
                    binding.joinToGroupChatFloatView.setEnableExpand(false)
                }
            })

        // Two taps within 300ms scroll to the top and clear the stored time. A slower second tap
        // becomes a new first tap.
        binding.top.setOnClickListener {
            // 如果距离上次点击已经过了双击的判断时间，则将当前时间设为上次点击时间
            if (lastTopClickTime == 0L) {
                lastTopClickTime = System.currentTimeMillis()
            } else {
                // 如果在双击的判断时间内，则认为是双击事件
                if (System.currentTimeMillis() - lastTopClickTime < 300) {
                    // 双击事件处理
                    binding.scrollView.smoothScrollTo(0, 0)
                    lastTopClickTime = 0L
                } else {
                    // 如果距离上次点击已经超过了双击的判断时间，则将当前时间设为上次点击时间
                    lastTopClickTime = System.currentTimeMillis()
                }
            }
        }

        // Only tag 1, set by updateApplyButton for states that allow applying, opens the apply
        // page.
        binding.llApply.setOnClickListener {
            if (it.tag == 1) {
                openApplyPage(it)
            }
        }
        // A title tap always opens its picker. An icon tap opens the picker when nothing is
        // selected and clears that filter when something is, which matches the clear icon
        // updateFilterStyles shows.
        binding.tvResumeSearchZwflTitle.setOnClickListener {
            loadDualResumeDict("zwfl")
        }
        binding.ivResumeSearchZwflIcon.setOnClickListener {
            if (selectedExpectJob == null) {
                loadDualResumeDict("zwfl")
            } else {
                resetFilter("zwfl")
            }
        }

        binding.tvResumeSearchEducationTitle.setOnClickListener {
            loadDualResumeDict("education")
        }
        binding.ivResumeSearchEducationIcon.setOnClickListener {
            if (selectedEducation == null) {
                loadDualResumeDict("education")
            } else {
                resetFilter("education")
            }
        }

        binding.tvResumeSearchMajorTitle.setOnClickListener {
            loadDualResumeDict("major")
        }
        binding.ivResumeSearchMajorIcon.setOnClickListener {
            if (selectedMajor == null) {
                loadDualResumeDict("major")
            } else {
                resetFilter("major")
            }
        }

        binding.tvResumeSearchDistrictTitle.setOnClickListener {
            // Asks for one district and sends the current district value, or an empty string when
            // none is selected. districtLauncher handles the result.
            val intent = Intent(this, DistrictActivity::class.java).apply {
                putExtra("max_num", 1)
                putStringArrayListExtra(
                    "selected",
                    arrayListOf(selectedDistrict?.value.orEmpty())
                )
            }
            districtLauncher.launch(intent)
        }
        binding.ivResumeSearchDistrictIcon.setOnClickListener {
            if (selectedDistrict == null) {
                val intent = Intent(this, DistrictActivity::class.java).apply {
                    putExtra("max_num", 1)
                    putStringArrayListExtra(
                        "selected",
                        arrayListOf(selectedDistrict?.value.orEmpty())
                    )
                }
                districtLauncher.launch(intent)
            } else {
                resetFilter("district")
            }
        }
        updateFilterStyles()

        // 报名说明
        noticeDialog = HtmlDialog(this)
        binding.tvApplyHelp.setOnClickListener {
            if (dualInfo == null || getHtmlDialog() == null) {
                return@setOnClickListener
            }
            if (getHtmlDialog()!!.isShowing) {
                return@setOnClickListener
            }
            val notice = dualInfo?.notice
            getHtmlDialog()!!
                .setContent("报名指南", notice, dualInfo!!.title)
            getHtmlDialog()!!.show()
        }

        bindSearch()
        binding.tvUnitHallFilter.setOnClickListener { openUnitHallFilter() }
        // With no filters set the filter screen opens. With filters set the tap clears them all
        // and reloads the company list from page 1.
        binding.ivUnitHallFilterIcon.setOnClickListener {
            if (LList.getCount(filterSelectBeans) == 0) {
                openUnitHallFilter()
            } else {
                filterSelectBeans = null
                updateFilterIcon()
                resetCompanyListAndLoad()
            }
        }
        binding.ivShare.setOnClickListener {
            if (dualInfo != null) {
                showShareDialog()
            }
        }
        updateApplyButton()
    }

    private fun bindSearch() {
        // Enter or search commits the text and reloads the company list only when it differs from
        // the current keyword, then hides the keyboard. Returning false lets the key event
        // continue.
        binding.edtSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                if (keyword != binding.edtSearch.text.toString()) {
                    keyword = binding.edtSearch.text.toString()
                    resetCompanyListAndLoad()
                }
                SoftInputUtils.hideSoftInput(this@DualInfoActivity)
            }
            false
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The clear button is visible only while the box holds text.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    binding.imgvDelete.visibility = View.GONE
                } else {
                    binding.imgvDelete.visibility = View.VISIBLE
                }
            }
        })
        // Clearing the box reloads only if the committed keyword was non-empty.
        binding.imgvDelete.setOnClickListener {
            binding.edtSearch.setText("")
            if (keyword != binding.edtSearch.text.toString()) {
                keyword = binding.edtSearch.text.toString()
                resetCompanyListAndLoad()
            }
            SoftInputUtils.hideSoftInput(this@DualInfoActivity)
        }

    }

    /**
     * initView must run first: it reads the id extra that loadDualInfo sends and creates the
     * notice dialog that bindDualInfo uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        loadDualInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration in onStart and removal in onDestroy keep the subscriber registered across
        // stop and start.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe
    fun onMessageEvent(eventMessage: DualSelectApplySuccessEvent?) {
        try {
            val dual = dualInfo
            if (dual != null && dual.id == eventMessage?.interChoiceId) {
                val userInfo = UserDataManager.ins.userInfo
                val userType = userInfo?.user_type
                if (userType == "personal") {
                    dualInfo?.attend_status = 1
                } else if (userType == "company") {
                    dualInfo?.company_attend_audit = 1
                }
                updateApplyButton()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every link a page tries to open is handed to HomeEventPlanActivity as a new task with the
     * app context. Returning true keeps this WebView on the detail content.
     */
    class MyWebViewClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            //当拦截到跳转事件的时候，主动处理跳转逻辑
            HomeEventPlanActivity.newTaskInstanceUrl(
                GlobalContext.getAppContext(), url
            )
            return true
        }
    }

    companion object {
        /**
         * tab is 1-based, and initView subtracts 1. The default of 1 therefore starts on index 0,
         * which bindDualInfo moves to 1 for offline events.
         */
        fun openPage(context: Context, id: Int?, tab: Int = 1) {
            val intent = Intent(context, DualInfoActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("tab", tab)
            context.startActivity(intent)
        }
    }
}
