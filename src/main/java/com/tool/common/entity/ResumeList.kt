/*
 * Wraps a nullable mutable list of Resume entries.
 */
package com.tool.common.entity

class ResumeList(var list: MutableList<Resume>?) : ProguardKeep
