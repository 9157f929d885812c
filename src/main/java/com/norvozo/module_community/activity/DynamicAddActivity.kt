/*
 * Hosts the screen for publishing or editing a community post, placing either an article fragment
 * or a media post fragment in flContainer. initialize runs in a fixed order: arguments are copied
 * into the view model and trimmed, then the title bar is set up, then the chooser result is
 * observed. Only after that does initData pick a fragment, either at once or after the view
 * model's chooser reports back through openChooserLiveData. The back key and back presses are not
 * handled here; they post to executeBackPressLiveData. Taps outside the focused input hide the
 * soft keyboard.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.R
import com.norvozo.module_community.constant.CommunityConstant
import com.norvozo.module_community.databinding.ActivityDynamicAddBinding
import com.norvozo.module_community.fragment.DynamicAddFragment
import com.norvozo.module_community.fragment.DynamicArticleAddFragment
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.util_base_module.utils.LList
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.ui.KeyboardUtils
import com.tool.common.util.DataTransfer
import com.tool.common.util.ViewUtils

@Route(path = "/DynamicAddActivity/service")
class DynamicAddActivity : BaseMVVMActivity<DynamicAddViewModel>() {

    //通过反射 inflate 绑定布局并设置为内容视图
    private val binding by lazy {
        // The binding is made on first access, and that access also calls setContentView, so the
        // first use of binding is what attaches the layout.
        val inflated = ActivityDynamicAddBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDynamicAddBinding
        setContentView(inflated.root)
        inflated
    }
    @Autowired(name = "jump_to_dynamic_add_param")
    @JvmField
    var jumpToDynamicAddParam: JumpToDynamicAddParam? = null//跳转参数
    @Autowired(name = "DYNAMIC_ADD_FROM")
    @JvmField
    var dynamicAddFrom: Int = 1//动态发布页来源
    @Autowired(name = "add_type")
    @JvmField
    var addType: Int = 1//发布类型（1.动态 2.文章）
    @Autowired(name = "is_open_image_chooser")
    @JvmField
    var isOpenImageChooser: Boolean? = false//是否通知调出图像选择器
    private val openChooserObserver = Observer<Pair<Int, List<LocalMedia>?>> {
        onOpenChooserResult(it)
    }


    private fun bindTitleListeners() {
        binding.commonTitleView.setLeftIconClickAction { view -> onTitleLeftClick(view) }
        binding.commonTitleView.setRightIconClickAction { view -> onTitleRightClick(view) }
    }

    private fun initData() {
        // Article mode takes priority over isOpenImageChooser. 4 is the value showFragment treats
        // as article.
        if (addType == 2) {
            //撰写文章
            showFragment(4)
        } else {
            // When the chooser is used, no fragment is shown here. onOpenChooserResult shows one
            // once the view model posts a result.
            if (isOpenImageChooser == true) {
                //需要弹出图像视频选择器
                mViewModel?.openChooser(this, jumpToDynamicAddParam?.selectTabOfPictureSelector)
            } else {
                //直接进入 （图片 或者 视频）条件
                val uploadMediaType = resolveUploadMediaType()
                showFragment(uploadMediaType)
            }
        }
    }

    private fun initParams() {
        // This has to run before initData, because resolveUploadMediaType reads isEditMode and the
        // beans set here.
        mViewModel?.jumpToDynamicAddParam = jumpToDynamicAddParam
        //最多支持 MAX_SELECT_TOPIC_COUNT 个话题
        mViewModel?.jumpToDynamicAddParam?.apply {
            // Extra topics are dropped from the end. For example, if the limit were 3, a list of 5
            // would keep the first 3.
            if (LList.getCount(topicList) > CommunityConstant.MAX_SELECT_TOPIC_COUNT) {
                topicList = LList.getSubList(topicList, 0, CommunityConstant.MAX_SELECT_TOPIC_COUNT)
            }
            //设置编辑模式
            mViewModel?.isEditMode = isEditMode
        }


        // Both branches read the same DYNAMIC_DETAIL_DATA entry. The edit flag decides whether it
        // becomes editDataBean or remoteDraftDataBean.
        if (mViewModel?.isEditMode == true) {
            //编辑模式下，获取 DYNAMIC_DETAIL_DATA 作为编辑
            mViewModel?.editDataBean = DataTransfer.getAndClose("DYNAMIC_DETAIL_DATA", null)
        } else {
            //非编辑模式下，获取 DYNAMIC_DETAIL_DATA 数据回复草稿
            mViewModel?.remoteDraftDataBean =
                DataTransfer.getAndClose("DYNAMIC_DETAIL_DATA", null)
        }

    }

    private fun initView() {
        binding.commonTitleView.setBackgroundColor(ContextCompat.getColor(this,R.color.color_FFFFFFFF))
    }

    private fun onTitleLeftClick(view: View) {
        // Goes through the overridden onBackPressed, so the title back icon behaves like the back
        // key.
        onBackPressed()
    }

    private fun onTitleRightClick(view: View) {
        //显示发布引导弹窗
        mViewModel?.showPublishGuideDialog(this)
    }

    private fun showFragment(uploadMediaType: Int) {
        val bundle = Bundle()
        bundle.putInt("DYNAMIC_ADD_FROM", dynamicAddFrom)
        // 4 shows the article fragment. Any other value is passed to DynamicAddFragment as its
        // media type, and the title is set to match.
        if (uploadMediaType == 4) {
            //title 设置为“文章”
            binding.commonTitleView.setTitleText("文章")
            val articleFragment = DynamicArticleAddFragment.getInstance(bundle)
            val supportFragmentManager = supportFragmentManager
            // replace swaps out any fragment shown earlier. commitAllowingStateLoss does not throw
            // if the activity state has already been saved.
            supportFragmentManager
                .beginTransaction()
                .replace(binding.flContainer.id, articleFragment)
                .commitAllowingStateLoss()
        } else {
            //title 设置为“动态”
            binding.commonTitleView.setTitleText("动态")
            val dynamicFragment = DynamicAddFragment.getInstance(bundle, uploadMediaType)
            val supportFragmentManager = supportFragmentManager
            supportFragmentManager
                .beginTransaction()
                .replace(binding.flContainer.id, dynamicFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun observeOpenChooser() {
        mViewModel?.openChooserLiveData?.observe(this,openChooserObserver)
    }

    /**
     * 确定上传媒体类型：视频 还是 图像
     * 当有草稿或者 进入编辑模式时 根据 remoteDraftDataBean editDataBean 获取当前类型
     */
    private fun resolveUploadMediaType(): Int {
        val videoType = 2
        val imageType = 3
        //根据remoteDraftDataBean editDataBean 获取当前类型
        return when (if (mViewModel?.isEditMode == true) {
            mViewModel?.editDataBean?.type
        } else {
            if (mViewModel?.isUseRemoteDraft() == true) {
                mViewModel?.remoteDraftDataBean?.type
            } else {
                null
            }
        }) {
            //视频
            videoType -> videoType
            //图像
            imageType -> imageType
            //其他 默认为视频
            else -> videoType
        }
    }

    private fun onOpenChooserResult(pair: Pair<Int, List<LocalMedia>?>?) {
        // A null pair falls back to 2, the video type.
        val type = pair?.first ?: 2
        if (type == 4) {
            //进入文章撰写
            showFragment(type)
        }else{
            //进入图像或者视频选择 拿到已选择的附件列表
            mViewModel?.chooseVideoOrPictrueLiveData?.postValue(pair?.second)
            showFragment(type)
        }
    }

    /**
     * 处理输入框点击区域之外 自动收起软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This acts only when a finger lifts and a view has focus. ViewUtils then decides from the
        // view and the touch whether to hide the keyboard. The event is passed on to super every
        // time.
        if (ev?.action == MotionEvent.ACTION_UP) {
            currentFocus?.let {
                if (ViewUtils.isShouldHideInput(it, ev)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initialize() {
        initParams()
        initView()
        bindTitleListeners()
        observeOpenChooser()
        initData()
    }

    /**
     * Does not call super, so nothing closes the activity here. Closing is left to whatever
     * observes executeBackPressLiveData.
     */
    override fun onBackPressed() {
        //通知 需要执行返回
        mViewModel?.executeBackPressLiveData?.postValue(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //拦截返回键，统一交由 onBackPressed 处理
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                // Returning true consumes the key, so the system's default back handling does not
                // also run.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)

    }
}
