/*
 * Serializable carrier pairing a trends id with a nullable privacy setting number.
 */
package com.tool.common.model

import java.io.Serializable

class SetPrivateOrPublicModel(val trendsId : String, val privacySetting : Int?) : Serializable
