/*
 * Outcome pair made of a nullable success flag and a nullable message.
 */
package com.tool.common.entity

import java.io.Serializable

data class CheckInfo (
    var success: Boolean?,
    var msg : String?
) : ProguardKeep , Serializable
