/*
 * A series named by key and title, with an apply_number and its DeliveryCurveDetail points.
 */
package com.tool.common.entity

import java.io.Serializable

class DeliveryCurveItem(var key: String?, var title: String?, var apply_number: Int?, var data: List<DeliveryCurveDetail>?) : ProguardKeep, Serializable
