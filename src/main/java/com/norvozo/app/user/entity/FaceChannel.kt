package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 * This class is Serializable, so the nested VelteFenConfig must stay Serializable too.
 */
class FaceChannel : ProguardKeep, Serializable {
    var veltefen_config_encrypt: VelteFenConfig? = null
    var channel_type: String? = null
    companion object {
        const val TYPE_ALI = "ALI"
        const val TYPE_EID_LINK = "VELTEFEN"
    }



}
