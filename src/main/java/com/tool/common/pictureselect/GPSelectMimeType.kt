/*
 * Extends the library's mime-type set with an article type whose code is 100.
 */
package com.tool.common.pictureselect

import com.luck.picture.lib.config.SelectMimeType

class GPSelectMimeType : SelectMimeType() {
    companion object {
        const val TYPE_ARTICLE = 100

        fun ofArticle(): Int {
            return TYPE_ARTICLE
        }
    }
}
