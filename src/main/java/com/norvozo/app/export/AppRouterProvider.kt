/*
 * Implements the app-wide router service so other modules can reach app-level screens, sharing,
 * IM, login and logging through one object registered with ARouter. Each share method takes a
 * numeric channel code and picks one path: open an in-app conversation picker, hand a ShareBean to
 * CommonShare for WeChat friends or Moments, or build text, put it on the clipboard and confirm
 * with a toast or dialog. Most other methods forward their arguments to an activity, helper or
 * network call, and start activities with Intent extras keyed by string names. The class keeps no
 * fields, and its network calls turn errors into responses before doOnNext runs.
 */
package com.norvozo.app.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.annotation.IntRange
import androidx.fragment.app.FragmentActivity

import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.alibaba.android.arouter.facade.annotation.Route
import com.easefun.polyv.livecommon.ui.window.PLVBaseActivity
import com.google.zxing.Result
import com.norvozo.app.R
import com.norvozo.app.base.share.CommonShare
import com.norvozo.app.base.share.CopyCommandSuccessDialog
import com.norvozo.app.base.share.DynamicShareHelper
import com.norvozo.app.base.share.HomePageShareHelper
import com.norvozo.app.base.web.HomeEventPlanActivity
import com.norvozo.app.base.web.ResumeBrowseActivity
import com.norvozo.app.base.zxing.QRDecode
import com.norvozo.app.business.videointerview.InterviewEntryActivity
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.hall.job.fragment.OnlineJobListFragment
import com.norvozo.app.im.FriendAccountSelectActivity
import com.norvozo.app.im.IMTools
import com.norvozo.app.im.SelectConversationActivity
import com.norvozo.app.launch.GPLauncherActivity
import com.norvozo.app.update.UpdateManager
import com.norvozo.app.user.auth.IdentityAuthActivity
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.app.user.login.QRLoginActivity
import com.norvozo.app.util.QuickUtil
import com.norvozo.module_community.entity.param.DeleteDraftParam
import com.norvozo.module_community.fragment.OrganizationDynamicFragment
import com.norvozo.module_community.log.CommunityLogger
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.module_mine.dialog.ShareHomePagePosterFragment
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.util_base_module.utils.BitmapUtil
import com.norvozo.util_base_module.utils.CurrentActManager
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseActivity
import com.tool.common.base.BaseFragment
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.entity.DynamicShareModel
import com.tool.common.entity.DynamicTopicShareModel
import com.tool.common.entity.HomePageShareModel
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JumpToResumeBrowseParam
import com.tool.common.entity.LivePreviewShareModel
import com.tool.common.entity.LiveShareModel
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.routerservice.AppRouterService
import com.tool.common.share.ShareBean
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.QRCodeUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

/**
 * ARouter finds this implementation by the path string, so callers must look it up with exactly
 * this path.
 */
@Route(path = "/guopinapp/service")
class AppRouterProvider : AppRouterService {

    /**
     * Nothing needs setting up, because every method reads what it needs from singletons or its
     * arguments when it is called.
     */
    override fun init(context: Context?) {

    }

    override fun isLogin(): Boolean {
        return LoginUtils.isLogin()
    }

    override fun getUserToken(): String {
        // Returns an empty string, not null, when there is no login info or its token is null, so
        // callers test for emptiness rather than null.
        return LoginDataManager.getIns().loginInfo?.token ?: ""
    }

    // pos: 1 in-app conversation, 2 WeChat friends, 3 WeChat Moments, 5 copy link, 7 copy command
    override fun liveShare(context: Context, pos: Int, liveShareModel: LiveShareModel) {
        // The lazy delegate means a CommonShare is only built when a WeChat branch reads it; the
        // other branches never create one.
        val liveShareCommonShare by lazy { CommonShare() }

        val shareBean: ShareBean = DynamicShareHelper.getLiveShareBean(liveShareModel)

        // Any code not listed here, such as 4 or 6, matches no branch and the call does nothing.
        when (pos) {
            1 -> {
                SelectConversationActivity.openPageShareLive(context, liveShareModel)
            }
            2 -> {
                liveShareCommonShare.showShare(Wechat.NAME, shareBean)
            }
            3 -> {
                liveShareCommonShare.showShare(WechatMoments.NAME, shareBean)
            }
            5 -> {
                // With a share title "T" and a null shareUrl, the text becomes "T，快来看看吧！" followed
                // by nothing, so the clipboard still gets a message without a link.
                val copyText = "${shareBean.getShareTitle()}，快来看看吧！${liveShareModel.shareUrl ?: ""}"
                ClipBoardUtil.addToClipboard(
                    GlobalContext.getAppContext(),
                    copyText)
                ToastUtils.show("链接复制成功，快去分享给好友吧")
            }
            7 -> {
                // The command text is built from the live session number and the organization
                // nickname, which is passed for two arguments, with the other fields left empty.
                val copyText = QuickUtil.getQuickContent(
                    liveShareModel.liveSessionNo, QRCodeUtil.Type.LIVE, "",
                    "", "", liveShareModel.orgNickname, liveShareModel.orgNickname
                )
                ClipBoardUtil.addToClipboard(GlobalContext.getAppContext(), copyText)
                ToastUtils.show("口令复制成功，快去分享给好友吧")
            }
        }
    }

    override fun livePreviewShare(
        context: Context,
        pos: Int,
        livePreviewShareModel: LivePreviewShareModel
    ) {
        // Built only when branch 2 or 3 reads it, as in liveShare.
        val liveShareCommonShare by lazy { CommonShare() }

        val shareBean: ShareBean = DynamicShareHelper.getPreviewLiveShareBean(livePreviewShareModel)

        // Same channel codes as liveShare, but there is no command-copy branch, so code 7 does
        // nothing here.
        when (pos) {
            1 -> {
                SelectConversationActivity.openPageShareLivePreview(context, livePreviewShareModel)
            }
            2 -> {
                liveShareCommonShare.showShare(Wechat.NAME, shareBean)
            }
            3 -> {
                liveShareCommonShare.showShare(WechatMoments.NAME, shareBean)
            }
            5 -> {
                val copyText = "${shareBean.shareTitle}，快来看看吧！${livePreviewShareModel.shareUrl ?: ""}"
                ClipBoardUtil.addToClipboard(GlobalContext.getAppContext(), copyText)
                ToastUtils.show("链接复制成功，快去分享给好友吧")
            }
        }
    }

    /**
     * Adds code 6, which shows a poster dialog, and its command copy ends in a dialog showing the
     * copied text instead of a toast.
     */
    override fun homePageShare(mActivity: FragmentActivity, pos: Int, homePageShareModel: HomePageShareModel) {
        val shareCommonShare by lazy { CommonShare() }
        val shareBean = HomePageShareHelper.getShareBean(homePageShareModel)
        when(pos) {
            1 -> {
                SelectConversationActivity.openPageShareHomePage(mActivity, homePageShareModel)
            }
            2 -> {
                shareCommonShare.showShare(Wechat.NAME, shareBean)
            }
            3 -> {
                shareCommonShare.showShare(WechatMoments.NAME, shareBean)
            }
            6 -> {
                showHomePagePoster(mActivity, homePageShareModel)
            }
            7 -> {
                val quickContent = QuickUtil.getQuickContent(
                    homePageShareModel.imid, QRCodeUtil.Type.HOMEPAGE, "",
                    homePageShareModel.userType, "", homePageShareModel.nickName,
                    if (homePageShareModel.bole_level!! > 0) {
                        "伯主主页"
                    } else {
                        "个人主页"
                    }
                )
                ClipBoardUtil.addToClipboard(GlobalContext.getAppContext(), quickContent)
                // The dialog is shown with the activity passed in, so mActivity must still be
                // valid when this branch runs.
                val dialog = CopyCommandSuccessDialog(mActivity)
                dialog.setContent(quickContent, 5000)
                dialog.show()
            }
        }
    }


    override fun dynamicShare(context: Context, pos: Int, dynamicShareModel: DynamicShareModel) {
        val shareCommonShare by lazy { CommonShare() }
        val shareBean = DynamicShareHelper.getShareBean(dynamicShareModel)
        when(pos) {
            1 -> {
                SelectConversationActivity.openPageShareDynamic(context, dynamicShareModel)
            }
            2 -> {
                shareCommonShare.showShare(Wechat.NAME, shareBean)
            }
            3 -> {
                shareCommonShare.showShare(WechatMoments.NAME, shareBean)
            }
            5 -> {
                // TextUtils.isEmpty treats both null and "" as empty, so a missing nickname
                // becomes "" and the text starts straight with the fixed message.
                val authorNickName =
                    if (!TextUtils.isEmpty(dynamicShareModel.authorNickName)) {
                        dynamicShareModel.authorNickName
                    } else ""
                val copyText = "${authorNickName}发布了一条优才动态，快来看吧！" + (dynamicShareModel.shareUrl ?: "")
                ClipBoardUtil.addToClipboard(GlobalContext.getAppContext(), copyText)
                ToastUtils.show("链接复制成功，快去分享给好友吧")
            }
        }
    }

    override fun dynamicTopicShare(context: Context, pos: Int, topicShareModel: DynamicTopicShareModel) {
        val topicShareCommonShare by lazy { CommonShare() }
        val shareBean = DynamicShareHelper.getDynamicTopicShareBean(topicShareModel)
        when(pos) {
            1 -> {
                SelectConversationActivity.openPageShareDynamicTopic(context, topicShareModel)
            }
            2 -> {
                // For WeChat friends the image URL and bitmap on the bean are replaced before
                // sharing; for Moments only the bitmap is replaced.
                shareBean.shareImg =
                    "https://image.share.example/data/app/logo_20230512.jpg"
                shareBean.bitmap = BitmapUtil.decodeResource(context, R.mipmap.dynamic_collection_topic)
                topicShareCommonShare.showShare(Wechat.NAME, shareBean)
            }
            3 -> {
                shareBean.bitmap = BitmapUtil.decodeResource(context, R.mipmap.dynamic_collection_topic)
                topicShareCommonShare.showShare(WechatMoments.NAME, shareBean)
            }
            5 -> {
                val copyText = "发现了一个话题，快来看看吧！" + (topicShareModel.shareUrl ?: "")
                ClipBoardUtil.addToClipboard(GlobalContext.getAppContext(), copyText)
                ToastUtils.show("链接复制成功，快去分享给好友吧")
            }
        }
    }



    /**
     * The model goes into the bundle as a Serializable under a fixed key, which the poster
     * fragment has to read with the same key.
     */
    private fun showHomePagePoster(mActivity: FragmentActivity, homePageShareModel: HomePageShareModel) {
        val bundle = Bundle()
        bundle.putSerializable("HOME_PAGE_POSTER_INFO", homePageShareModel)
        // showNow adds the fragment at once rather than scheduling it, so it must run while the
        // activity's fragment manager can still take transactions.
        ShareHomePagePosterFragment.getInstance(bundle).showNow(mActivity.supportFragmentManager, "ShareHomePagePosterFragment")
    }

    override fun getOnlineJobListFragment(bundle: Bundle): BaseFragment {
        return OnlineJobListFragment.getInstance(bundle)
    }

    override fun getOrganizationDynamicFragment(bundle: Bundle): BaseFragment {
        return OrganizationDynamicFragment.getInstance(bundle)
    }

    override fun openJobDetailPage(ctx: Context, value: String) {
        val intent = Intent(ctx, JobDetailActivity::class.java)
        intent.putExtra("job_id", value)
        ctx.startActivity(intent)
    }
    
    /**
     * Shows a loading indicator on the current activity if it is either base activity type,
     * fetches the user's home page data and passes its user_type to the callback.
     */
    override fun getUserType(imId: String?, action: Action1<String>?) {
        val mAct = CurrentActManager.ins().currentActivity
        val mActivity = mAct as? BaseActivity?
        val plvAct = CurrentActManager.ins().currentActivity
        val mPlvAct = plvAct as? PLVBaseActivity?
        mActivity?.showLoading()
        mPlvAct?.showLoading()
        // A null imId is sent as an empty string instead of skipping the request.
        MineNetApi.reqHomePageUserData(imId ?: "").transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                mActivity?.cancelLoading()
                mPlvAct?.cancelLoading()
                it.succeed(false, "请求失败")
                // The callback gets null when the body, its data or user_type is missing, so
                // callers must handle a null type.
                action?.call(it.body()?.data?.user_type)
            }
            .subscribe()
    }

    override fun sendC2CChat(value: String, s: String, b: Boolean) {
        IMTools.sendC2CChat(value, s, true)
    }

    override fun sendGroupChat(value: String, s: String, b: Boolean) {
        IMTools.sendGroupChat(value, s, true)
    }

    override fun transpondJobList(context: Context, list: MutableList<JobDetail>) {
        SelectConversationActivity.openPage(context, list)
    }

    override fun openQRLoginPage(ctx: Context, value: String) {
        QRLoginActivity.reportQRCode(ctx, value)
    }

    override fun openInterviewEntryPage(ctx: Context, value: String) {
        val intent = Intent(ctx, InterviewEntryActivity::class.java)
        intent.putExtra("invite_code", value)
        ctx.startActivity(intent)
    }

    override fun startGPLauncherActivity(context: Context) {
        val intent = Intent(context, GPLauncherActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task and makes the
        // launcher its only screen; NEW_TASK also allows starting from a non-activity context.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    override fun openFriendAccountSelectPageForResult(mActivity: Activity, requestCode: Int) {
        FriendAccountSelectActivity.openPage(mActivity, requestCode)
    }

    override fun imC2CChat(imid: String?, msg: String?, openChat: Boolean, remark: String?) {
        IMTools.sendC2CChat(imid, msg, openChat, remark)
    }

    override fun handleQrScanResult(context: Context, result: Result?) {
        // A null scan result is ignored, so QRDecode is only called with a real result.
        result?.apply {
            QRDecode.setResult(context, this)
        }
    }

    override fun openIdentityAuthPage(ctx: Context?, fromSource: Int, jobId: String?) {
        // A null job id is passed on as an empty string.
        IdentityAuthActivity.auth(ctx, fromSource, jobId ?: "")
    }

    override fun dotDynamicAddButtonClick(
        dynamicAddFrom: Int, doingsId: String?,
        doingsName: String?
    ) {
        CommunityLogger.dotDynamicAddButtonClick(dynamicAddFrom, doingsId, doingsName)
    }

    override fun dotDynamicCardClick(
        dynamicDetailFrom: Int, dynamicId: String?, dynamicType: Int?,
        extraParam: DynamicDetailExtraParamBean?
    ) {
        CommunityLogger.dotDynamicCardClick(
            dynamicDetailFrom,
            dynamicId,
            dynamicType,
            extraParam?.creatorImId,
            extraParam?.creatorUserIdentity
        )
    }

    override fun openIdentityAuth(context: Context) {
        IdentityAuthActivity.auth(context, 2)
    }

    override fun openBrowseResume(context: Context, url: String) {
        // The param gets one-element lists for the URL and its matching fields, so the lists must
        // keep the same length when changed.
        ResumeBrowseActivity.newInstanceUrl(context,
            JumpToResumeBrowseParam(arrayListOf(url), arrayListOf(""), arrayListOf(""),
                "", "", arrayListOf(false))
        )
    }

    override fun openWebPage(context: Context, linkUrl: String?) {
        // isEmpty is true for both null and "", so no page opens without a link.
        if (TextUtils.isEmpty(linkUrl)) {
            return
        }
        HomeEventPlanActivity.newInstanceUrl(context, linkUrl)
    }

    /**
     * The IntRange annotation is only checked by lint; values outside 1 to 3 still reach
     * UpdateManager at runtime.
     */
    override fun checkUpdate(@IntRange(from = 1, to = 3) type: Int) {
        UpdateManager.getIns().checkUpdate(type)
    }

    override fun toHome(mActivity: Activity, tab: String?) {
        val intent = Intent(mActivity, MainActivity::class.java)
        // The tab name is passed as an extra, so MainActivity must read the same "tab" key; a null
        // tab is put in as is.
        intent.putExtra("tab", tab)
        mActivity.startActivity(intent)
    }

    override fun deleteDraft(trendsId: String) {
        val param = DeleteDraftParam()
        param.trendsIds = arrayListOf(trendsId)
        // Sends a single draft id in a list and ignores the result, with errors turned into
        // responses so they do not reach the subscriber.
        CommunityNetApi.deleteDraft(param).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { }
            .subscribe()
    }

    override fun logout(url: String?) {
        // Logs out from whichever activity is current at call time, which may be null if none is
        // tracked.
        LoginUtils.logout(
            CurrentActManager.ins().currentActivity,
            false,
            url
        )
    }
}
