/*
 * Data class pairing two nullable string ids; equality compares both im_id and id.
 */
package com.tool.common.entity

import java.io.Serializable

data class InviteParams(
    //被邀请人ID
    var im_id: String? = null,
    //投递ID
    var id: String? = null,
) :  ProguardKeep,Serializable
