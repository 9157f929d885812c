/*
 * Centralizes ARouter navigation for the app. Each nested sealed class groups the route path
 * constants for one feature area, and its companion functions open those routes. Nearly every
 * function follows the same path: ARouter.getInstance().build(path) creates a postcard, the with*
 * calls attach extras under string keys that the target activity must read back with the same
 * names, and navigation() starts the page. The variants that take an Activity and request code
 * pass both to navigation, so the result comes back to that activity. Nothing here holds state.
 * The only branching is in Mine.openHomePage, which may ask AppRouterService for the user type
 * before dispatching, in Live.openCreateLiveListPage, which checks verification first, and in
 * GuoPin.openWebPage, which replaces a null url.
 */
package com.tool.common.manager

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.norvozo.util_base_module.utils.ActivityUtils
import com.norvozo.util_base_module.utils.CurrentActManager
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.entity.FriendAccRelation
import com.tool.common.entity.InterviewArrangementGroup
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.entity.MajorFilterBean
import com.tool.common.entity.NfcConfirmData
import com.tool.common.entity.jump.LiveEndJumpParam
import com.tool.common.entity.result.SealRecord
import com.tool.common.routerservice.AppRouterService
import com.tool.common.ui.videopreview.entity.VideoPlayBean
import com.tool.common.ui.widget.labelFlow.Label
import com.tool.common.user.UserDataManager
import com.tool.common.util.ToastUtils
import java.io.Serializable
import java.util.ArrayList

/**
 * 页面路由跳转管理类
 * 统一管理项目内部 ARouter 路由的声明与参数传递
 */
class PageJumpManager {
    /**
     * A sealed class cannot be instantiated directly, so it acts only as a namespace here; callers
     * use the companion members, such as Common.openGpVideoPlayPage.
     */
    sealed class Common {
        companion object {
            /**
             * ARouter matches this string against the path registered on the target activity, so
             * the two must match character for character or navigation finds no route.
             */
            const val ROUTER_PATH_TO_GP_VIDEO_PLAY = "/GPVideoPlayActivity/service"

            /**
             * 跳转到视频预览页
             */
            @JvmStatic
            fun openGpVideoPlayPage(videoPlayBean: VideoPlayBean) {
                // The whole VideoPlayBean is serialized into the intent extras under
                // "video_play_bean", so the bean must stay Serializable and the player page must
                // read that exact key.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_GP_VIDEO_PLAY)
                    .withSerializable("video_play_bean", videoPlayBean)
                    .navigation()
            }
        }
    }

    /**
     * Groups the routes for the app's core pages: main, detail, verification, seal, interview, web
     * and share.
     */
    sealed class GuoPin {
        companion object {
            const val ROUTER_PATH_TO_MAIN_PAGE = "/MainActivity/service"
            const val ROUTER_PATH_TO_COMPANY_PAGE = "/CompanyActivity/service"
            const val ROUTER_PATH_TO_EMPTY_PAGE = "/EmptyActivity/service"
            const val ROUTER_PATH_TO_DUAL_DETAIL = "/DualInfoActivity/service"
            const val ROUTER_PATH_TO_FRIEND_ACCOUNT_SELECT_PAGE = "/FriendAccountSelectActivity/service"
            const val ROUTER_PATH_TO_JOB_DETAIL = "/JobDetailActivity/service"
            const val ROUTER_PATH_TO_PERSONAL_PAGE = "/PersonalActivity/service"
            const val ROUTER_PATH_TO_NFC_VERIFICATION = "/VerificationActivity/service"
            const val ROUTER_PATH_TO_NFC_VERIFICATION_CONFIRM = "/VerificationConfirmActivity/service"
            const val ROUTER_PATH_TO_NFC_VERIFICATION_ENTRY = "/VerificationEntryActivity/service"
            const val ROUTER_PATH_TO_SEAL = "/SealActivity/service"
            const val ROUTER_PATH_TO_SEAL_RESULT_PREVIEW = "/SealResultPreviewActivity/service"
            const val ROUTER_PATH_TO_SEAL_LIST = "/SealListActivity/service"
            const val ROUTER_PATH_TO_INTERVIEW_ENTRY = "/InterviewEntryActivity/service"
            /**
             * This web route is shared. openWebPage uses it directly, and Mine.dispatchHomePage
             * reaches it for "company_gp" users.
             */
            const val ROUTER_PATH_TO_WEB_PAGE = "/HomeEventPlanActivity/service"
            const val ROUTER_PATH_TO_OUTER_SHARE_TO_GP_PAGE = "/OuterShareToGpActivity/service"

            /**
             * 跳转到 首页
             */
            @JvmStatic
            fun openMainPage(tab: String? = null) {
                // tab defaults to null, and withString still stores the key with a null value, so
                // the main page reads the same result as if no tab were given.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_MAIN_PAGE)
                    .withString("scheme_tab", tab)
                    .navigation()
            }

            /**
             * The id goes in under the generic key "id", and tab falls back to 1 when the caller
             * omits it, so openSxhDetail(5) sends id=5 and tab=1.
             */
            @JvmStatic
            fun openSxhDetail(sxhId: Int, tab: Int = 1) {
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_DUAL_DETAIL)
                    .withInt("id", sxhId)
                    .withInt("tab", tab)
                    .navigation()
            }

            /**
             * Passing the activity and request code makes ARouter start the page for a result, so
             * the chosen company returns to mActivity's onActivityResult tagged with requestCode.
             */
            @JvmStatic
            fun openCompanyPageForResult(mActivity: Activity, requestCode: Int) {
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_COMPANY_PAGE)
                    .navigation(mActivity, requestCode)
            }

            /**
             * Every parameter becomes its own string extra. The button values default to null, so
             * a call with only a title and content still sends all four keys, two of them null.
             */
            @JvmStatic
            fun openEmptyPage(
                title: String?,
                content: String?,
                btnText: String? = null,
                btnLink: String? = null
            ) {
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_EMPTY_PAGE)
                    .withString("page_title", title)
                    .withString("page_content", content)
                    .withString("btn_text", btnText)
                    .withString("btn_link", btnLink)
                    .navigation()
            }

            /**
             * This follows the same for-result pattern as openCompanyPageForResult; the caller
             * matches the reply by requestCode.
             */
            @JvmStatic
            fun openFriendAccountSelectPageForResult(mActivity: Activity, requestCode: Int) {
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_FRIEND_ACCOUNT_SELECT_PAGE)
                    .navigation(mActivity, requestCode)
            }

            /**
             * 跳转到 职位详情 路由
             */
            @JvmStatic
            fun openJobDetail(
                jobId: String,
                trendsId: String? = "",
                applyTrackData: ApplyTrackData? = null
            ) {
                // trendsId defaults to an empty string rather than null, so a plain
                // openJobDetail("12") sends dynamic_id="" and a null tracking serializable.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_JOB_DETAIL)
                    .withString("job_id", jobId)
                    .withString("dynamic_id", trendsId)
                    .withSerializable("tracking", applyTrackData)
                    .navigation()
            }

            /**
             * 跳转到 个人中心
             */
            @JvmStatic
            fun openPersonalPageForResult(mActivity: Activity, requestCode: Int) {
                // Opens the personal page for a result, so changes made there can be reported back
                // to mActivity with requestCode.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_PERSONAL_PAGE)
                    .navigation(mActivity, requestCode)
            }

            /**
             * 跳转到 在线盖章页
             * @param tab 默认为 1
             */
            @JvmStatic
            fun openSealPage(tab: Int = 1) {
                // The tab extra is always present; it is 1 unless the caller picks another value.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_SEAL)
                    .withInt("tab", tab)
                    .navigation()
            }

            /**
             * 跳转到 在线盖章结果预览页
             */
            @JvmStatic
            fun openSealListResultPreviewPage(sealRecord: SealRecord) {
                // The full SealRecord travels in the intent. It must remain Serializable and small
                // enough for the Android binder transaction limit.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_SEAL_RESULT_PREVIEW)
                    .withSerializable("seal_record", sealRecord)
                    .navigation()
            }

            /**
             * 跳转到 在线盖章记录页
             */
            @JvmStatic
            fun openSealListPage() {
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_SEAL_LIST)
                    .navigation()
            }

            /**
             * 跳转到 认证流程入口
             */
            @JvmStatic
            fun openNfcVerificationEntryPage() {
                // Opens the verification entry with no extras.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_NFC_VERIFICATION_ENTRY)
                    .navigation()
            }

            /**
             * 跳转到 认证页面
             */
            @JvmStatic
            fun openNfcVerificationPage(data: InterviewArrangementGroup) {
                // The interview group is serialized under "interview_arrangement_group" for the
                // verification page to read.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_NFC_VERIFICATION)
                    .withSerializable("interview_arrangement_group", data)
                    .navigation()
            }

            /**
             *  跳转到 认证确认页面
             */
            @JvmStatic
            fun openNfcVerificationConfirmPage(data: NfcConfirmData) {
                // The confirmation data goes in under "nfc_confirm_data"; the page gets no other
                // input.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_NFC_VERIFICATION_CONFIRM)
                    .withSerializable("nfc_confirm_data", data)
                    .navigation()
            }

            /**
             * 跳转到面试入口页
             * @param code 邀请码
             */
            @JvmStatic
            fun openInterviewEntryPage(code: String? = null) {
                // code is null when the page is opened without an invite, so invite_code is then
                // present but holds no value.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_INTERVIEW_ENTRY)
                    .withString("invite_code", code)
                    .navigation()
            }

            /**
             * 跳转到 WebView 页面
             */
            @JvmStatic
            fun openWebPage(url: String?) {
                // The elvis operator guarantees a non-null string: openWebPage(null) sends
                // weburl="", which is also what a company_gp home page gets when no company url is
                // known.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_WEB_PAGE)
                    .withString("weburl", url ?: "")
                    .navigation()
            }

            /**
             * 跳转到外部分享页面
             *
             * @param fileType            文件类型
             * @param pathList            路径列表
             */
            @JvmStatic
            fun openOuterShareToGpPage(fileType: Int, pathList: ArrayList<String>) {
                // getActivityAnim returns an array whose first two entries are used below as the
                // enter and exit animations, so it must hold at least two elements.
                val anim = ActivityUtils.getActivityAnim(3)
                // The paths and file type travel as IMAGE_PATH_LIST and FILE_TYPE whatever the
                // file type is. Navigating with the current activity instead of no context lets
                // ARouter apply the transition to that activity.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_OUTER_SHARE_TO_GP_PAGE)
                    .withStringArrayList("IMAGE_PATH_LIST", pathList)
                    .withInt("FILE_TYPE", fileType)
                    .withTransition(anim[0], anim[1])
                    .navigation(CurrentActManager.ins().currentActivity)
            }
        }
    }

    /**
     * Groups the major filter and major detail routes.
     */
    sealed class Job {
        companion object {
            const val ROUTER_PATH_TO_MAJOR_FILTER = "/MajorFilterActivity/service"
            const val ROUTER_PATH_TO_MAJOR_DETAIL = "/MajorDetailActivity/service"

            /**
             * 跳转到专业筛选页
             */
            @JvmStatic
            fun openMajorFilterPage(
                mActivity: Activity,
                requestCode: Int,
                majorFilterBean: MajorFilterBean,
            ) {
                // The current filter selection goes to the filter page as a Serializable. Because
                // the page is started for a result, the new selection comes back to mActivity
                // under requestCode.
                ARouter.getInstance().build(ROUTER_PATH_TO_MAJOR_FILTER)
                    .withSerializable("MAJOR_FILTER_SELECT_DATA", majorFilterBean)
                    .navigation(mActivity, requestCode)
            }

            /**
             * 跳转到专业详情页
             *
             * @param unique_code 专业唯一标识
             */
            @JvmStatic
            fun openMajorDetailPage(unique_code: String?) {
                // unique_code may be null; it is passed through unchanged as MAJOR_UNIQUE_CODE.
                ARouter.getInstance().build(ROUTER_PATH_TO_MAJOR_DETAIL)
                    .withString("MAJOR_UNIQUE_CODE", unique_code).navigation()
            }
        }
    }

    /**
     * Groups the community routes: posts, topics, drafts, search, rankings and live playback.
     */
    sealed class Community {
        companion object {
            const val ROUTER_PATH_TO_MY_DYNAMIC = "/MyDynamicActivity/service"
            const val ROUTER_PATH_TO_DYNAMIC_ADD = "/DynamicAddActivity/service"
            const val ROUTER_PATH_TO_DYNAMIC_COLLECTION = "/DynamicCollectionActivity/service"
            const val ROUTER_PATH_TO_DYNAMIC_DETAIL = "/DynamicDetailActivity/service"
            const val ROUTER_PATH_TO_DYNAMIC_DRAFT = "/DynamicDraftActivity/service"
            const val ROUTER_PATH_TO_DYNAMIC_TOPIC = "/DynamicTopicActivity/service"
            const val ROUTER_PATH_TO_DYNAMIC_SEARCH = "/DynamicSearchActivity/service"
            const val ROUTER_PATH_TO_DYNAMIC_TOP_LIST = "/DynamicTopListActivity/service"
            const val ROUTER_PATH_TO_DYNAMIC_TOPIC_COLLECTION = "/DynamicTopicCollectionActivity/service"
            const val ROUTER_PATH_TO_LIVE_PLAYBACK = "/LivePlaybackListActivity/service"

            /**
             * 跳转到 我的动态
             */
            @JvmStatic
            fun openMyDynamicPage() {
                // Opens the user's own posts page without parameters.
                ARouter.getInstance().build(ROUTER_PATH_TO_MY_DYNAMIC).navigation()
            }

            /**
             * 进入发布动态（图片、视频公用一个页面）
             * @param isOpenImageChooser 是否在打开当前页面时立即调起图片选择
             * @param addType            当前界面主类型
             * @param jumpToDynamicAddParam  编辑动态需要传入的参数实体类
             */
            @JvmStatic
            fun openDynamicAddPageWithImageChooser(
                dynamicAddFrom: Int,
                jumpToDynamicAddParam: JumpToDynamicAddParam? = null,
                isOpenImageChooser: Boolean = true,
                addType: Int = 1
            ) {
                // All four extras are always sent. openDynamicAddPageWithImageChooser(2) sends
                // DYNAMIC_ADD_FROM=2, is_open_image_chooser=true, a null edit param (a new post)
                // and add_type=1.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_DYNAMIC_ADD)
                    .withInt("DYNAMIC_ADD_FROM", dynamicAddFrom)
                    .withBoolean("is_open_image_chooser", isOpenImageChooser)
                    .withSerializable("jump_to_dynamic_add_param", jumpToDynamicAddParam)
                    .withInt("add_type", addType)
                    .navigation()
            }

            /**
             * 跳转到 我的收藏
             */
            @JvmStatic
            fun openDynamicCollectionPage() {
                // Opens the collection page with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_DYNAMIC_COLLECTION).navigation()
            }

            /**
             * 跳转到 动态详情页
             */
            @JvmStatic
            fun openDynamicDetailPage(
                dynamicDetailFrom: Int,
                dynamicId: String,
                dynamicType: Int
            ) {
                // Delegates with extraParam left at its default of null, so both detail entry
                // points write the same four keys and the detail page only has to handle one shape
                // of intent.
                openDynamicDetailPageWithExtraParam(
                    dynamicDetailFrom, dynamicId, dynamicType
                )
            }

            /**
             * 跳转到 动态详情页
             *
             * @param extraParam    额外的参数实体类
             */
            @JvmStatic
            fun openDynamicDetailPageWithExtraParam(
                dynamicDetailFrom: Int,
                dynamicId: String,
                dynamicType: Int,
                extraParam: DynamicDetailExtraParamBean? = null
            ) {
                // dynamic_id is a non-null String, while DYNAMIC_DETAIL_EXTRA_PARAMS may be null
                // when called through openDynamicDetailPage.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_DYNAMIC_DETAIL)
                    .withInt("dynamic_detail_from", dynamicDetailFrom)
                    .withString("dynamic_id", dynamicId)
                    .withInt("dynamic_type", dynamicType)
                    .withSerializable("DYNAMIC_DETAIL_EXTRA_PARAMS", extraParam)
                    .navigation()
            }

            /**
             * 跳转到 我的草稿箱。
             *
             * @param type 所指定的目标草稿箱类型
             */
            @JvmStatic
            fun openDynamicDraftPage(type: Int, withDelIcon: Boolean = true) {
                // withDelIcon defaults to true, so dynamic_draft_with_del is true unless the
                // caller turns it off.
                ARouter.getInstance()
                    .build(ROUTER_PATH_TO_DYNAMIC_DRAFT)
                    .withInt("dynamic_draft_type", type)
                    .withBoolean("dynamic_draft_with_del", withDelIcon)
                    .navigation()
            }

            /**
             * 跳转到 话题详情页
             */
            @JvmStatic
            fun openDynamicTopicPage(topicId: String?) {
                // topicId is nullable and is forwarded as is under dynamic_topic_id.
                ARouter.getInstance().build(ROUTER_PATH_TO_DYNAMIC_TOPIC)
                    .withString("dynamic_topic_id", topicId)
                    .navigation()
            }

            /**
             * 跳转到 动态搜索页
             */
            @JvmStatic
            fun openDynamicSearchPage() {
                // Opens the search page with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_DYNAMIC_SEARCH).navigation()
            }

            /**
             * The activity id is required and is sent as dynamic_activity_id.
             */
            @JvmStatic
            fun openDynamicTopListPage(activityId: String) {
                // The ranking page receives only this id.
                ARouter.getInstance().build(ROUTER_PATH_TO_DYNAMIC_TOP_LIST)
                    .withString("dynamic_activity_id", activityId)
                    .navigation()
            }

            /**
             * Opens the collected topics page with no extras.
             */
            @JvmStatic
            fun openDynamicTopicCollectionPage() {
                ARouter.getInstance().build(ROUTER_PATH_TO_DYNAMIC_TOPIC_COLLECTION).navigation()
            }

            /**
             * Opens the live playback list with no extras.
             */
            @JvmStatic
            fun openLivePlaybackPage() {
                ARouter.getInstance().build(ROUTER_PATH_TO_LIVE_PLAYBACK).navigation()
            }
        }
    }

    /**
     * Groups the account, profile, follow, clock-in and home page routes, and holds the role-based
     * home page dispatch.
     */
    sealed class Mine {
        companion object {
            const val ROUTER_PATH_TO_TALENT_SCOUT_AUTH_PAGE = "/TalentScoutAuthActivity/service"
            const val ROUTER_PATH_TO_ORGANIZATION_AUTH_PAGE = "/OrganizationAuthActivity/service"
            const val ROUTER_PATH_TO_ORGANIZATION_AUTH_MODIFY_PAGE = "/OrganizationAuthModifyActivity/service"
            const val ROUTER_PATH_TO_ACCOUNT_SWITCH = "/AccountSwitchActivity/service"
            const val ROUTER_PATH_TO_FRIEND_ACC = "/FriendAccountActivity/service"
            const val ROUTER_PATH_TO_FRIEND_ACC_EDIT = "/FriendAccountEditActivity/service"
            const val ROUTER_PATH_TO_FRIEND_ACC_PROMPT = "/FriendAccountPromptActivity/service"
            const val ROUTER_PATH_TO_PERSON_PROFILE_EDIT_PAGE = "/PersonProfileEditActivity/service"
            const val ROUTER_PATH_TO_PERSONAL_HOMEPAGE = "/PersonalHomePageActivity/service"
            const val ROUTER_PATH_TO_CAREER_LABEL_PAGE = "/CareerLabelActivity/service"
            const val ROUTER_PATH_TO_MESSAGE_SETTING = "/MessageSettingActivity/service"
            const val ROUTER_PATH_TO_RECRUIT_PERSON_PAGE = "/RecruitPersonPageActivity/service"
            const val ROUTER_PATH_TO_FOLLOW = "/FollowActivity/service"
            const val ROUTER_PATH_TO_CLOCK_IN = "/ClockInActivity/service"
            const val ROUTER_PATH_TO_CLOCK_IN_ADDRESS_SELECT = "/ClockInAddressSelectActivity/service"
            const val ROUTER_PATH_TO_CLOCK_IN_LIST = "/ClockInListActivity/service"
            const val ROUTER_PATH_TO_CLOCK_IN_DETAIL = "/ClockInDetailActivity/service"


            /**
             * 跳转到 打卡主页
             */
            @JvmStatic
            fun openClockInPage() {
                // Opens the clock-in home page with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_CLOCK_IN).navigation()
            }
            /**
             * 跳转到 打卡地点选择页
             */
            @JvmStatic
            fun openClockInAddressSelectPage(
                activity: Activity,
                requestCode: Int,
                mLocation: PoiItem?
            ) {
                // The map library's PoiItem is Parcelable, so it goes in with withParcelable. A
                // null location is allowed and simply sends no point.
                val mARouter = ARouter.getInstance()
                    .build(ROUTER_PATH_TO_CLOCK_IN_ADDRESS_SELECT)
                    .withParcelable("CLOCK_IN_LOCATION", mLocation)
                // The navigation is split from the build, but the effect is the same for-result
                // start, so the picked address returns to activity under requestCode.
                mARouter.navigation(activity, requestCode)
            }
            /**
             * 跳转到 打卡列表页
             * @param auth 归属角色
             */
            @JvmStatic
            fun openClockInListPage(auth: Int) {
                // auth is the only input and is sent as an int.
                ARouter.getInstance().build(ROUTER_PATH_TO_CLOCK_IN_LIST)
                    .withInt("auth", auth)
                    .navigation()
            }
            /**
             * 跳转到 打卡详情
             * @param id 打卡记录id
             * @param auth 归属角色
             */
            @JvmStatic
            fun openClockInDetailPage(auth: Int, id: Int) {
                // Both ints are sent even when zero; the detail page gets the role and the record
                // id together.
                ARouter.getInstance().build(ROUTER_PATH_TO_CLOCK_IN_DETAIL)
                    .withInt("auth", auth)
                    .withInt("id", id)
                    .navigation()
            }

            @JvmStatic
            fun openHomePage(imId: String?, role: String?) {
                openHomePage(imId, role, null)
            }

            /**
             * 跳转到 用户主页
             * @param imId 想要跳转到的用户的 imId
             * @param role 想要跳转到的用户类型，可为 personal、company、company_gp
             */
            @JvmStatic
            fun openHomePage(imId: String?, role: String?, companyUrl: String? = "") {
                // TextUtils.isEmpty covers both null and "", so the call does nothing without an
                // imId.
                if (TextUtils.isEmpty(imId)) return
                // Only the three exact lowercase strings count as a known role. Any other value,
                // including null or "Personal", falls through to a type lookup.
                if (!("company_gp" == role || "personal" == role || "company" == role)) {
                    // The lookup goes through AppRouterService. If appRouterService is null, the
                    // safe call skips it and nothing opens. The resolved type is handed to
                    // onUserTypeResolved.
                    AppRouterService.appRouterService?.getUserType(imId) { userType ->
                        onUserTypeResolved(
                            imId, companyUrl, userType
                        )
                    }
                    // This return keeps dispatchHomePage from running with the unresolved role;
                    // for this path, the page is opened only from the callback.
                    return
                }
                // A known role is dispatched at once without a lookup.
                dispatchHomePage(imId, role, companyUrl)
            }

            /**
             * Adapts the callback's values to dispatchHomePage's (imId, role, companyUrl)
             * parameter order.
             */
            private fun onUserTypeResolved(imId: String?, companyUrl: String?, role: String?) {
                dispatchHomePage(imId, role, companyUrl)
            }

            // 按用户类型打开对应主页
            private fun dispatchHomePage(imId: String?, role: String?, companyUrl: String? = "") {
                // Traced: role "company" opens the recruiter page with im_id. Role "company_gp"
                // ignores imId and opens the web page with companyUrl. A two-argument call with
                // "company_gp" therefore passes a null url, which openWebPage turns into "".
                when (role) {
                    "personal" -> openPersonalHomePage(imId)
                    "company" -> openRecruitPersonPage(imId)
                    "company_gp" -> GuoPin.openWebPage(companyUrl)
                    else -> {
                        // An unrecognized role, including one returned by the lookup, opens
                        // nothing. Only debug builds show a toast; release builds stay silent.
                        if (GlobalContext.isDebug()) {
                            ToastUtils.show("请核对用户身份")
                        }
                    }
                }
            }
            /**
             * 跳转到 认证组织页
             */
            @JvmStatic
            fun openAuthOrganizationPage() {
                // Opens organization authentication with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_ORGANIZATION_AUTH_PAGE).navigation()
            }

            /**
             * 跳转到 修改认证信息页
             */
            @JvmStatic
            fun openOrganizationAuthModifyPage() {
                // Opens the page for changing authentication details, with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_ORGANIZATION_AUTH_MODIFY_PAGE).navigation()
            }

            /**
             * 跳转到 达人认证页
             */
            @JvmStatic
            fun openAuthTalentScoutPage() {
                // Opens talent scout authentication with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_TALENT_SCOUT_AUTH_PAGE).navigation()
            }

            /**
             * 跳转到 账号切换页
             */
            @JvmStatic
            fun openAccountSwitchPage() {
                // Opens account switching with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_ACCOUNT_SWITCH).navigation()
            }

            /**
             * 跳转到 朋友账号
             */
            @JvmStatic
            fun openFriendAccountPage(tab: Int = 1) {
                // tab defaults to 1 and is always sent.
                ARouter.getInstance().build(ROUTER_PATH_TO_FRIEND_ACC)
                    .withInt("tab", tab)
                    .navigation()
            }

            /**
             * All four values are written even when null, so the edit page always sees every key.
             * relation is serialized only when it is given.
             */
            @JvmStatic
            fun openFriendAccEditPage(
                user_imId: String?,
                friend_imId: String?,
                inviteId: String? = null,
                relation: FriendAccRelation? = null
            ) {
                ARouter.getInstance().build(ROUTER_PATH_TO_FRIEND_ACC_EDIT)
                    .withString("friend_acc_user_im_id", user_imId)
                    .withString("friend_acc_friend_im_id", friend_imId)
                    .withString("friend_acc_invite_id", inviteId)
                    .withSerializable("friend_acc_relation", relation)
                    .navigation()
            }

            /**
             * 跳转到 朋友账号邀请提示页面
             */
            @JvmStatic
            fun openFriendAccPromptPage(msg: String?) {
                // The prompt text is forwarded as is; null is allowed.
                ARouter.getInstance().build(ROUTER_PATH_TO_FRIEND_ACC_PROMPT)
                    .withString("friend_acc_prompt_msg", msg)
                    .navigation()
            }

            /**
             * 跳转到 编辑个人资料
             */
            @JvmStatic
            fun openPersonProfileEditPage(
                mActivity: Activity,
                requestCode: Int,
                personProfileEntity: Serializable?,
            ) {
                // The entity is typed only as Serializable, so any serializable profile object is
                // accepted; the edited profile returns to mActivity under requestCode.
                ARouter.getInstance().build(ROUTER_PATH_TO_PERSON_PROFILE_EDIT_PAGE)
                    .withSerializable("person_profile_entity", personProfileEntity)
                    .navigation(mActivity, requestCode)
            }

            /**
             * 跳转到 个人主页
             *
             * @param imId          个人imId
             */
            @JvmStatic
            private fun openPersonalHomePage(imId: String?) {
                // This method is private, so it is reached only through dispatchHomePage for the
                // "personal" role.
                ARouter.getInstance().build(ROUTER_PATH_TO_PERSONAL_HOMEPAGE)
                    .withString("im_id", imId)
                    .navigation()
            }

            /**
             * 跳转到 招聘者主页
             *
             * @param imId          企业imId
             */
            @JvmStatic
            private fun openRecruitPersonPage(imId: String?) {
                // This method is private and is reached only through dispatchHomePage for the
                // "company" role.
                ARouter.getInstance().build(ROUTER_PATH_TO_RECRUIT_PERSON_PAGE)
                    .withString("im_id", imId)
                    .navigation()
            }

            /**
             * 跳转到职业标签编辑页面
             */
            @JvmStatic
            fun openCareerLabelPageForResult(
                mActivity: Activity, requestCode: Int, selectedLabelList: Serializable
            ) {
                // The current selection is required (not nullable) and returns edited to mActivity
                // under requestCode.
                ARouter.getInstance().build(ROUTER_PATH_TO_CAREER_LABEL_PAGE)
                    .withSerializable("career_label_selected", selectedLabelList)
                    .navigation(mActivity, requestCode)
            }

            /**
             * 跳转到消息设置页面
             */
            @JvmStatic
            fun openMessageSettingPage() {
                // Opens message settings with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_MESSAGE_SETTING).navigation()
            }

            /**
             * 跳转到用户关注列表页
             * @param tab 所在标签页，默认为 2
             * @param userId 当前用户的user_id
             * @param userType 当前用户的user_type
             * @param companyId 当前用户的company_id
             * @param roleFriend 好友标识
             * @param roleFollowed 关注标识
             * @param roleFans 粉丝标识
             */
            @JvmStatic
            fun openFollowPage(
                tab: Int = 2, userId: String = "", userType: String = "", companyId: String = "",
                roleFriend: Int = 0, roleFollowed: Int = 0, roleFans: Int = 0
            ) {
                // All seven extras are always sent. openFollowPage() sends tab=2, empty user_id,
                // user_type and company_id, and 0 for each role flag.
                ARouter.getInstance().build(ROUTER_PATH_TO_FOLLOW)
                    .withInt("tab", tab)
                    .withString("user_id", userId)
                    .withString("user_type", userType)
                    .withString("company_id", companyId)
                    .withInt("role_friend", roleFriend)
                    .withInt("role_followed", roleFollowed)
                    .withInt("role_fans", roleFans)
                    .navigation()
            }
        }
    }

    /**
     * Groups the live calendar, center, list, detail, edit and end routes.
     */
    sealed class Live {
        companion object {
            const val ROUTER_PATH_TO_LIVE_CALENDAR = "/LiveCalendarActivity/service"
            const val ROUTER_PATH_TO_LIVE_CENTER = "/LiveCenterActivity/service"
            const val ROUTER_PATH_TO_CREATE_LIVE_LIST = "/CreateLiveListActivity/service"
            const val ROUTER_PATH_TO_LIVE_DETAIL = "/LiveInfoActivity/service"
            const val ROUTER_PATH_TO_LIVE_INFO_EDIT = "/LiveInfoEditActivity/service"
            const val ROUTER_PATH_TO_LIVE_END = "/LiveEndActivity/service"

            /**
             * 跳转直播日历页
             */
            @JvmStatic
            fun openLiveCalendarPage() {
                // Opens the live calendar with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_LIVE_CALENDAR).navigation()
            }

            /**
             * 跳转直播中心页
             */
            @JvmStatic
            fun openLiveCenterPage() {
                // Opens the live center with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_LIVE_CENTER).navigation()
            }

            /**
             * 跳转直播列表
             */
            @JvmStatic
            fun openCreateLiveListPage() {
                // The list page is reachable only after verification passes, as checked against
                // UserDataManager's shared instance.
                val userDataManager = UserDataManager.ins
                // An unverified user is sent to identity authentication from the current activity
                // instead. If appRouterService is null, only the toast appears.
                if (!userDataManager.isHaveVerificationPass()) {
                    AppRouterService.appRouterService?.openIdentityAuthPage(
                        CurrentActManager.ins().currentActivity
                    )
                    ToastUtils.show("请先完成实名认证")
                    // This return stops the list from opening, so this route is never reached
                    // without verification.
                    return
                }
                // This is reached only when isHaveVerificationPass() returns true.
                ARouter.getInstance().build(ROUTER_PATH_TO_CREATE_LIVE_LIST).navigation()
            }

            /**
             * 跳转直播预约页面详情
             * @param liveSessionNo  直播场次号
             */
            @JvmStatic
            fun openLiveDetailPage(liveSessionNo: String) {
                // Bundle keys are case-sensitive, so the detail page must read "live_Session_No"
                // with this exact capitalization.
                ARouter.getInstance().build(ROUTER_PATH_TO_LIVE_DETAIL)
                    .withString("live_Session_No", liveSessionNo)
                    .navigation()
            }

            /**
             * 跳转发起创建直播预约
             * @param isEdit 是否编辑（true 跳编辑详情，false 跳创建详情）
             */
            @JvmStatic
            fun openLiveInfoEditPage(isEdit: Boolean = false) {
                // is_edit is always sent; it is false unless the caller asks for edit mode.
                ARouter.getInstance().build(ROUTER_PATH_TO_LIVE_INFO_EDIT)
                    .withBoolean("is_edit", isEdit).navigation()
            }

            /**
             * 跳转到 直播结束页
             * @param jumpParam 直播结束页跳转参数
             */
            @JvmStatic
            fun openLiveEndPage(jumpParam: LiveEndJumpParam) {
                // The end page gets its whole LiveEndJumpParam as one serialized extra.
                ARouter.getInstance().build(ROUTER_PATH_TO_LIVE_END)
                    .withSerializable("jump_to_dynamic_add_param", jumpParam).navigation()
            }
        }
    }

    /**
     * Holds the single chat route.
     */
    sealed class Chat {
        companion object {
            const val ROUTER_PATH_TO_SESSION_GROUP_EDIT_ACTIVITY = "/SessionGroupEditActivity/service"

            /**
             * 跳转到 会话分组编辑页
             */
            @JvmStatic
            fun openSessionGroupEditPage() {
                // Opens the session group editor with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_SESSION_GROUP_EDIT_ACTIVITY).navigation()
            }
        }
    }

    sealed class Talent {
        companion object {
            const val ROUTER_PATH_TO_RESUME_COLLECT = "/ResumeCollectActivity/service"
            const val ROUTER_PATH_TO_EXPRESS_LETTER_COLLECT =
                "/ExpressLetterCollectActivity/service"
            const val ROUTER_PATH_TO_IMAGE_COLLECT = "/ImageCollectActivity/service"
            const val ROUTER_PATH_TO_SETTING_ANNOTATIONS = "/SetAnnotationLabelActivity/service"

            /**
             * 跳转到 简历收藏
             */
            fun openResumeCollect() {
                // Opens resume collection with no extras.
                ARouter.getInstance().build(ROUTER_PATH_TO_RESUME_COLLECT).navigation()
            }

            /**
             * 跳转到 快信收藏
             */
            fun openExpressLetterCollect(chatInfoJson: String? = null) {
                // chatInfoJson is passed as a raw string under "chat_info", and this page reads
                // the same key as the image collection page. When omitted, the key carries null.
                ARouter.getInstance().build(ROUTER_PATH_TO_EXPRESS_LETTER_COLLECT)
                    .withString("chat_info", chatInfoJson)
                    .navigation()
            }

            /**
             * 跳转到 图片收藏
             */
            fun openImageCollect(chatInfoJson: String? = null) {
                // This uses the same "chat_info" extra as openExpressLetterCollect.
                ARouter.getInstance().build(ROUTER_PATH_TO_IMAGE_COLLECT)
                    .withString("chat_info", chatInfoJson)
                    .navigation()
            }

            /**
             * 跳转到 设置标注页
             */
            fun openSettingAnnotationsPage(
                labList: ArrayList<Label>,
                company_id: String?,
                apply_id: String?
            ) {
                // The labels go in as one serialized ArrayList, and Label must be Serializable for
                // the extra to be written. The two id strings may be null.
                ARouter.getInstance().build(ROUTER_PATH_TO_SETTING_ANNOTATIONS)
                    .withSerializable("labList", labList)
                    .withString("company_id", company_id)
                    .withString("apply_id", apply_id)
                    .navigation()
            }
        }
    }
}
