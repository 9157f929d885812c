/*
 * Forwards a finished multi-file upload to the fragment, which either stores the files as a draft
 * or publishes them.
 */
package com.norvozo.module_community.fragment

import com.tool.common.entity.UploadFileEntity
import com.tool.common.util.optional.Action2

internal class DynamicAddBatchUploadCallback(
    private val isSaveDraft: Boolean?,
    private val fragment: DynamicAddFragment
) : Action2<List<UploadFileEntity>, Int> {
    override fun call(uploadFileList: List<UploadFileEntity>?, uploadMediaType: Int?) {
        if (uploadFileList == null || uploadMediaType == null) return
        // A null flag counts as false, so the upload is published rather than saved as a draft.
        if (true == isSaveDraft) {
            fragment.saveDraft(uploadFileList, uploadMediaType)
        } else {
            fragment.publishDynamic(uploadFileList, uploadMediaType)
        }
    }
}
