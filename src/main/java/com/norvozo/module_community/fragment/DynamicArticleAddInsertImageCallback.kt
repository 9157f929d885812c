/*
 * Hands uploaded image files to the article fragment's upload helper through
 * getInsertImageUrlFromAliyun once an upload completes.
 */
package com.norvozo.module_community.fragment

import com.tool.common.entity.UploadFileEntity
import com.tool.common.util.optional.Action2

internal class DynamicArticleAddInsertImageCallback(
    private val fragment: DynamicArticleAddFragment
) : Action2<List<UploadFileEntity>, Int> {
    override fun call(uploadFileList: List<UploadFileEntity>?, uploadMediaType: Int?) {
        // The media type is only checked for null and is not otherwise used.
        if (uploadFileList == null || uploadMediaType == null) return
        fragment.dynamicArticleUploadHelper.getInsertImageUrlFromAliyun(uploadFileList)
    }
}
