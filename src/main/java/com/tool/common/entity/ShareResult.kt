/*
 * Extends BaseModel with a nullable ShareData payload.
 */
package com.tool.common.entity

class ShareResult : BaseModel() {
	
	var data: ShareData? = null
}
