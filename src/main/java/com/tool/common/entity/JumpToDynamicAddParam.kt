/*
 * Serializable parameters for jumping to the dynamic-add screen: the activity, the edit mode, an
 * outer shared model, the topics to preselect and the picker tab.
 */
package com.tool.common.entity

import com.tool.common.model.OuterShareMediaToGpModel
import java.io.Serializable

class JumpToDynamicAddParam : Serializable {
    var activityId: String? = null
    var activityName: String? = null
    /**是否是编辑模式*/
    var isEditMode: Boolean? = false
    var outerModel: OuterShareMediaToGpModel? = null

    /**要选中的topic*/
    var topicList: List<TopicParamBean>? = null

    /**选择器打开时 要选中的tab 0图片1视频 2 默认*/
    var selectTabOfPictureSelector = 2
}
