/*
 * Wraps one nullable show_resource string.
 */
package com.tool.common.entity

class ResumeDown(var show_resource: String?) : ProguardKeep
