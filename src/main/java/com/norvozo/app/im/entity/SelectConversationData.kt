/*
 * Serializable holder for a nullable list of SelectConversationTab entries.
 */
package com.norvozo.app.im.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SelectConversationData :ProguardKeep, Serializable{
    var tabs:List<SelectConversationTab>? = null
}
