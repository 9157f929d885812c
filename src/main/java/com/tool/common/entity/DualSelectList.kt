/*
 * Holds one page of double-selection fair entries (SxhInfo), with the total count, page number and
 * page size.
 */
package com.tool.common.entity

/*
双选会列表
 */
class DualSelectList: ProguardKeep{
    var list: List<SxhInfo>? = null
    var total = 0
    var page = 0
    var page_size = 0
}
