/*
 * Forwards a finished batch upload to the article fragment along with the editor's current HTML,
 * either saving a draft or publishing.
 */
package com.norvozo.module_community.fragment

import com.tool.common.entity.UploadFileEntity
import com.tool.common.util.optional.Action2

internal class DynamicArticleAddBatchUploadCallback(
    private val isSaveDraft: Boolean?,
    private val fragment: DynamicArticleAddFragment
) : Action2<List<UploadFileEntity>?, Int?> {
    override fun call(uploadFileList: List<UploadFileEntity>?, uploadMediaType: Int?) {
        if (uploadFileList == null || uploadMediaType == null) return
        if (true == isSaveDraft) {
            // The HTML is read when the callback runs, so it reflects the editor content at that
            // moment.
            fragment.saveDraft(fragment.binding.editorContent.html, uploadFileList)
        } else {
            fragment.publishDynamic(fragment.binding.editorContent.html, uploadFileList)
        }
    }
}
