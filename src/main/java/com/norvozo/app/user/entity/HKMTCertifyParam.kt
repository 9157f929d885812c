/*
 * A serializable set of identity fields, all nullable strings defaulting to null: holder details,
 * card type, a face picture, and front and back card values.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class HKMTCertifyParam : ProguardKeep, Serializable {
    var id_card_no: String? = null
    var real_name: String? = null
    var gender: String? = null
    var birth_date: String? = null

    var card_type: String? = null
    var face_pic: String? = null
    var front_cardid: String? = null
    var back_cardid: String? = null
}
