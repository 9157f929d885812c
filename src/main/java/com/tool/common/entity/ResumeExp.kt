/*
 * Wraps a nullable AboutMe under the key list.
 */
package com.tool.common.entity

class ResumeExp : ProguardKeep {
    var list: AboutMe? = null
}
