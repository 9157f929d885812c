/*
 * Pairs a project name with its ProjectConfig; either one may be null.
 */
package com.tool.common.entity

import java.io.Serializable

class ProjectInfo : ProguardKeep, Serializable{
    var project_config: ProjectConfig? = null
    var project_name: String? = null
}
