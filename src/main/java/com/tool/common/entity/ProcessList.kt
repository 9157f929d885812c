/*
 * Wraps a nullable list of ResumeFlow entries as a ProguardKeep type.
 */
package com.tool.common.entity

class ProcessList(var list:List<ResumeFlow>?) : ProguardKeep
