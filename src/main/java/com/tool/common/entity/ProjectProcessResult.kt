/*
 * Extends BaseModel, carrying a nullable ProjectProcess in data.
 */
package com.tool.common.entity

class ProjectProcessResult : BaseModel(), ProguardKeep {
    var data: ProjectProcess? = null
}
