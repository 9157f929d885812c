/*
 * Gives picker result listeners empty default handlers for result and cancel, plus an onSelectTab
 * hook that callers may override.
 */
package com.tool.common.pictureselect

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

open class GPResultCallback : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
    }

    override fun onCancel() {
    }

    open fun onSelectTab(type: Int) {
        // type: 表示选择的是哪个type
    }

}
