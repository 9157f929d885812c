/*
 * Builds the title bar for a dynamic's detail page. It inflates its own layout, sends taps to a
 * DynamicDetailTopPresenter and reacts to the presenter's LiveData results by showing toasts,
 * updating the held bean and posting EventBus events. Call setIsVideoTopView before setData:
 * setData, bindAuthorInfo and the audit branch read isVideoTopView to decide visibility, while
 * setIsVideoTopView itself only swaps icons and the background. The bean passed to setData is
 * kept, and every click handler and observer does nothing while it is null.
 */
package com.norvozo.module_community.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.presenter.DynamicDetailTopPresenter
import com.norvozo.ui_base_module.view.GroupClickView
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.setContent
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.user.UserDataManager
import com.tool.common.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class DynamicDetailTopView : ConstraintLayout {

    private lateinit var presenter: DynamicDetailTopPresenter

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var leftIcon: ImageView
    private lateinit var headView: SimpleDraweeView
    private lateinit var nicknameView: TextView
    private lateinit var identifyIcon: ImageView
    private lateinit var authorInfoView: TextView
    private lateinit var moreIcon: ImageView
    private lateinit var attentionIcon: ImageView
    private lateinit var auditNoPassView: TextView
    private lateinit var groupClickView: GroupClickView

    /**
     * Holds the last bean given to setData. The observers change isUserTop and privacySetting on
     * this same object in place, so the caller's reference sees those changes too.
     */
    private var dynamicRecommendBean: DynamicRecommendBean? = null

    /**
     * Defaults to false, so unless setIsVideoTopView is called, the full header with avatar,
     * nickname and attention icon is shown.
     */
    private var isVideoTopView: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The order matters. The presenter must exist before observeLiveData reads its LiveData.
     * initView must run before initEventListener, because the listeners are set on lateinit views
     * that would otherwise throw when first accessed.
     */
    private fun init() {
        presenter = DynamicDetailTopPresenter(context)
        initView()
        initEventListener()
        observeLiveData()
    }

    private fun onLeftIconClick(view: View?) {
        (context as? Activity)?.finish()
    }

    /**
     * Blue-V authors toggle by isFavorited, keyed by orgId (null becomes an empty string). Other
     * authors toggle by meFollow == 1 through a FriendAttentionParam carrying imId. The icon is
     * not changed here; updateAttentionState does that.
     */
    private fun onAttentionClick(view: View?) {
        dynamicRecommendBean?.run {
            if (isBlueV()) {
                if (isFavorited()) {
                    presenter.cancelFavorited(orgId ?: "")
                } else {
                    presenter.addFavorited(orgId ?: "")
                }
            } else {
                val param = FriendAttentionParam().apply {
                    followed_imid = imId
                }
                if (meFollow == 1) {
                    presenter.cancelFriendAttention(param)
                } else {
                    presenter.addFriendAttention(param)
                }
            }
        }
    }

    /**
     * Needs both an Activity context and a bound bean; if either is missing, the tap is ignored.
     */
    private fun onMoreClick(view: View?) {
        (context as? Activity)?.let { activity ->
            dynamicRecommendBean?.let { bean ->
                presenter.showDynamicMoreDialog(activity, bean)
            }
        }
    }

    /**
     * Blue-V authors open companyHomePage through the app router service, and the null-safe call
     * turns the tap into a no-op when no service is returned. Other authors open the personal home
     * page by imId and userIdentity.
     */
    private fun onAuthorClick(view: View?) {
        dynamicRecommendBean?.run {
            if (isBlueV()) {
                AppRouterService.getAppRouterService()?.openWebPage(context, companyHomePage)
            } else {
                PageJumpManager.Mine.openHomePage(imId, userIdentity)
            }
        }
    }

    private fun initEventListener() {
        leftIcon.setOnClickListener { onLeftIconClick(it) }
        attentionIcon.setOnClickListener { onAttentionClick(it) }
        moreIcon.setOnClickListener { onMoreClick(it) }
        groupClickView.setOnClickListener { onAuthorClick(it) }
    }

    private fun initView() {
        // Inflates with this view as the parent, so the layout's children sit under this
        // ConstraintLayout and are found through the returned root.
        View.inflate(context, R.layout.dynamic_layout_dynamic_detail_top_title, this).run {
            rootLayout = findViewById(R.id.cl_root)
            leftIcon = findViewById(R.id.iv_left)
            headView = findViewById(R.id.sdv_head)
            nicknameView = findViewById(R.id.tv_nickname)
            identifyIcon = findViewById(R.id.iv_identify_biaoshi)
            authorInfoView = findViewById(R.id.tv_author_info)
            moreIcon = findViewById(R.id.iv_more)
            attentionIcon = findViewById(R.id.iv_attention)
            auditNoPassView = findViewById(R.id.tv_audit_no_pass)
            groupClickView = findViewById(R.id.group_click_view_1)
        }
    }

    /**
     * If the context is not a LifecycleOwner, no observer is registered, and delete, privacy and
     * pin results never reach this view.
     */
    private fun observeLiveData() {
        (context as? LifecycleOwner)?.let { owner ->
            presenter.delDynamicLiveData.observe(owner) { uuid ->
                if (uuid.isNullOrEmpty()) return@observe
                // A null or empty uuid is skipped. Otherwise the deletion is posted with the uuid,
                // a toast is shown and the hosting Activity is finished.
                EventBus.getDefault().post(DynamicEventManager.DeleteDynamic(uuid))
                ToastUtils.show("动态已删除")
                (context as? Activity)?.finish()
            }
            presenter.setPrivateOrPublicLiveData.observe(owner) { model ->
                model?.let {
                    // A privacySetting of 2 also clears isUserTop on the bean and posts
                    // RefreshMyDynamicList with codes 2 and 13 plus one code picked by bean type:
                    // type 3 adds 15, type 2 adds 14, type 4 adds 16, and any other type adds
                    // nothing. For example, a type 2 bean yields [2, 13, 14].
                    if (it.privacySetting == 2) {
                        ToastUtils.show("已设置为仅自己可见")
                        dynamicRecommendBean?.isUserTop = false
                        EventBus.getDefault().post(
                            DynamicEventManager.RefreshMyDynamicList(
                                arrayListOf(
                                    2,
                                    13
                                ).apply {
                                    when {
                                        dynamicRecommendBean?.type == 3 -> {
                                            add(15)
                                        }

                                        dynamicRecommendBean?.type == 2 -> {
                                            add(14)
                                        }

                                        dynamicRecommendBean?.type == 4 -> {
                                            add(16)
                                        }

                                    }
                                })
                        )
                    } else {
                        ToastUtils.show("已设置为公开")
                    }
                    // For every privacySetting value, the new value is copied onto the bean and
                    // SetPrivateOrPublic is posted.
                    dynamicRecommendBean?.privacySetting = it.privacySetting
                    EventBus.getDefault().post(DynamicEventManager.SetPrivateOrPublic(it))
                }
            }
            presenter.pinTopLiveData.observe(owner) { pinTopModel ->
                pinTopModel?.let {
                    // A non-empty tip takes priority over the success messages. A null isUserTop
                    // falls into the cancel branch, since only true matches. The bean's isUserTop
                    // is then overwritten with the model's value, null included.
                    if (!TextUtils.isEmpty(it.tip)) {
                        ToastUtils.show(it.tip)
                    } else if (it.isUserTop == true) {
                        if (dynamicRecommendBean?.isBlueV() == true) {
                            ToastUtils.show("置顶成功，请前往单位主页查看")
                        } else {
                            ToastUtils.show("置顶成功")
                        }
                    } else {
                        ToastUtils.show("已取消置顶")
                    }
                    dynamicRecommendBean?.isUserTop = it.isUserTop
                    EventBus.getDefault().post(DynamicEventManager.PinTop(it))
                }
            }
        }
    }

    /**
     * For blue-V authors, shows orgNickname and the blue-V icon and passes orgName to
     * authorInfoView.setContent; in video mode, the icon and the info view are hidden instead. For
     * other authors, shows nickName, shows the icon only for isMasterHost outside video mode, and
     * always hides the info view.
     */
    private fun bindAuthorInfo(dynamicRecommendBean: DynamicRecommendBean) {
        if (dynamicRecommendBean.isBlueV()) {
            nicknameView.text = dynamicRecommendBean.orgNickname
            identifyIcon.setImageResource(R.mipmap.icon_blue_v_biaoshi)
            if (isVideoTopView) {
                identifyIcon.gone()
                authorInfoView.gone()
            } else {
                identifyIcon.visible()
                authorInfoView.setContent(dynamicRecommendBean.orgName)
            }

        } else {
            nicknameView.text = dynamicRecommendBean.nickName
            identifyIcon.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1)
            if (dynamicRecommendBean.isMasterHost() && !isVideoTopView) {
                identifyIcon.visible()
            } else {
                identifyIcon.gone()
            }
            authorInfoView.gone()
        }
    }

    /**
     * Stores the bean, then rebinds each header part from it. Each visibility follows the current
     * isVideoTopView, so changing that flag afterwards does not re-hide or re-show these views.
     */
    fun setData(dynamicRecommendBean: DynamicRecommendBean) {
        dynamicRecommendBean.run {
            this@DynamicDetailTopView.dynamicRecommendBean = this
            // 作者头像
            headView.setImageURI(imFaceUrl)
            // 作者信息
            bindAuthorInfo(this)
            // 审核信息
            when (auditStatus) {
                // Statuses 0 and 2 set an icon and text that are shown only outside video mode,
                // and status 1 clears and hides the view. Any other value leaves the view as an
                // earlier call left it.
                0 -> {
                    auditNoPassView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dynamic_detail_icon_auditing, 0, 0, 0)
                    auditNoPassView.text = "审核中"
                    if (isVideoTopView) {
                        auditNoPassView.gone()
                    } else {
                        auditNoPassView.visible()
                    }
                }
                1 -> {
                    auditNoPassView.text = ""
                    auditNoPassView.gone()
                }
                2 -> {
                    auditNoPassView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dynamic_detail_icon_audit_no_pass, 0, 0, 0)
                    auditNoPassView.text = "审核未通过"
                    if (isVideoTopView) {
                        auditNoPassView.gone()
                    } else {
                        auditNoPassView.visible()
                    }
                }
            }
            // 关注
            updateAttentionState(this)
            // 视频顶部的title需要隐藏头像，昵称，关注
            if (isVideoTopView) {
                headView.gone()
            } else {
                headView.visible()
            }
            if (isVideoTopView) {
                nicknameView.gone()
            } else {
                nicknameView.visible()
            }
            // The attention icon is hidden on the signed-in user's own dynamic, compared by imId.
            // TextUtils.equals treats two nulls as equal, so a null imId with a null user id also
            // hides it.
            val isSelf = TextUtils.equals(imId, UserDataManager.getIns().userImId)
            if (isVideoTopView || isSelf) {
                attentionIcon.gone()
            } else {
                attentionIcon.visible()
            }
        }
    }

    /**
     * Video mode uses the white back and more icons on a drawable background, and normal mode uses
     * the default icons on a white color. Visibility set by setData is left untouched.
     */
    fun setIsVideoTopView(isVideoTopView: Boolean) {
        this.isVideoTopView = isVideoTopView
        if (isVideoTopView) {
            leftIcon.setImageResource(R.mipmap.dynamic_iv_left_white)
            moreIcon.setImageResource(R.mipmap.dynamic_iv_more_white)
            rootLayout.setBackgroundResource(R.drawable.bg_color_33121212_to_00000000)
        } else {
            leftIcon.setImageResource(R.mipmap.common_icon_arrow_left)
            moreIcon.setImageResource(R.mipmap.dynamic_icon_more)
            rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFFFF))
        }
    }

    /**
     * Hides the back button for good, since nothing in this view makes it visible again.
     */
    fun setLeftIconGone() {
        leftIcon.gone()
    }

    fun setMoreIconGone() {
        moreIcon.gone()
    }

    /**
     * The do-while(false) lets break skip the meFollow check for blue-V authors. Favorite state
     * decides their icon, and meFollow == 1 decides the icon for all other authors.
     */
    fun updateAttentionState(dynamicRecommendBean: DynamicRecommendBean) {
        do {
            if (dynamicRecommendBean.isBlueV()) {
                if (dynamicRecommendBean.isFavorited()) {
                    attentionIcon.setImageResource(R.mipmap.dynamic_icon_have_attention)
                } else {
                    attentionIcon.setImageResource(R.mipmap.dynamic_icon_attention)
                }
                break
            }
            if (dynamicRecommendBean.meFollow == 1) {
                attentionIcon.setImageResource(R.mipmap.dynamic_icon_have_attention)
            } else {
                attentionIcon.setImageResource(R.mipmap.dynamic_icon_attention)
            }
        } while (false)
    }
}
