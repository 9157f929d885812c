/*
 * Extends BaseModel with a nullable data field holding InviteShareData.
 */
package com.tool.common.entity

class InviteShareInfoResult : BaseModel() {
    var data: InviteShareData? = null

}
