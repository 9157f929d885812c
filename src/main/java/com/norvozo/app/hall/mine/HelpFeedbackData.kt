/*
 * Holds nullable, reassignable contact_us and help sections and implements ProguardKeep.
 */
package com.norvozo.app.hall.mine

import com.tool.common.entity.ProguardKeep

class HelpFeedbackData(
        var contact_us: ContactUs?,
        var help: Help?) : ProguardKeep
