/*
 * Forwards only the first file of a finished upload to the fragment, for a draft or a publish,
 * passing a null list and the fixed value 3 instead of the received media type.
 */
package com.norvozo.module_community.fragment

import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.UploadFileEntity
import com.tool.common.util.optional.Action2

internal class DynamicAddSingleUploadCallback(
    private val isSaveDraft: Boolean?,
    private val fragment: DynamicAddFragment
) : Action2<List<UploadFileEntity>, Int> {
    override fun call(uploadFileList: List<UploadFileEntity>?, uploadMediaType: Int?) {
        // Returns when LList.getCount reports zero files or the media type is null; only element 0
        // is used below, so any other files are ignored.
        if (LList.getCount(uploadFileList) == 0 || uploadMediaType == null) return
        if (true == isSaveDraft) {
            fragment.saveDraft(null, 3, uploadFileList!![0])
        } else {
            fragment.publishDynamic(null, 3, uploadFileList!![0])
        }
    }
}
