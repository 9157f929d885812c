/*
 * Wraps a nullable list of ResumeProcess passed through the constructor.
 */
package com.tool.common.entity

class ProjectProcess(var list: List<ResumeProcess>?) : ProguardKeep
