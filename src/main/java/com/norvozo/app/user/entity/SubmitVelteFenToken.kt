/*
 * Identity details sent alongside a token_id, each a nullable string, null until set.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class SubmitVelteFenToken : ProguardKeep {
    var birth_date: String? = null
    var gender: String? = null
    var id_card_no: String? = null
    var real_name: String? = null
    var token_id: String? = null
}
