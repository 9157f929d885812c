/*
 * Runs the actions behind a dynamic's detail header: following or unfollowing a company or user,
 * deleting, changing privacy and pinning, plus the more-options dialog that starts most of them.
 * Each network action shows the BaseActivity loading indicator and sends a CommunityNetApi request
 * whose errors onErrorReturn turns into a Response through eResponse. The handler then cancels
 * loading and checks succeed before reporting. Follow results go out as EventBus events, while
 * delete, privacy and pin results are posted to the three SingleLiveEvent fields. Because the
 * handler also runs after errors, loading is cancelled whether the request succeeds or fails.
 */
package com.norvozo.module_community.presenter

import com.tool.common.entity.BaseModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.norvozo.module_community.activity.DynamicReportActivity
import com.norvozo.module_community.dialog.DynamicMoreDialog
import com.norvozo.module_community.dialog.DynamicShareDialog
import com.norvozo.module_community.entity.DynamicEditDataBean
import com.norvozo.module_community.entity.param.DynamicDelParam
import com.norvozo.module_community.entity.param.DynamicPinTopParam
import com.norvozo.module_community.entity.param.DynamicPrivateSetParam
import com.norvozo.module_community.entity.result.DynamicPinTopData
import com.norvozo.module_community.entity.result.DynamicPinTopResult
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.func.Action0
import com.tool.common.base.BaseActivity
import com.tool.common.entity.AttentionCompanyBean
import com.tool.common.entity.AttentionUserBean
import com.tool.common.entity.DynamicShareModel
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.manager.EventManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.model.PinTopModel
import com.tool.common.model.SetPrivateOrPublicModel
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.DataTransfer
import com.tool.common.util.ToastUtils
import kotlin.text.Regex
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import com.tool.common.util.optional.Action1

class DynamicDetailTopPresenter(val context: Context) {


    /**
     * Posts the trendsId of a dynamic whose delete request succeeded.
     */
    val delDynamicLiveData = SingleLiveEvent<String>()
    /**
     * Posts the trendsId with the privacySetting that was sent, once succeed accepts the reply.
     */
    val setPrivateOrPublicLiveData = SingleLiveEvent<SetPrivateOrPublicModel>()
    /**
     * Posts the trendsId, the requested top flag and the key from the reply's data, which may be
     * null.
     */
    val pinTopLiveData = SingleLiveEvent<PinTopModel>()


    /**
     * orgId is both the request argument and the id carried by the posted CompanyAttention event.
     */
    fun addFavorited(orgId: String) {
        showLoading3()
        CommunityNetApi.favoriteCompanyAdd(orgId)
            .transformerThread()
            .onErrorReturn {
                addFavoritedErrorResponse(it)
            }
            .doOnNext {
                handleAddFavoritedResponse(orgId, it)
            }
            .subscribe()
    }

    private fun <T> addFavoritedErrorResponse(it: Throwable): Response<T> = eResponse(it)

    private fun handleAddFavoritedResponse(orgId: String, response: Response<out BaseModel>) {
        // Cancelled before the success check so the indicator closes on failures too, since
        // onErrorReturn routes errors into this handler.
        hideLoading()
        if (response.succeed(true, "关注失败")) {
            postCompanyAttentionEvent(orgId, true)
        }
    }

    fun addFriendAttention(reqParam: FriendAttentionParam) {
        showLoading3()
        CommunityNetApi.addFriendAttention(reqParam)
            .transformerThread()
            .onErrorReturn {
                addFriendErrorResponse(it)
            }
            .doOnNext {
                handleAddFriendResponse(reqParam, it)
            }
            .subscribe()
    }

    private fun <T> addFriendErrorResponse(it: Throwable): Response<T> = eResponse(it)

    private fun handleAddFriendResponse(reqParam: FriendAttentionParam, response: Response<out BaseModel>) {
        hideLoading()
        if (response.succeed(true, "关注失败")) {
            // The event carries followed_imid; if it is null, no event is posted.
            postFriendAttentionEvent(reqParam.followed_imid, true)
        }
    }

    fun cancelFavorited(orgId: String) {
        showLoading3()
        CommunityNetApi.favoriteCompanyCancel(orgId)
            .transformerThread()
            .onErrorReturn {
                cancelFavoritedErrorResponse(it)
            }
            .doOnNext {
                handleCancelFavoritedResponse(orgId, it)
            }
            .subscribe()
    }

    private fun <T> cancelFavoritedErrorResponse(it: Throwable): Response<T> = eResponse(it)

    /**
     * Same flow as adding, but a success posts the company event with isAttention false.
     */
    private fun handleCancelFavoritedResponse(orgId: String, response: Response<out BaseModel>) {
        hideLoading()
        if (response.succeed(true, "取消失败")) {
            postCompanyAttentionEvent(orgId, false)
        }
    }

    fun cancelFriendAttention(reqParam: FriendAttentionParam) {
        showLoading3()
        CommunityNetApi.cancelFriendAttention(reqParam)
            .transformerThread()
            .onErrorReturn {
                cancelFriendErrorResponse(it)
            }
            .doOnNext {
                handleCancelFriendResponse(reqParam, it)
            }
            .subscribe()
    }

    private fun <T> cancelFriendErrorResponse(it: Throwable): Response<T> = eResponse(it)

    private fun handleCancelFriendResponse(reqParam: FriendAttentionParam, response: Response<out BaseModel>) {
        hideLoading()
        if (response.succeed(true, "取消失败")) {
            postFriendAttentionEvent(reqParam.followed_imid, false)
        }
    }

    /**
     * trendsId is passed separately so the handler can post it without reading it back from the
     * param.
     */
    fun delDynamic(reqParam: DynamicDelParam, trendsId: String) {
        showLoading3()
        CommunityNetApi.delDynamic(reqParam)
            .transformerThread()
            .onErrorReturn { delDynamicErrorResponse(it) }
            .doOnNext { handleDelDynamicResponse(trendsId, it) }
            .subscribe()
    }

    private fun <T> delDynamicErrorResponse(it: Throwable): Response<T> = eResponse(it)

    /**
     * Loading is cancelled first; only a succeed result of true posts trendsId, so a failed delete
     * leaves observers untouched.
     */
    private fun handleDelDynamicResponse(trendsId: String, response: Response<out BaseModel>) {
        hideLoading()
        val delsuccess = response.succeed(true, "删除失败")
        if (delsuccess) {
            delDynamicLiveData.postValue(trendsId)
        }
    }

    /**
     * Does nothing when context is not a BaseActivity, so presenters built from other contexts run
     * without an indicator.
     */
    private fun showLoading3() {
        val activity = context
        if (activity !is BaseActivity) {
            return
        } else {
            activity.showLoading()
        }
    }

    private fun hideLoading() {
        val activity = context
        if (activity !is BaseActivity) {
            return
        } else {
            activity.cancelLoading()
        }
    }

    /**
     * A null id makes run skip entirely, so no event is posted; inside apply, this@run is the id
     * string.
     */
    private fun postFriendAttentionEvent(followed_user_id: String?, isAttention: Boolean) {
        followed_user_id?.run {
            EventBus.getDefault().post(
                EventManager.FriendAttention(
                    AttentionUserBean().apply {
                        userImId = this@run
                        this.isAttention = isAttention
                    }
                )
            )
        }
    }

    private fun postCompanyAttentionEvent(orgId: String?, isAttention: Boolean) {
        // As with users, a null orgId posts nothing.
        orgId?.run {
            EventBus.getDefault().post(EventManager.CompanyAttention(AttentionCompanyBean().apply {
                this.orgId = this@run
                this.isAttention = isAttention
            }))
        }
    }

    /**
     * The action handler is set before setData and show. Operation codes 1 to 6 select share,
     * report, delete, privacy, edit and pin, and any other code does nothing.
     */
    fun showDynamicMoreDialog(mActivity: Activity, dynamicRecommendBean: DynamicRecommendBean) {
        DynamicMoreDialog(mActivity).apply {

            clickOperationAction = Action1 { operation ->

                when (operation) {
                    1 -> {
                        // Only auditStatus 1 opens the share dialog; 0 and 2 show a tip, and any
                        // other value, including null, does nothing.
                        if (dynamicRecommendBean.auditStatus == 0) {
                            ToastUtils.show("审核中，暂不支持分享")
                        } else if (dynamicRecommendBean.auditStatus == 2) {
                            ToastUtils.show("审核不通过，暂不支持分享")
                        } else if (dynamicRecommendBean.auditStatus == 1) {
                            //分享
                            val dialogShare = DynamicShareDialog(context)
                            val shareModel = DynamicShareModel()
                            shareModel.authorNickName =
                                if (dynamicRecommendBean.isBlueV()) dynamicRecommendBean.orgNickname else dynamicRecommendBean.nickName
                            shareModel.smallUrl = dynamicRecommendBean.coverImageFile?.smallUrl
                            shareModel.shareUrl = dynamicRecommendBean.shareUrl
                            shareModel.type = dynamicRecommendBean.type
                            // Removes tag-like runs, so "<p>Hi</p>" becomes "Hi"; a '<' not
                            // followed by a letter or slash, as in "a < b", is kept. Null content
                            // becomes an empty string.
                            val regex = Regex("<[/x20]{0,2}[a-zA-Z/][^>]*>")  //去掉HTml格式
                            shareModel.content = regex.replace(dynamicRecommendBean.content ?: "", "");
                            shareModel.title = dynamicRecommendBean.title
                            shareModel.trendsId = dynamicRecommendBean.trendsId
                            dialogShare.dynamicShareModel = shareModel
                            dialogShare.show()
                        }


                    }
                    2 -> {
                        // The report screen receives the id under the "dynamic_id" extra; a null
                        // trendsId is still put in.
                        Intent(mActivity, DynamicReportActivity::class.java).apply {
                            this.putExtra(
                                "dynamic_id",
                                dynamicRecommendBean.trendsId
                            )
                            mActivity.startActivity(this)
                        }
                    }
                    3 -> {
                        ConfirmDialog(mActivity).apply {
                            setContent("确认删除这条动态吗？");
                            setBtn("取消", "确认")
                            // Deletion starts only after the right button is pressed.
                            rightClickAction = Action0 {
                                // An empty or null id stops here with a tip; the let below repeats
                                // the null check so delDynamic gets a non-null String.
                                if (TextUtils.isEmpty(dynamicRecommendBean.trendsId)) {
                                    ToastUtils.show("动态id为空")
                                    return@Action0
                                }
                                DynamicDelParam().run {
                                    trendsId = dynamicRecommendBean.trendsId
                                    dynamicRecommendBean.trendsId?.let {
                                        delDynamic(this, it)
                                    }
                                }
                            }
                            show()
                        }
                    }
                    4 -> {
                        //设置私密
                        dynamicRecommendBean.trendsId?.let { trendsId ->
                            DynamicPrivateSetParam().run {
                                // The outer let guarantees a non-null trendsId for
                                // setDynamicPrivacy, while the param takes the bean's value
                                // directly.
                                this.trendsId = dynamicRecommendBean.trendsId
                                dynamicRecommendBean.privacySetting?.let {
                                    // Toggles the setting: 2 becomes 1, and any other value, such
                                    // as 1, becomes 2; a null setting is also sent as 2.
                                    this.privacySetting = if (it == 2) 1 else 2
                                } ?: kotlin.run {
                                    this.privacySetting = 2
                                }
                                setDynamicPrivacy(this, trendsId)
                            }
                        }

                    }
                    5 -> {
                        //编辑
                        val dynamicDetailEditDataBean = DynamicEditDataBean().apply {
                            cloneData(dynamicRecommendBean)
                        }
                        // A copy of the dynamic is stored under "DYNAMIC_DETAIL_DATA" before the
                        // add page is opened in edit mode.
                        DataTransfer.openAndSet(
                            "DYNAMIC_DETAIL_DATA",
                            dynamicDetailEditDataBean
                        )
                        PageJumpManager.Community.openDynamicAddPageWithImageChooser(
                            10, JumpToDynamicAddParam().apply {
                                this.isEditMode = true
                            }, false, if (dynamicRecommendBean.type == 4) {
                                2
                            } else {
                                1
                            }
                        )
                    }
                    6 -> {
                        dynamicRecommendBean.trendsId?.let { trendsId ->
                            val pinTopModel = DynamicPinTopParam().apply {
                                this.trendsIds = arrayListOf(trendsId)
                                // Inverts the current pin state: isUserTop true sends top=false,
                                // while false or null sends top=true.
                                this.top = dynamicRecommendBean.isUserTop != true
                                // personalPublic is "N" for blue V dynamics and "Y" otherwise.
                                this.personalPublic = if (dynamicRecommendBean.isBlueV()) "N" else "Y"
                            }
                            pinTopDynamic(pinTopModel, trendsId)

                        }
                    }
                }
            }
            setData(dynamicRecommendBean)
            show()
        }
    }


    /**
     * Follows the same sequence of showing loading, sending the request and handling the reply as
     * the follow actions, with errors turned into a Response by eResponse.
     */
    private fun setDynamicPrivacy(reqParam: DynamicPrivateSetParam, trendsId: String) {
        showLoading3()
        CommunityNetApi.setPrivateOrPublic(reqParam)
            .transformerThread()
            .onErrorReturn {
                setPrivacyErrorResponse(it)
            }
            .doOnNext {
                handleSetPrivacyResponse(trendsId, reqParam, it)
            }
            .subscribe()
    }

    private fun <T> setPrivacyErrorResponse(it: Throwable): Response<T> = eResponse(it)

    private fun handleSetPrivacyResponse(
        trendsId: String,
        reqParam: DynamicPrivateSetParam,
        response: Response<out BaseModel>
    ) {
        hideLoading()
        // The posted setting is the one that was requested, not one read from the reply.
        if (response.succeed(true)) {
            setPrivateOrPublicLiveData.postValue(
                SetPrivateOrPublicModel(trendsId, reqParam.privacySetting)
            )
        }
    }

    /**
     * reqParam is kept for the handler, which reports its top value.
     */
    private fun pinTopDynamic(reqParam: DynamicPinTopParam, trendsId: String) {
        showLoading3()
        CommunityNetApi.pinTop(reqParam)
            .transformerThread()
            .onErrorReturn { pinTopErrorResponse(it) }
            .doOnNext { handlePinTopResponse(trendsId, reqParam, it) }
            .subscribe()
    }

    private fun <T> pinTopErrorResponse(it: Throwable): Response<T> = eResponse(it)


    private fun handlePinTopResponse(
        trendsId: String,
        reqParam: DynamicPinTopParam,
        response: Response<out BaseModel>
    ) {
        hideLoading()
        val pinTopSucceed = response.succeed(true)
        // Yields null when the body is missing or not a DynamicPinTopResult; the key is then
        // posted as null.
        val childrenPinTopKey = (response.body() as? DynamicPinTopResult)?.data
        if (pinTopSucceed) {
            // top comes from the request, so observers learn whether this call pinned or unpinned
            // the dynamic.
            pinTopLiveData.postValue(
                PinTopModel(
                    trendsId,
                    reqParam.top, childrenPinTopKey?.key
                )

            )

        }
    }

}
