/*
 * Shows a command dialog for a recruiting home page. setData stores the bean and requests the user
 * named by its value, then fills in the nickname, bio and avatar from the reply. The parent's init
 * runs first and installs the parent's layout, and this class's init then inflates binding2, whose
 * setContentView replaces that layout. A null reply shows a toast and dismisses the dialog, and
 * confirm keeps the parent's dismiss, callback and QR code steps.
 */
package com.norvozo.app.business.router.clipboard

import android.app.Activity
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogCommandWithHomepageBinding
import com.norvozo.app.util.QuickUtil
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.entity.HomePageUser
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils

/**
 * 招人主页口令弹窗，展示企业或个人用户信息
 */
class CommandHomePageDialog(val activity: Activity) :
    CommandDialog(activity) {

    /**
     * The first access, from initView, inflates this layout and installs it.
     */
    private val binding2
            by lazy { DialogCommandWithHomepageBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private var startTime = System.currentTimeMillis()
    init {
        initView()
    }

    private fun initView() {

        // These listeners go on binding2's views, the layout that stays on screen, while the
        // parent's listeners belong to the replaced layout.
        binding2.ivClose.setOnClickListener { dismiss() }
        binding2.tvConfirm.setOnClickListener { confirm() }
        startTime = System.currentTimeMillis()
        setOnDismissListener {
            onDialogDismissed()
        }
    }

    override fun setData(bean: QuickUtil.QuickBean) {
        quickBean = bean
        // The bean's title and message stay on screen until the request returns.
        requestUserData()
    }

    private fun showUserInfo(homePageUser: HomePageUser?) {
        if (homePageUser == null) {
            ToastUtils.show("获取数据失败")
            dismiss()
            return
        }

        val im_id = homePageUser.im_id
        var nick_name: String
        var bio: String
        var avatars: String
        // Only "company" and "personal" choose a source. Any other type, or a missing info block,
        // leaves the fields blank, which later hides the bio and switches to the default avatar.
        if (homePageUser.user_type == "company") {
            nick_name = homePageUser.company_info?.nick_name ?: ""
            bio = homePageUser.company_info?.bio ?: ""
            avatars = homePageUser.company_info?.show_avatars ?: ""
        } else if (homePageUser.user_type == "personal") {
            nick_name = homePageUser.personal_info?.nick_name ?: ""
            bio = homePageUser.personal_info?.bio ?: ""
            avatars = homePageUser.personal_info?.show_avatars ?: ""
        } else {
            nick_name = ""
            bio = ""
            avatars = ""
        }
        //获取数据成功后
        showHomePageContent(nick_name, bio, avatars, im_id)
    }

    private fun requestUserData() {
        binding2.tvContent.text = quickBean?.msg
        binding2.tvConfirm.text = quickBean?.title
        
            // onErrorReturn turns an error into a response through eResponse, so a failed request
            // still reaches doOnNext instead of ending the stream with an error.
            MineNetApi.reqRecruitHomePageUserData(
                quickBean?.value ?: ""
            )
        .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                it.succeed()
                showUserInfo(it.body()?.data)
            }
            .subscribe()
    }

    private fun onConfirmed() {

    }

    private fun onDialogDismissed() {

    }

    private fun showHomePageContent(
        nickname: String?,
        msg: String?,
        url: String?,
        imId: String?
    ) {
        binding2.tvTitle.text = nickname
        // A null or empty bio hides the content line instead of leaving the bean's message
        // visible.
        if (msg.isNullOrEmpty()) {
            binding2.tvContent.visibility = View.GONE
        } else {
            binding2.tvContent.text = msg
            binding2.tvContent.visibility = View.VISIBLE
        }
        //to本地化资源
        binding2.tvConfirm.text = "查看TA的主页"
        binding2.tvConfirm.visibility = View.VISIBLE
        // An empty url switches to StringUtil.getDefAvatar(imId). The image is 60 by 60 dp, with
        // gp_user_default passed as the default drawable.
        LoadPicUtils.loadPortraitWithDp(
            binding2.ivAvatars, url.takeIf { !it.isNullOrEmpty() } ?: StringUtil.getDefAvatar(imId),
            60f, 60f, R.drawable.gp_user_default
        )
    }

    override fun confirm() {
        super.confirm()
        onConfirmed()
    }
}
