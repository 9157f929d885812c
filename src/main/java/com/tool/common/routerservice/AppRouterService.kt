/*
 * Declares app-level operations (home navigation, login state and token, C2C and group chat, page
 * opening, QR handling, sharing, tracking events, draft deletion, update checks and logout) as an
 * interface whose implementation is found at runtime through ARouter. Callers get an instance from
 * the companion, through the appRouterService property or getAppRouterService(). Both run the same
 * lookup on the "/guopinapp/service" path and return null when nothing usable is registered there,
 * so every caller must handle null. transpondJobList has an empty default body, so an
 * implementation may leave it out.
 */
package com.tool.common.routerservice

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.IntRange
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.Result
import com.tool.common.base.BaseFragment
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.entity.DynamicShareModel
import com.tool.common.entity.DynamicTopicShareModel
import com.tool.common.entity.HomePageShareModel
import com.tool.common.entity.JobDetail
import com.tool.common.entity.LivePreviewShareModel
import com.tool.common.entity.LiveShareModel
import com.tool.common.util.optional.Action1

/**
 * Extending IProvider lets ARouter create an implementation and return it as a service object from
 * a path lookup.
 */
interface AppRouterService : IProvider {
    fun toHome(mActivity: Activity, tab: String?)
    fun isLogin(): Boolean
    fun getUserToken(): String?

    fun transpondJobList(context: Context, list: MutableList<JobDetail>) {
    }

    /**
     * 触发 C2C 聊天
     * @param imid IM的id
     * @param msg 聊天的内容
     * @param openChat 发送聊天内容后是否打开聊天界面，默认为 true
     * @param remark 入口备注
     */
    fun imC2CChat(imid: String?, msg: String?, openChat: Boolean = true, remark: String? = null)
    fun sendC2CChat(value: String, msg: String, flag: Boolean)
    fun sendGroupChat(value: String, msg: String, flag: Boolean)
    fun openInterviewEntryPage(ctx: Context, value: String)
    fun startGPLauncherActivity(context: Context)
    fun openWebPage(context: Context, linkUrl: String?)
    fun openJobDetailPage(ctx: Context, value: String)
    fun openQRLoginPage(ctx: Context, value: String)

    /**
     * 处理二维码扫描回来的数据
     */
    fun handleQrScanResult(context: Context, result: Result?)

    /*
    公会跳转动态激活识别页(新版)
     */
    fun openIdentityAuthPage(ctx: Context?, fromSource: Int = 2, jobId: String? = "")

    /*
    公会跳转动态激活识别页(旧版)
    */
    fun openIdentityAuth(context: Context)

    //获取云技工岗位列表
    fun getOnlineJobListFragment(bundle: Bundle): BaseFragment

    /**
     * 跳转认证简历浏览页
     */
    fun openBrowseResume(context: Context, url: String)
    fun getUserType(imId: String?, action: Action1<String>?)

    /**
     * 公会-机构动态列表页
     */
    fun getOrganizationDynamicFragment(bundle: Bundle): BaseFragment

    /**
     * 通过上下文弹好友列表选择页
     */
    fun openFriendAccountSelectPageForResult(mActivity: Activity, requestCode: Int)

    /** 直播分享 */
    fun liveShare(context: Context, pos: Int, liveShareModel: LiveShareModel)
    fun livePreviewShare(context: Context, pos: Int, livePreviewShareModel: LivePreviewShareModel)
    /**
     * The IntRange annotation lets lint flag constant arguments outside 1 to 3; nothing in this
     * declaration checks the value at runtime.
     */
    fun checkUpdate(@IntRange(from = 1, to = 3) type: Int)

    /**
     *  埋点
     */
    //动态卡片点击
    fun dotDynamicCardClick(dynamicDetailFrom: Int, dynamicId: String?, dynamicType: Int?, extraParam: DynamicDetailExtraParamBean?)

    /**
     *  动态页加号点击
     */
    fun dotDynamicAddButtonClick(dynamicAddFrom: Int, doingsId: String? = null, doingsName: String? = null)

    /*
     *  删除草稿
     */
    fun deleteDraft(trendsId: String)

    //动态转发
    fun dynamicShare(context: Context, pos: Int, dynamicShareModel: DynamicShareModel)

    fun logout(url: String?)


    //个人中心-分享事件回调
    fun homePageShare(context: FragmentActivity, pos: Int, homePageShareModel: HomePageShareModel)

    //巡聊分享事件回调
    fun dynamicTopicShare(context: Context, pos: Int, topicShareModel: DynamicTopicShareModel)

    companion object {
        // The property has no backing field, so each read runs the ARouter navigation again
        // instead of returning a stored result.
        @JvmStatic
        val appRouterService: AppRouterService?
            get() {
                // navigation() with no context returns the object registered for the path. The
                // safe cast below turns both "no route" and "wrong type" into null instead of
                // throwing a ClassCastException.
                val service = ARouter.getInstance().build("/guopinapp/service").navigation()
                return service as? AppRouterService
            }

        /** The same lookup, for callers that ask for it in the getter's form. */
        @JvmName("appRouterServiceByCall")
        fun getAppRouterService(): AppRouterService? = appRouterService
    }
}
