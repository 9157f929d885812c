/*
 * Response model that wraps a MineChannel in data, which may be null.
 */
package com.norvozo.app.hall.mine

import com.tool.common.entity.BaseModel

class MineChannelResult : BaseModel() {

    var data: MineChannel? = null

}
