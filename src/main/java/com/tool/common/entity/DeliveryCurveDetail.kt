/*
 * One curve point: a date string paired with its apply_number count.
 */
package com.tool.common.entity

import java.io.Serializable

class DeliveryCurveDetail(var date: String?, var apply_number: Int?) : ProguardKeep, Serializable
