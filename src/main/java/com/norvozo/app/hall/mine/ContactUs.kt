package com.norvozo.app.hall.mine

import com.tool.common.entity.ProguardKeep

/**
 *
 * @className ContactUs
 */
class ContactUs(
    var message: String?,
    var mode: List<ContactUsItem>?,
    var service: String?,
) : ProguardKeep
