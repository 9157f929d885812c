/*
 * Shows a block of live-session info inside a FrameLayout and copies it to the clipboard. Callers
 * set `type` and `liveDetail` first, then call bindData to fill the text. The copy button's
 * listener is wired in init. For the third-channel type it first calls LiveNetApi.startLive and
 * copies only when the response passes succeed(true). For any other type it copies at once. The
 * loading indicator is shown and cancelled only when the context is a BaseActivity.
 */
package com.norvozo.module_live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.module_live.databinding.LiveInfoDialogViewBinding
import com.norvozo.module_live.entity.param.StartLiveRequestParam
import com.norvozo.module_live.entity.result.LiveDetail
import com.norvozo.module_live.entity.result.StartLiveResult
import com.norvozo.module_live.net.LiveNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.ToastUtils
import retrofit2.Response

class LiveInfoDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Checked against TYPE_VIEWER and TYPE_THIRD_CHANNEL_INFO. Any other value, including null,
     * leaves the info text empty and uses the plain copy path.
     */
    var type: Int? = null
    var liveDetail: LiveDetail? = null

    fun bindData() {

        binding.tvCopy.text = if (type == TYPE_THIRD_CHANNEL_INFO) "复制推流信息并开播" else "复制信息"
        binding.tvBottomTip.visibility = if (type == TYPE_THIRD_CHANNEL_INFO) VISIBLE else GONE

        var content =
            "观众观看链接：${liveDetail?.viewerUrl}"
        val inputContent = "推流链接：${liveDetail?.thirdChannelInfo?.url}\n\n推流密钥：${liveDetail?.thirdChannelInfo?.stream}"
        // The viewer case keeps the viewer link already set in content. The third-channel case
        // replaces it with the push URL and key.
        when (type) {
            TYPE_VIEWER -> {}
            TYPE_THIRD_CHANNEL_INFO -> {
                content = inputContent
            }
            else -> {
                content = ""
            }
        }
        binding.tvInfo.text = content
    }

    private val binding: LiveInfoDialogViewBinding

    init {
        binding = LiveInfoDialogViewBinding.inflate(LayoutInflater.from(context), this)
        initListeners()
    }

    private fun initListeners(){
        binding.tvCopy.setOnClickListener {
            if (type == TYPE_THIRD_CHANNEL_INFO) {
                // If liveSessionNo is null, a third-channel click does nothing: no request, no
                // copy and no toast.
                liveDetail?.liveSessionNo?.let {
                    checkAndStartLive(context, it)
                }
            }else{

                // Copies whatever tvInfo currently shows, so bindData must have run after the last
                // change to type or liveDetail.
                ClipBoardUtil.addToClipboard(context, binding.tvInfo.text.toString())
                ToastUtils.show("复制成功")
            }

        }
    }

    companion object {
        const val TYPE_VIEWER = 3//3观看信息
        const val TYPE_THIRD_CHANNEL_INFO = 4//4推流信息
    }


    fun checkAndStartLive(mContext: Context, liveSessionNo: String?) {
        if (mContext is BaseActivity) mContext.showLoading()
        val param = StartLiveRequestParam()
        param.liveSessionNo = liveSessionNo
        LiveNetApi.startLive(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext { response: Response<StartLiveResult> -> onCheckedCopyResponse(mContext, response) }
            .subscribe()
    }

    private fun onCheckedCopyResponse(mContext: Context, response: Response<StartLiveResult>) {
        // Cancelled before the success check, so loading ends on both outcomes, but only a passing
        // response copies the text.
        if (mContext is BaseActivity) mContext.cancelLoading()
        if (response.succeed(true)) {

            ClipBoardUtil.addToClipboard(context, binding.tvInfo.text.toString())
            ToastUtils.show("复制成功")
        }
    }
}
