/*
 * Builds the ShareBean for a user's home page. It picks one of two page names depending on whether
 * bole_level is above zero, and uses show_avatars as the image unless that is empty.
 */
package com.norvozo.app.base.share

import android.text.TextUtils
import com.tool.common.entity.HomePageShareModel
import com.tool.common.share.ShareBean

class HomePageShareHelper {
    companion object {
        /**
         * 主页分享分享构造类
         * @param homePageShareModel
         */
        fun getShareBean(homePageShareModel: HomePageShareModel): ShareBean {
            val shareBean = ShareBean()
            // bole_level must be non-null because the !! throws otherwise. Any value above 0, such
            // as 1, selects 伯乐主页, while 0 or a negative value gives 个人主页.
            val bole_name =
                if (homePageShareModel.bole_level!! > 0) "伯乐主页" else "个人主页"
            shareBean.shareType = "106"
            // An empty or null nickname drops the name and its surrounding spaces, leaving "分享"
            // followed directly by the page name.
            shareBean.setShareTitle(
                if (!TextUtils.isEmpty(homePageShareModel.nickName))
                    "分享 " + homePageShareModel.nickName + " 的" + bole_name
                else "分享" + bole_name
            )
            shareBean.setShareDesc("点击查看TA的$bole_name")
            // A null show_avatars is treated as empty, which selects the fixed default image.
            val show_avatars: String = homePageShareModel.show_avatars ?: ""
            shareBean.setShareImg(
                if (show_avatars.isEmpty()) {
                    "https://image.example/data/app/logo_20230512.jpg"
                } else {
                    show_avatars
                }
            )
            shareBean.setShareUrl(homePageShareModel.shareUrl)
            return shareBean
        }
    }
}
