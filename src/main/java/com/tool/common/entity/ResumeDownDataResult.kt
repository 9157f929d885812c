/*
 * Response wrapper whose data holds a ResumeDown, null until set.
 */
package com.tool.common.entity

class ResumeDownDataResult(var data: ResumeDown?) : ProguardKeep
