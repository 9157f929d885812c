/*
 * Mutable Serializable holder of invite messages and ids, reached through InviteShareInfoResult's
 * data field.
 */
package com.tool.common.entity

import java.io.Serializable

class InviteShareData : ProguardKeep, Serializable {

    //邀请人展示的提示语
    var invite_show_msg: String? = null

    //接待人展示的提示语
    var receive_show_msg: String? = null
    var job_name: String? = null

    //新邀请ID
    var invite_id: String? = null

    //邀请人ID
    var invite_user_id: String? = null

    //接待人ID
    var receive_user_id: String? = null

    /**
     * Like every other field here, job_id is a nullable String that starts as null.
     */
    var job_id: String? = null

}
