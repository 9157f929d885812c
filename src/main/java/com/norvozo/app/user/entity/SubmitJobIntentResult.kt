/*
 * Response wrapper around BaseModel carrying a nullable SubmitJobIntentData payload.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

class SubmitJobIntentResult : BaseModel() {
    var data: SubmitJobIntentData? = null
}
