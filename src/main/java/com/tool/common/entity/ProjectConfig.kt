/*
 * Groups three nullable project settings; it is Serializable so that ProjectInfo, which holds it,
 * can be serialized as well.
 */
package com.tool.common.entity

import java.io.Serializable

class ProjectConfig : ProguardKeep, Serializable {
    var apply_confirm: applyConfirm? = null
    var enable_preferred_order: EnablePreferredOrder? = null
    var job_notice: JobNotice? = null
}
