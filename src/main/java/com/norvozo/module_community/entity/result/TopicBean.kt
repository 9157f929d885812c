/*
 * Serializable topic that holds only an id and a display name.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class TopicBean : Serializable {
    var paramId: String? = null//话题id
    var paramName: String? = null//话题名称
}
