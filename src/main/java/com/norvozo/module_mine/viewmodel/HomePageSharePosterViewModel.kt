/*
 * Draws a given View into a Bitmap and inserts it into the device's image gallery through
 * MediaStore, then shows a toast saying whether the insert returned a location.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import com.norvozo.util_base_module.utils.BitmapUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseViewModel
import com.tool.common.util.ToastUtils

class HomePageSharePosterViewModel(application: Application) : BaseViewModel(application){

    //保存到相册
    fun saveViewToGallery(view: View) {
        val bitmap: Bitmap = BitmapUtil.getBitmapFromView(view)
        // insertImage returns null when the image was not stored.
        val savedUrl = MediaStore.Images.Media.insertImage(
            GlobalContext.getContentResolver(), bitmap, "国聘个人主页海报",
            "国聘个人主页海报"
        )
        // The toast is the only feedback, and the returned location is discarded.
        ToastUtils.show(if (savedUrl != null) "已保存至相册" else "保存失败")
    }
}
