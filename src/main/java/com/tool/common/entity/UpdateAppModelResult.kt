/*
 * Extends BaseModel with a data field holding an UpdateAppModel, null by default.
 */
package com.tool.common.entity

class UpdateAppModelResult : BaseModel(){
    var data: UpdateAppModel? = null
}
