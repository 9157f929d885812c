/*
 * Holds one second-level tab's display, channel, activity and tab settings as mutable nullable
 * properties, and is Serializable so it can be passed whole.
 */
package com.tool.common.entity

import java.io.Serializable

class SecondLevelTabBean : Serializable {

    var channelDisplay: String? = null
    var channelName: String? = null
    var activityId: String? = null
    var activityEndTime: String? = null
    var activityName: String? = null
    var sourceType: String? = null
    var activityStartTime: String? = null
    var channelCode: String? = null
    var tabName: String? = null
    var activityBannerJson: String? = null
    var tabPicture: String? = null
    var fixedStatus: Int? = null
    var tabCode: String? = null
    var tabScene: String? = null
    /**
     * Nullable Boolean, so callers must handle null as a third case apart from true and false.
     */
    var defaultTab: Boolean? = null

}
