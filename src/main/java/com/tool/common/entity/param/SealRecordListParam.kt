/*
 * Paging request body that starts at page 1 with 20 items per page.
 */
package com.tool.common.entity.param

import java.io.Serializable

class SealRecordListParam : Serializable{
    var page = 1
    var page_size = 20
}
