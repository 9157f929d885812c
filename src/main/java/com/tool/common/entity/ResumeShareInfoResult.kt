/*
 * Extends BaseModel, adding a nullable ResumeShareInfo as its data payload.
 */
package com.tool.common.entity

class ResumeShareInfoResult : BaseModel() {
	
	var data: ResumeShareInfo? = null
	
}
