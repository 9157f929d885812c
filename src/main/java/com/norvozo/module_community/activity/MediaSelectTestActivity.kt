/*
 * Test screen for the picture selectors: one text view opens a multi-selector, another opens a
 * single-image crop selector, and two tabs toggle a selected state. Both launchers pass
 * selectedMedia in as the preselected items and replace it with any non-empty result, so each
 * opening starts from the last picks. A further launcher configures the library's PictureSelector
 * directly with the image, crop, compress and sandbox engines from the common module.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.view.View
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.ActivityMediaSelectTestBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseActivity
import com.tool.common.pictureselect.GPResultCallback
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageFileCropEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.pictureselect.ui.GPPictureSelector
import com.tool.common.util.ToastUtils

/**
 * 创建可以进行测试的媒体选择页面
 * */
class MediaSelectTestActivity: BaseActivity() {
    private val binding by lazy {
        ActivityMediaSelectTestBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView(){
        binding.tvTest.setOnClickListener {
            openMultiSelector()
        }

        binding.tvTestPic.setOnClickListener {
            openCropSelector()
        }

        // Default starts selected so that exactly one tab is selected from the outset, which
        // selectTab keeps.
        binding.tabDefault.isSelected = true
        binding.tabNew.isSelected = false
        binding.tabDefault.setOnClickListener {
            selectTab(it)
        }
        binding.tabNew.setOnClickListener {
            selectTab(it)
        }
    }

    /**
     * Shared by both selectors. Example: after picking 3 images in the multi-selector, opening the
     * crop selector hands those 3 in as its selected data, even though it is set to a maximum of
     * 1.
     */
    private val selectedMedia = ArrayList<LocalMedia>()
    /**
     * 打开裁切框选择器
     * */
    private fun openCropSelector(){
        // Images only, at most one, cropped to a 4:3 ratio.
        GPPictureSelector.create(this, SelectMimeType.ofImage())
                .setMaxImageSelectNum(1)
                .setCropRatio(4F,3F, false,true)
                .setSelectedData(selectedMedia)
                .bottomLeftTextImage("选择%s张图片作为文章封面")
                .bottomRightText("使用")
                .previewExistCover(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        println("onResult")
                        // A null result returns early and an empty one is ignored, so neither
                        // clears the earlier selection.
                        val data = result ?: return
                        if (data.isNotEmpty()){
                            selectedMedia.clear()
                            selectedMedia.addAll(data)

                        }
                    }

                    override fun onCancel() {
                        println("onCancel")
                    }

                })
    }


    /**
     * Single pick from all media types, four items per row, with no camera entry and no image
     * preview.
     */
    private fun openGallery7(){
        //打开选择器，而不是使用跳转
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
            .setCropEngine(ImageFileCropEngine())//裁剪引擎
            .setCompressEngine(ImageFileCompressEngine())//压缩引擎
            .setSandboxFileEngine(ImageSandboxFileEngine())//沙盒
            .isPreviewImage(false) // 是否可预览图片 true or false
            .setImageSpanCount(4)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(resultCallback)
    }

    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {

        }

        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            // 只读取第一个结果的路径，暂未使用
            result?.firstOrNull()?.availablePath
        }

    }

    /**
     * 打开多选择器
     * */
    private fun openMultiSelector(){
        // Mixed selection of up to 9 images and 1 video.
        GPPictureSelector.create(this)
            .setMaxImageSelectNum(9)//最多可以选的图片数量
                .setMaxVideoSelectNum(1)
            .setSelectedData(selectedMedia)
            .forResult(object : GPResultCallback() {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    println("onResult")
                    val data = result ?: return
                    if (data.isNotEmpty()){
                        selectedMedia.clear()
                        selectedMedia.addAll(data)

                    }
                }

                override fun onCancel() {
                    println("onCancel")
                }

                // Only type 100 shows a toast; every tab change is logged.
                override fun onSelectTab(type: Int) {
                    if (type == 100){
                        ToastUtils.show("文章")
                    }
                    println("onSelectTab")
                }
            })
    }

    private fun selectTab(view: View){
        // Tapping the tab that is already selected does nothing; otherwise the tapped tab becomes
        // selected and the other is cleared.
        if (view.isSelected){
            return
        }
        when(view.id){
            R.id.tab_default -> {
                binding.tabDefault.isSelected = true
                binding.tabNew.isSelected = false
            }
            R.id.tab_new -> {
                binding.tabNew.isSelected = true
                binding.tabDefault.isSelected = false
            }
        }
    }
}
