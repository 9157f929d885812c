/*
 * Wraps a possibly null ResumeData payload in a BaseModel response.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.BaseModel

data class ResumeResult(
    var data: ResumeData?
) : BaseModel() {
}
