/*
 * Serializable carrier of a trends id with its mutable, nullable top flag and tip text.
 */
package com.tool.common.model

import java.io.Serializable

class PinTopModel(val trendsId : String, var isUserTop : Boolean?, var tip : String?) : Serializable
