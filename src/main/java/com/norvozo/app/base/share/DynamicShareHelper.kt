/*
 * Turns dynamic-post, live-preview, live and topic share models into ShareBean objects. Each bean
 * gets its own shareType code, title, description and link, and every kind except topics also gets
 * an image. The functions keep no state and sit in the companion, so callers use them on the class
 * without creating an instance. For dynamic posts, empty fields fall back to the content, the
 * author's name or a fixed default image.
 */
package com.norvozo.app.base.share

import android.text.TextUtils
import com.tool.common.entity.DynamicShareModel
import com.tool.common.entity.DynamicTopicShareModel
import com.tool.common.entity.LivePreviewShareModel
import com.tool.common.entity.LiveShareModel
import com.tool.common.share.ShareBean

class DynamicShareHelper {
    companion object {
        /**
         * 动态分享 分享构造类
         * @param dynamicShareModel
         */
        fun getShareBean(dynamicShareModel: DynamicShareModel): ShareBean {
            val shareBean = ShareBean()
            shareBean.shareType = "104"
            // With a non-empty title, the title heads the share and the content becomes the
            // description. With an empty or null title, the content moves up into the title, and
            // the description is built from "来自", the author's nickname and a fixed suffix.
            shareBean.setShareTitle(
                if (!TextUtils.isEmpty(dynamicShareModel.title))
                    dynamicShareModel.title else dynamicShareModel.content
            )
            shareBean.setShareDesc(
                if (!TextUtils.isEmpty(dynamicShareModel.title))
                    dynamicShareModel.content else
                    "来自" + dynamicShareModel.authorNickName + "的星河动态"
            )
            shareBean.setShareUrl(dynamicShareModel.shareUrl)
            // A null smallUrl is treated as empty, so in both cases the fixed default image
            // address is used instead.
            val smallUrl: String = dynamicShareModel.smallUrl ?: ""
            shareBean.setShareImg(
                if (smallUrl.isEmpty()) {
                    "https://image.example/data/app/logo_20230512.jpg"
                } else {
                    smallUrl
                }
            )
            return shareBean
        }

        fun getPreviewLiveShareBean(livePreviewShareModel: LivePreviewShareModel): ShareBean {
            val shareBean = ShareBean()
            // Preview and live shares use the same shareType; they differ only in the title
            // wording and the model they read.
            shareBean.shareType = "110"
            // String concatenation writes "null" for a missing nickname or start time instead of
            // failing.
            shareBean.setShareTitle(livePreviewShareModel.orgNickname + "即将在" + livePreviewShareModel.startTime + "开始直播")
            shareBean.setShareDesc(livePreviewShareModel.sessionName)
            shareBean.setShareImg(livePreviewShareModel.avatar)
            shareBean.setShareUrl(livePreviewShareModel.shareUrl)
            return shareBean
        }

        fun getLiveShareBean(liveShareModel: LiveShareModel): ShareBean {
            val shareBean = ShareBean()
            shareBean.shareType = "110"
            shareBean.setShareTitle(liveShareModel.orgNickname + "正在星河直播")
            shareBean.setShareDesc(liveShareModel.sessionName)
            shareBean.setShareImg(liveShareModel.avatar)
            shareBean.setShareUrl(liveShareModel.shareUrl)
            return shareBean
        }


        /**
         * No image is set for topics. The description is a fixed sentence, and the title falls
         * back to the fixed word "话题" when topicTitle is empty or null.
         */
        fun getDynamicTopicShareBean(topicShareModel: DynamicTopicShareModel): ShareBean {
            val shareBean = ShareBean()
            shareBean.shareType = "105"
            shareBean.setShareTitle(
                if (!TextUtils.isEmpty(topicShareModel.topicTitle))
                    topicShareModel.topicTitle else "话题"
            )
            shareBean.setShareDesc("发现了一个话题，快来看看吧")
            shareBean.setShareUrl(topicShareModel.shareUrl)
            return shareBean
        }
    }
}
