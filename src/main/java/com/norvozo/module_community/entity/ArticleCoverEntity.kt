/*
 * Serializable holder for an article cover, either a locally picked media item or a remote file.
 */
package com.norvozo.module_community.entity

import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.entity.DynamicRemoteFileInfoBean
import java.io.Serializable

class ArticleCoverEntity : Serializable{
    var localCoverImgMedia: LocalMedia? = null
    var remoteCoverImageFile: DynamicRemoteFileInfoBean? = null
}
