/*
 * Shows a full-screen dialog that renders a user's home-page poster: avatar, name, profile text,
 * an identity badge, a bottom tip and a QR code for the home page. The HomePageShareModel arrives
 * serialized in the arguments under "HOME_PAGE_POSTER_INFO", for example through getInstance.
 * onViewCreated runs a fixed order: window, bars, arguments, views, listeners, then data, because
 * later steps use the lateinit views and the model set by earlier ones. Tapping the root closes
 * the dialog, and tapping the download area asks an activity-scoped ViewModel to save the poster
 * to the gallery.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norvozo.module_mine.R
import com.norvozo.module_mine.viewmodel.HomePageSharePosterViewModel
import com.norvozo.util_base_module.utils.BitmapUtil
import com.tool.common.entity.HomePageShareModel
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.setContent
import com.tool.common.expandfun.visible
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.widget.CommonTitleView
import com.tool.common.util.QRCodeUtil

/**
 * 主页分享-生成海报
 *
 */
class ShareHomePagePosterFragment : DialogFragment() {
    /**
     * These lateinit views are assigned only in initView; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cl_root: ConstraintLayout
    private lateinit var cl_content: ConstraintLayout
    private lateinit var sdv_head: SimpleDraweeView
    private lateinit var tv_name: TextView
    private lateinit var tv_personal_profile: TextView
    private lateinit var tv_bottom_tip: TextView

    //下载海报布局
    private lateinit var cl_download_poster: ConstraintLayout

    private lateinit var iv_identity_biaoshi: ImageView

    //主页二维码
    private lateinit var iv_home_page_qr_code: ImageView
    private lateinit var commonTitleView: CommonTitleView
    /**
     * Set in onAttach, so it is available to every later lifecycle step, including onDestroyView.
     */
    private lateinit var mActivity: FragmentActivity
    private var model: HomePageShareModel? = null
    private lateinit var mViewModel: HomePageSharePosterViewModel

    companion object {
        fun getInstance(bundle: Bundle) = ShareHomePagePosterFragment().apply {
            arguments = bundle
        }
    }

    /**
     * 分享主页二维码
     */
    private fun showQrCode(model: HomePageShareModel) {
        // Both fields are needed to build the QR content; if either is empty, the code image stays
        // blank.
        if (TextUtils.isEmpty(model.imid) || TextUtils.isEmpty(model.userType)) {
            return
        }
        val shareUrl = QRCodeUtil.getQrCodeContent(
            model.imid, QRCodeUtil.Type.HOMEPAGE, "", model.userType, ""
        )
        if (TextUtils.isEmpty(shareUrl)) return
        // Posting defers rendering until after layout, when the image view has a measured width;
        // before layout its width is still 0.
        iv_home_page_qr_code.post {
            renderQrCode(shareUrl)
        }
    }

    private fun renderQrCode(shareUrl: String) {
        // The view's current pixel width is passed as the QR size argument, so the bitmap is built
        // for the on-screen slot.
        val width: Int = iv_home_page_qr_code.width
        val qrBitmap = QRCodeUtil.createQRCodeWithLogo(
            shareUrl, width, BitmapUtil.decodeResource(
                mActivity, R.mipmap.share_poster_gp_icon
            )
        )
        iv_home_page_qr_code.setImageBitmap(qrBitmap)
    }

    private fun handleCloseClick() {
        dismiss()
    }

    private fun handleSaveClick() {
        // Only cl_content is handed to the ViewModel, not the whole cl_root.
        mViewModel.saveViewToGallery(cl_content)
    }

    private fun loadArguments() {
        // A missing bundle or key leaves model null, and initData then returns without filling any
        // view.
        arguments?.let { bundle ->
            model = bundle.getSerializable("HOME_PAGE_POSTER_INFO") as HomePageShareModel?
        }
    }

    private fun initData() {
        val model = model ?: return
        sdv_head.setImageURI(model.show_avatars)
        tv_name.text = model.nickName
        tv_personal_profile.setContent(model.personProfile)

        if (model.isMasterHost()) {
            iv_identity_biaoshi.visible()
        } else {
            iv_identity_biaoshi.gone()
        }
        var bottomTip = "打开国聘APP-我的-扫一扫"
        // bole_level must be non-null here, or !! throws; a level of 1 or more appends the first
        // suffix, and 0 or below appends the second.
        if (model.bole_level!! > 0) {
            bottomTip += "，查看伯主主页"
        } else {
            bottomTip += "，查看个人主页"
        }
        tv_bottom_tip.text = bottomTip
        // QR generation runs last and only when a model exists, because the early return at the
        // top skips it.
        showQrCode(model)
    }

    private fun initEventListener() {
        cl_root.setOnClickListener {
            handleCloseClick()
        }

        cl_download_poster.setOnClickListener {
            handleSaveClick()
        }
    }

    private fun initView(view: View) {
        // Scoped to the activity, so any other caller in the same activity that requests this
        // ViewModel gets the same instance.
        mViewModel =
            ViewModelProvider(mActivity).get(HomePageSharePosterViewModel::class.java)

        cl_root = view.findViewById(R.id.cl_root)
        cl_content = view.findViewById(R.id.cl_content)
        cl_download_poster = view.findViewById(R.id.cl_download_poster)
        sdv_head = view.findViewById(R.id.sdv_head)
        tv_name = view.findViewById(R.id.tv_name)
        //个人简介
        tv_personal_profile = view.findViewById(R.id.tv_personal_profile)
        iv_home_page_qr_code = view.findViewById(R.id.iv_home_page_qr_code)
        commonTitleView = view.findViewById(R.id.commonTitleView)

        iv_identity_biaoshi = view.findViewById(R.id.iv_identity_biaoshi)
        tv_bottom_tip = view.findViewById(R.id.tv_bottom_tip)

        //自己造状态栏占位
        cl_root.setPadding(0, BatteryFitUtil.getStatusBarHeight(mActivity), 0, 0)
    }

    private fun initWindow() {
        // The default dialog background is replaced with transparency, so only the inflated layout
        // is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.run {
            // The window is stretched to fill the screen in both directions, which matches the
            // manual status-bar padding applied in initView.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.setWindowAnimations(R.style.dialog_scale_anim)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to a context that is not a FragmentActivity.
        mActivity = context as FragmentActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_layout_share_home_page_poster, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 恢复状态栏深色字体
        ImmersionBar.with(mActivity).statusBarDarkFont(true).init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWindow()
        // The navigation bar is hidden while the poster is shown; onDestroyView later reapplies
        // dark status-bar text on the activity.
        ImmersionBar.with(this).statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarEnable(false).init()
        loadArguments()
        initView(view)
        initEventListener()
        initData()
    }
}
