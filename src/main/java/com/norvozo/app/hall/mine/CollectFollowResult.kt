/*
 * Wraps the setting items returned by the collect-follow request, null until set.
 */
package com.norvozo.app.hall.mine

import com.tool.common.dict.entity.SettingItem
import com.tool.common.entity.BaseModel

class CollectFollowResult : BaseModel() {
    var data: List<SettingItem> ? = null
}
