/*
 * Wraps a DualSelectList page as the data of a BaseModel response.
 */
package com.tool.common.entity

/*
双选会列表
 */

class DualSelectListResult : BaseModel(){
    var data: DualSelectList? = null
}
