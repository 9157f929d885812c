/*
 * Holds nullable env_code, ip, port and appid values, Serializable.
 */
package com.tool.common.entity

import java.io.Serializable

class NfcParamData : ProguardKeep, Serializable {
    var env_code: Int? = null

    var ip: String? = null

    var port: Int? = null

    var appid: String? = null
}
