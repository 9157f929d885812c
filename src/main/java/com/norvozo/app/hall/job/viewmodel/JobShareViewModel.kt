/*
 * Builds a share payload that wraps a caller-supplied bitmap as an image share, and saves a
 * rendered view into the device image store, reporting the outcome with a toast; the two methods
 * are independent and share no state.
 */
package com.norvozo.app.hall.job.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import com.norvozo.util_base_module.utils.BitmapUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseViewModel
import com.tool.common.share.ShareBean
import com.tool.common.util.ToastUtils

class JobShareViewModel(application: Application) : BaseViewModel(application) {

    fun getShareBean(shareBitmap: Bitmap): ShareBean {
        val shareBean = ShareBean()
        shareBean.shareType = "111"
        shareBean.shareTitle = "标题"
        shareBean.shareDesc = "描述"
        shareBean.isShareImage = true
        shareBean.bitmap = shareBitmap
        return shareBean
    }

    fun saveViewToGallery(view: View) {
        val bitmap = BitmapUtil.getBitmapFromView(view)
        val savedUrl = MediaStore.Images.Media.insertImage(GlobalContext.getContentResolver(), bitmap, "星途职位海报", "星途职位海报")
        // insertImage returns the new image's content URI as a string, or null when the insert
        // fails, so null selects the failure toast.
        if (savedUrl != null) {
            ToastUtils.show("已保存至本地")
        } else {
            ToastUtils.show("保存失败")
        }
    }

}
