/*
 * Holds four nullable image strings for an activity screen: the main background, the top
 * background, the choice background and the button.
 */
package com.tool.common.entity

class DynamicActiveConfig: ProguardKeep {
    var backgroundImage: String? = null
    var buttonImage: String? = null
    var choiceBackgroundImage: String? = null
    var topBackgroundImage: String? = null

}
