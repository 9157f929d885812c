/*
 * Extends BaseModel with a nullable DynamicDoingsData as its data.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseModel

class DynamicDoingsResult : BaseModel() {
    var data: DynamicDoingsData? = null
}
