/*
 * Response wrapper whose data is a single nullable string.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.GPBaseModel

data class ReqResumeResult(
        var data:String?
) : GPBaseModel()
