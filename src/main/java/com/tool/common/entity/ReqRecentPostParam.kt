/*
 * Mutable holder of four nullable fields, each null until assigned.
 */
package com.tool.common.entity

class ReqRecentPostParam : ProguardKeep {
    var job_id: List<String>? = null
    var project_ids: List<String>? = null
    var source: String? = null
    var with_stock: Boolean? = null
}
