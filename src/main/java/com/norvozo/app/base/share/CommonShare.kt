package com.norvozo.app.base.share

import android.graphics.Bitmap
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.wechat.friends.Wechat
import com.mob.MobSDK
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.share.ShareBean
import com.tool.common.share.ShareUtil
import java.io.File
import java.util.HashMap

/**
 * 分享: sends a web page, a picture or a file straight to one platform (WeChat friends or
 * moments) through the share SDK, and tells the listener how it went.
 */
class CommonShare {

    /**
     * Every callback does nothing unless overridden.
     */
    interface OnShareClickListener {
        /** 分享到站内 */
        fun onGPShare(shareBean: ShareBean) {}

        fun onSuccess() {}

        fun onError() {}

        fun onCancel() {}
    }

    private var onShareClickListener: OnShareClickListener? = null

    fun setOnShareClickListener(listener: OnShareClickListener?) {
        onShareClickListener = listener
    }

    /**
     * A bean marked isShareImage shares its picture (the bitmap, saved to a file first, else
     * shareImg); any other shares its page, as a mini program card on WeChat when weShare is "1".
     */
    fun showShare(platform: String, shareBean: ShareBean?) {
        shareBean ?: return
        val oks = newShare(platform)
        oks.setTitle(shareBean.shareTitle)
        oks.setText(shareBean.shareDesc)
        if (shareBean.isShareImage) {
            val path = shareBean.bitmap?.let { saveBitmap(it) }
            if (path != null) oks.setImagePath(path) else oks.setImageUrl(shareBean.shareImg)
        } else {
            oks.setUrl(shareBean.shareUrl)
            oks.setImageUrl(shareBean.shareImg?.takeIf { it.isNotEmpty() } ?: ShareUtil.SHARE_ICON_URL)
        }
        oks.setShareContentCustomizeCallback { p, sp ->
            when {
                shareBean.isShareImage -> sp.setShareType(SHARE_IMAGE)
                Wechat.NAME == p.name && "1" == shareBean.weShare -> {
                    sp.setShareType(SHARE_WX_MINI_PROGRAM)
                    sp.setWxUserName(ShareUtil.WxUserName)
                    sp.setWxMiniProgramType(ShareUtil.WxMiniProgramType)
                    sp.setWxPath(shareBean.weShareUrl)
                    shareBean.shareWeappImg?.let { sp.setImageUrl(it) }
                }
                else -> sp.setShareType(SHARE_WEBPAGE)
            }
        }
        oks.show(MobSDK.getContext())
    }

    /**
     * Sends a file (a resume, a PDF) to a WeChat friend.
     */
    fun shareFileWithWX(filePath: String?, title: String?) {
        if (filePath.isNullOrEmpty()) return
        val oks = newShare(Wechat.NAME)
        oks.setTitle(title?.takeIf { it.isNotEmpty() } ?: File(filePath).name)
        oks.setFilePath(filePath)
        oks.setShareContentCustomizeCallback { _, sp -> sp.setShareType(SHARE_FILE) }
        oks.show(MobSDK.getContext())
    }

    private fun newShare(platform: String): OnekeyShare {
        val oks = OnekeyShare()
        oks.disableSSOWhenAuthorize()
        oks.setPlatform(platform)
        // Silent with a fixed platform: straight to that platform, with no edit page.
        oks.setSilent(true)
        oks.setCallback(object : PlatformActionListener {
            override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
                onShareClickListener?.onSuccess()
            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                onShareClickListener?.onError()
            }

            override fun onCancel(platform: Platform?, action: Int) {
                onShareClickListener?.onCancel()
            }
        })
        return oks
    }

    private fun saveBitmap(bitmap: Bitmap): String? {
        return try {
            val dir = File(GlobalContext.getAppContext().cacheDir, "share").apply { mkdirs() }
            val file = File(dir, "share_${System.currentTimeMillis()}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        // The share SDK's content types.
        private const val SHARE_IMAGE = 2
        private const val SHARE_WEBPAGE = 4
        private const val SHARE_FILE = 8
        private const val SHARE_WX_MINI_PROGRAM = 11
    }
}
