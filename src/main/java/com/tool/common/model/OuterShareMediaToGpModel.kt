/*
 * Serializable payload of file paths to share, with fileType set to IMAGE (1) or VIDEO (2).
 */
package com.tool.common.model

import java.io.Serializable

class OuterShareMediaToGpModel(val fileType : Int, val filePathList : ArrayList<String>):Serializable {
    companion object {
        //图片
        const val   IMAGE = 1
        //视频
        const val   VIDEO = 2

    }
}
