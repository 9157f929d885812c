/*
 * Holds the help-and-feedback payload in the shared response model.
 */
package com.norvozo.app.hall.mine

import com.tool.common.entity.BaseModel

/**
 * 帮助与反馈
 * @className HelpFeedbackResult
 */
class HelpFeedbackResult : BaseModel() {
    var data: HelpFeedbackData? = null
}
