/*
 * Renders one DynamicRecommendBean as an author header, a follow icon, an audit label, a
 * collapsible text block and a publish line. The view builds itself in init(), which inflates the
 * layout, binds the child views and wires two click listeners. A caller then calls setData(),
 * which stores the bean and fills every child. Both click handlers read the stored bean, so clicks
 * before setData() do nothing. Each click branches on isBlueV(): one path uses org fields and the
 * favorite calls, the other uses imId and the friend-follow calls on the presenter.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.entity.result.TopicBean
import com.norvozo.module_community.presenter.DynamicVideoInfoPresenter
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.ui_base_module.view.GroupClickView
import com.norvozo.ui_base_module.view.expandview.ExpandableTextView
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.setContent
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.user.UserDataManager
import com.tool.common.util.RichText

/**
 * Declares only the two- and three-argument constructors, so it can be created from XML but not
 * from code with just a Context.
 */
class DynamicVideoInfoView : ConstraintLayout {
    private lateinit var headView: SimpleDraweeView
    private lateinit var nicknameView: TextView
    private lateinit var identifyIconView: ImageView
    private lateinit var contentTextView: ExpandableTextView
    private lateinit var publicTimeView: TextView
    private lateinit var auditStatusView: TextView

    private lateinit var attentionIconView:ImageView

    private lateinit var authorInfoView:TextView
    private lateinit var groupClickView:GroupClickView

    /**
     * Stays null until setData() runs; the click handlers use ?.run, so they are no-ops while it
     * is null.
     */
    private var recommendBean: DynamicRecommendBean? = null
    private lateinit var presenter:DynamicVideoInfoPresenter
    /**
     * Set in each constructor before init(), because init() passes it to the presenter and to
     * inflate().
     */
    private lateinit var context: Context
    constructor(context: Context,attrs: AttributeSet?):super(context,attrs){
        this.context = context
        init()
    }

    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        this.context = context
        init()
    }

    private fun onInitComplete(){

    }
    /**
     * Only sends the follow or unfollow request and does not redraw the icon;
     * updateAttentionState() redraws it from the bean.
     */
    private fun handleAttentionClick(view: View){
        recommendBean?.run {
            if (this.isBlueV()){
                val favorited = this.isFavorited()
                // A null orgId is sent as an empty string rather than skipping the call.
                val orgId = this.orgId ?: ""
                if (favorited){
                    presenter.cancelFavorited(orgId)
                }else{
                    presenter.addFavorited(orgId)
                }
            }else{
                //接口调用
                val param = FriendAttentionParam()
                param.followed_imid = this.imId
                // meFollow == 1 counts as already followed, so a tap unfollows; any other value,
                // null included, follows.
                if (this.meFollow == 1){
                    presenter.cancelFriendAttention(param)
                }else{
                    presenter.addFriendAttention(param)
                }
            }

        }


    }

    //跳转到主页
    private fun openAuthorPage(view: View){
        // Blue-V beans open companyHomePage in a web page, and all others open the user home page
        // by imId.
        recommendBean?.run {
            if (this.isBlueV()){
                AppRouterService.appRouterService?.openWebPage(context,this.companyHomePage)
            }else{
                PageJumpManager.Mine.openHomePage(this.imId,this.userIdentity)
            }

        }
    }

    /**
     * Only the blue-V branch sets authorInfoView; the other branch hides it, so reused views do
     * not keep stale org text.
     */
    private fun bindAuthorInfo(dynamicRecommendBean: DynamicRecommendBean){
        if (dynamicRecommendBean.isBlueV()){
            nicknameView.text = dynamicRecommendBean.orgNickname
            identifyIconView.setImageResource(R.mipmap.icon_blue_v_biaoshi)
            identifyIconView.visible()
            authorInfoView.setContent(dynamicRecommendBean.orgName)
        }else{
            nicknameView.text = dynamicRecommendBean.nickName
            identifyIconView.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1)
            if (dynamicRecommendBean.isMasterHost()){
                identifyIconView.visible()
            }else{
                identifyIconView.gone()
            }
            authorInfoView.gone()
        }
    }

    /**
     * The order matters: initView() must run before initEventListener(), or the lateinit views
     * would throw when listeners are attached.
     */
    private fun init(){
        presenter = DynamicVideoInfoPresenter(context)
        initView()
        initEventListener()
        onInitComplete()
    }

    private fun initEventListener(){
        attentionIconView.setOnClickListener { view -> handleAttentionClick(view) }
        groupClickView.setOnClickListener { view -> openAuthorPage(view) }
    }

    private fun initView(){
        // Inflates with this as the root, so the layout's views become children of this
        // ConstraintLayout.
        val inflate = inflate(context, R.layout.dynamic_layout_dynamic_video_info_view, this)
        headView = inflate.findViewById(R.id.sdv_head)
        nicknameView = inflate.findViewById(R.id.tv_nickname)
        identifyIconView = inflate.findViewById(R.id.iv_identify_biaoshi)
        contentTextView = inflate.findViewById(R.id.expand_tv_dynamic_content)
        publicTimeView = inflate.findViewById(R.id.tv_public_time)
        auditStatusView = inflate.findViewById(R.id.tv_audit_no_pass_video)
        attentionIconView = inflate.findViewById(R.id.iv_attention)
        authorInfoView = inflate.findViewById(R.id.tv_author_info)
        groupClickView = inflate.findViewById(R.id.group_click_view_1)
    }

    private fun openTopicPage(topicBean: TopicBean,view: View){
        PageJumpManager.Community.openDynamicTopicPage(topicBean.paramId)
    }

    /**
     * Uses the text view's own context rather than the field to open the tapped URL.
     */
    private fun openLinkUrl(expandableTextView: ExpandableTextView,string: String){
        val context = expandableTextView.context
        AppRouterService.appRouterService?.openWebPage(context, string)
    }

    /**
     * Fills every child from the bean; clickExpandAction runs when the user taps the expand
     * suffix.
     */
    fun setData(dynamicRecommendBean: DynamicRecommendBean,clickExpandAction:Action0){
        this.recommendBean = dynamicRecommendBean
        headView.setImageURI(dynamicRecommendBean.imFaceUrl)
        bindAuthorInfo(dynamicRecommendBean)
        // Values 0 and 2 show a label and 1 hides it. Any other value matches no branch, so the
        // label keeps its earlier text and visibility.
        when(dynamicRecommendBean.auditStatus){
            0->{
                //审核中
                auditStatusView.setText("审核中")
                auditStatusView.visible()
            }
            2->{
                auditStatusView.setText("审核未通过")
                auditStatusView.visible()
                //审核未通过
            }
            1->{
                //公共可见
                auditStatusView.setText("")
                auditStatusView.gone()
            }
        }

        updateAttentionState(dynamicRecommendBean)
        // The icon is hidden when the bean's imId equals the signed-in user's imId, so users
        // cannot follow themselves.
        if (TextUtils.equals(dynamicRecommendBean.imId,UserDataManager.getIns().userImId)){
            attentionIconView.gone()
        }else{
            attentionIconView.visible()
        }

        //**************************文案处理
        contentTextView.initWidth(DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(32f))
        // The line width passed to initWidth is the screen width minus 32dp, and the text
        // collapses to two lines with an open suffix and no close suffix.
        contentTextView.maxLines = 2
        contentTextView.setSuffixTextIsBold(false)
        contentTextView.setOpenSuffix("展开全文")
        contentTextView.setCloseSuffix(null)
        contentTextView.setOpenSuffixColor(ContextCompat.getColor(contentTextView.context,R.color.color_FF999999))
        contentTextView.setOnClickOperateButtonCallback {
            clickExpandAction.call()
        }
        // In-place switching is turned off, so the suffix tap only reaches clickExpandAction
        // through the callback above.
        contentTextView.setSwitchOpenCloseEnable(false)

        //显示在内容组合中 title字段
        var contentList = ArrayList<CharSequence>()
        //话题
        dynamicRecommendBean.topics?.let {
            // Each topic becomes a clickable span. The first topic gets "#" and later ones get "
            // #", so topics A and B give "#A #B".
            for (item in it){
                contentList.add(RichText.decorate("${if(it.indexOf(item) == 0)"#" else " #"}${item.paramName?:""}").clickableWithoutUnderline({ view -> openTopicPage(item,view) },
                    ContextCompat.getColor(contentTextView.context, R.color.color_FFB2CFFF)).asCharsequence())
            }
        }
        // Title and content are joined with two spaces through StringUtil.connectTextWithChar.
        var sdeString = StringUtil.connectTextWithChar("  ",dynamicRecommendBean.title,dynamicRecommendBean.content)
        if (!TextUtils.isEmpty(sdeString)){
            // Two trailing spaces are added only when topic spans follow, to keep the body text
            // apart from the first "#".
            sdeString = "$sdeString${if (LList.getCount(contentList)>0)"  " else ""}"
            // The body is inserted at index 0 so it comes before the topics, and URLs in it open
            // through openLinkUrl.
            contentList.add(0,RichText.decorate(sdeString).setSpanUrl(sdeString, ContextCompat.getColor(contentTextView.context,R.color.color_FF299EE3)){
                string->openLinkUrl(contentTextView,string)
            }.asCharsequence())
        }
        // If there is no body and there are no topics, an empty composition is set.
        contentTextView.setOriginalText(RichText.compose(contentList))

        // Runs last so the publish line reflects the same bean.
        updatePrivateState(dynamicRecommendBean)

    }

    /**
     * Is public so a caller can redraw the icon after a follow request. Blue-V beans use
     * isFavorited() and others use meFollow == 1, and both map to the same two icons.
     */
    fun updateAttentionState(dynamicRecommendBean: DynamicRecommendBean){
        if (dynamicRecommendBean.isBlueV()){
            if (dynamicRecommendBean.isFavorited()){
                attentionIconView.setImageResource(R.mipmap.dynamic_icon_have_attention_2)
            }else{
                attentionIconView.setImageResource(R.mipmap.dynamic_icon_attention_2)
            }
        }else{
            if (dynamicRecommendBean.meFollow == 1){
                //已关注
                attentionIconView.setImageResource(R.mipmap.dynamic_icon_have_attention_2)
            }else{
                //未关注
                attentionIconView.setImageResource(R.mipmap.dynamic_icon_attention_2)
            }
        }
    }

    /**
     * Rebuilds the whole publish line from the bean each time, so calling it again after
     * privacySetting changes updates the suffix.
     */
    fun updatePrivateState(dynamicRecommendBean: DynamicRecommendBean){
        //发布时间
        val sb = StringBuilder().apply {
            // An empty province still leaves both spaces, so the text reads time, two spaces, then
            // the suffix.
            append("发布于 ${DynamicUtils.getTime(dynamicRecommendBean.createTime)} ${if (!TextUtils.isEmpty(dynamicRecommendBean.province))dynamicRecommendBean.province else ""} ")
            // Only privacySetting == 2 adds the self-only suffix.
            append(if (dynamicRecommendBean.privacySetting == 2) " · 仅自己可见" else "")
        }
        publicTimeView.text = sb.toString()
    }
}
