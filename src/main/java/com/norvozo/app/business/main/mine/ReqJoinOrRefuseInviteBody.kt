/*
 * Request body pairing an id with a response_status string.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

data class ReqJoinOrRefuseInviteBody(
        var id:String,
        var response_status:String
) : ProguardKeep
