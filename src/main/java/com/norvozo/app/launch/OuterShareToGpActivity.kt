/*
 * Previews media handed in from outside the app and lets the user forward it either to a recent
 * chat or to a community post editor. The list of file paths and the media type arrive in the two
 * @Autowired route fields. initialize closes the page when either one is missing, then initView
 * shows either one large cover or a grid list, and bindClickListeners wires the actions. Both
 * forwarding paths wrap the type and paths into OuterShareMediaToGpModel and close this page after
 * handing off. The back key, back press and a tap on the top area all simply finish.
 */
package com.norvozo.app.launch

import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.app.adapter.OuterShareImageAdapter
import com.norvozo.app.databinding.ActivityOuterShareToGpBinding
import com.norvozo.app.im.SelectConversationActivity
import com.norvozo.app.viewmodel.OuterShareToGpViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.GrayManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.model.OuterShareMediaToGpModel
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.ui.videopreview.entity.VideoPlayBean
import com.tool.common.util.AppUtil
import com.tool.common.util.FileUtils
import com.tool.common.util.MediaUtils
import kotlin.jvm.JvmField

@Route(path = "/OuterShareToGpActivity/service")
class OuterShareToGpActivity : BaseMVVMActivity<OuterShareToGpViewModel>() {

    private val binding by lazy { ActivityOuterShareToGpBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    @JvmField
    @Autowired(name = "IMAGE_PATH_LIST")
    var imagePathList: ArrayList<String>? = null

    /**
     * Defaults to 1. initView treats 1 as image and 2 as video, and any other value shows no
     * cover.
     */
    @JvmField
    @Autowired(name = "FILE_TYPE")
    var fileType: Int? = 1

    /**
     * Assigned only when more than one path is shown. With a single path it stays uninitialised,
     * and reading it would throw.
     */
    private lateinit var imageAdapter: OuterShareImageAdapter

    override fun initialize() {
        // If there is no type or the path count is zero, there is nothing to preview, so the page
        // closes before any view is set up.
        if (fileType == null || LList.getCount(imagePathList) == 0) {
            finish()
            return
        }
        initView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.commonTitleView.setLeftTextClickAction { view ->
            onBackPressed(this, view)
        }
        binding.viewTop.setOnClickListener {
            finish()
        }
        binding.clSendToRecentlyChat.setOnClickListener { view ->
            sendToRecentChat(this, view)
        }
        binding.clSendToCommunity.setOnClickListener { view ->
            jumpToCommunityAdd(this, view)
        }
    }

    private fun jumpToCommunityAdd(requester: OuterShareToGpActivity, sourceView: View) {
        val param = JumpToDynamicAddParam().also {
            // outerModel stays null when either the list or the type is null. Otherwise it carries
            // both.
            it.outerModel = requester.imagePathList?.let { list ->
                requester.fileType?.let { fileType ->
                    OuterShareMediaToGpModel(fileType, list)
                }
            }
        }
        PageJumpManager.Community.openDynamicAddPageWithImageChooser(11, param, false)
        requester.finish()
    }

    private fun sendToRecentChat(requester: OuterShareToGpActivity, sourceView: View) {
        // Returning early here for an empty list comes before the list is force-unwrapped below.
        if (LList.getCount(requester.imagePathList) == 0) {
            return
        }
        // A null fileType yields null data, which is still passed on to the conversation picker.
        val data = requester.fileType?.let { OuterShareMediaToGpModel(it, requester.imagePathList!!) }
        SelectConversationActivity.openPageOuterShareImageToGp(requester, data)
        requester.finish()
    }

    private fun onBackPressed(requester: OuterShareToGpActivity, sourceView: View) {
        requester.onBackPressed()
    }

    private fun initView() {
        binding.commonTitleView.setLeftTextVisibility(View.VISIBLE)
        binding.rvList.addItemDecoration(UltraSpaceItemDecoration.Builder().dividerWidth(10.dp2px(), 6.dp2px()).build())
        // The content area is capped at 332dp only when it sits in a ConstraintLayout. Other
        // parent types are left untouched.
        var params = binding.clContent.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.matchConstraintMaxHeight = DisplayUtil.dip2px(332f)
        }
        val listSize = LList.getCount(imagePathList)
        // Exactly one path shows a large cover in place of the list. More than one path shows the
        // grid instead.
        if (listSize == 1) {
            binding.rvList.gone()
            binding.sdvCover.visible()
            when (fileType) {
                1 -> showImageCover()
                2 -> showVideoCover()
                else -> {
                }
            }
        } else if (listSize > 1) {
            // Paths beyond 18 are dropped from the field itself. For example, with 25 paths only
            // the first 18 are shown, and only those 18 are forwarded by either send action.
            if (listSize > 18) {
                imagePathList = LList.getSubList(imagePathList, 0, 18) as? ArrayList<String>
            }
            binding.rvList.visible()
            binding.sdvCover.gone()
            imageAdapter = OuterShareImageAdapter(this)
            binding.rvList.adapter = imageAdapter
            imageAdapter.setNewInstance(imagePathList)
        }

        // Whether the community-post option appears depends entirely on GrayManager.
        if (GrayManager.isShowCommunityAdd()) {
            binding.clSendToCommunity.visible()
        } else {
            binding.clSendToCommunity.gone()
        }
    }

    private fun showImageCover() {
        val path = LList.getElement(imagePathList, 0)
        // A missing file leaves the cover blank, and the content height is not fixed in that case.
        if (!FileUtils.fileIsExists(path)) {
            return
        }
        val params = binding.clContent.layoutParams
        params.height = DisplayUtil.dip2px(332f)
        binding.sdvCover.setImageURI(StringUtil.getFileUri(path))
    }

    private fun showVideoCover() {
        val path = LList.getElement(imagePathList, 0)
        if (!FileUtils.fileIsExists(path)) {
            return
        }
        // The size arrives through a callback, and the layout change is posted with runOnUiThread
        // so it happens on the main thread. A null result leaves the cover unchanged.
        MediaUtils.fetchVideoWidthAndHeight(this, VideoPlayBean(path!!, true)) {
            it?.apply {
                AppUtil.runOnUiThread {
                    binding.apply {
                        val params = sdvCover.layoutParams
                        if (params is ConstraintLayout.LayoutParams) {
                            if (videoWidth >= videoHeight) {// 横屏
                                // Height is 0 here, so ConstraintLayout derives it from the full
                                // parent width using the ratio. In the other branch, width is 0
                                // and is derived from the fixed 332dp height.
                                params.dimensionRatio = "H,110:146"
                                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                                params.height = 0
                            } else {// 竖屏
                                params.dimensionRatio = "H,146:110"
                                params.width = 0
                                params.height = DisplayUtil.dip2px(332f)
                            }
                            sdvCover.setImageURI(StringUtil.getFileUri(path))
                            ivVideoIcon.visible()
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and closes the page directly, so it never reaches the default
        // key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
