/*
 * Shows a full-screen ad that plays an SVGA animation fetched from the bean's content_url, and
 * opens its link_url as a web page when the animation area is tapped. setData must run before a
 * tap for the link to be known. Every call to show() sends a display report, and its outcome,
 * whether success or failure, is only logged in debug builds.
 */
package com.norvozo.app.hall.dialog

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.norvozo.app.R
import com.norvozo.app.databinding.HomeSvgaAdsDialogBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tool.common.entity.result.HomeAdsInfoBean
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import java.net.URL
import retrofit2.Response

/**
 * 首页广告弹框（动画）
 */
class HomeSvgaAdsDialog(context: Context) : CommonDialog(context ,R.style.NoAnimDialog) {

    private val binding:HomeSvgaAdsDialogBinding by lazy {
        HomeSvgaAdsDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Null until setData is called, so a tap before then just closes the dialog.
     */
    private var adsInfo:HomeAdsInfoBean? = null

    init {
        bindListeners()
    }

    private fun bindListeners(){
        binding.ivClose.setOnClickListener { view->
            handleCloseClick(view)
        }
        binding.frameContainer.setOnClickListener { view->
            handleFrameClick(view)
        }
    }

    private fun handleCloseClick(view: View) {
        dismiss()
    }

    private fun handleFrameClick(view: View) {

        // A rapid second tap returns early, so it neither opens the page nor dismisses the dialog.
        if (ClickUtils.isFastDoubleClick(view)) return

        val jumpUrl = adsInfo?.link_url
        if (!jumpUrl.isNullOrEmpty()){
            PageJumpManager.GuoPin.openWebPage(jumpUrl)
        }
        dismiss()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.run {
            attributes?.run {
                width = DisplayUtil.getScreenWidth()
                height = DisplayUtil.getScreenHeight()
                gravity = Gravity.CENTER
            }
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    fun setData(bean:HomeAdsInfoBean){
        adsInfo = bean
        // URL() throws MalformedURLException for a string it cannot parse, and that exception
        // escapes setData. Decoding finishes later, in the callback, and onError does nothing, so
        // a failed download leaves the view blank while the dialog stays usable.
        SVGAParser(context).decodeFromURL(URL(bean.content_url),object :SVGAParser.ParseCompletion{
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding.svgaView.setImageDrawable(SVGADrawable(videoItem))
                binding.svgaView.startAnimation()
            }

            override fun onError() {

            }

        })
    }

    override fun show() {
        super.show()
        // Reports after super.show(), once per call. onErrorReturn turns any stream error into an
        // error response, so doOnNext still logs it and the subscription never ends in an error.
        NetApi.reportHomeAdsSvgaShow().transformerThread()
            .onErrorReturn {
                it.toErrorResponse()
            }.doOnNext {
                it.logReport()
            }.subscribe()
    }

    private fun Response<*>.logReport(){
        val succeed = succeed(this, false)
        if (GlobalContext.isDebug()){
            Log.d("==svga-show==","report-$succeed")
        }
    }

    private fun <T> Throwable.toErrorResponse():Response<T>{
        return eResponse()
    }
}
