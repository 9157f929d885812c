/*
 * Response wrapper whose data field holds an optional UpdateModel, initially null.
 */
package com.norvozo.app.user.login.entity

import com.tool.common.entity.BaseModel

class UpdateModelResult : BaseModel() {
    var data: UpdateModel? = null
}
