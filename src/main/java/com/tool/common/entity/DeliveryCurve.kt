/*
 * Serializable wrapper for a nullable list of DeliveryCurveItem series.
 */
package com.tool.common.entity

import java.io.Serializable

class DeliveryCurve(var data: List<DeliveryCurveItem>?) : ProguardKeep, Serializable
