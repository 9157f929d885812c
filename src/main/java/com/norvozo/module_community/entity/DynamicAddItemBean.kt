/*
 * One picked item in a post being added or edited, keyed by uuid; it may hold local media, remote
 * file info or both, and the remote check decides whether a video's cover must be set again.
 */
package com.norvozo.module_community.entity

import android.text.TextUtils
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.util.FileUtils
import java.io.Serializable

/**
 * @Description:具体一个item的内容
 *
 */
class DynamicAddItemBean(
    val uuid: String,
    //本地选择的图片工具实体 默认null 编辑流程中可能只有 remote，而没有local
    var localMedia: LocalMedia? = null,
    //如果不为空，则具备两种情况 1.证明视频创建了封面本地图；2.为空封面图，requestUrl需要赋值
    var selfVideoCoverImg: String? = null,
    var remoteFileInfo: DynamicRemoteFileInfoBean? = null,
    //发布时候的视频封面图信息
    var remoteVideoCoverFile: DynamicRemoteFileInfoBean? = null
) : Serializable {

    fun isRemote(): Boolean = remoteFileInfo != null

    //编辑流程中是否需要将cover图重新赋值
    fun isRemoteAndReSetCoverImg(): Boolean {
        // Example: remote resourceType "video" plus an existing selfVideoCoverImg file gives true;
        // "image", a null resourceType or no remoteFileInfo gives false.
        if (isRemote()) {
            return TextUtils.equals(
                remoteFileInfo?.resourceType, "video"
            ) && FileUtils.fileIsExists(selfVideoCoverImg)
        }
        return false
    }
}
