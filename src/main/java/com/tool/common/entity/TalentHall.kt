/*
 * One page of TalentHallItem entries; page defaults to 1, page_size to 50.
 */
package com.tool.common.entity

import java.io.Serializable

class TalentHall :ProguardKeep,Serializable{
    var list:List<TalentHallItem>?=null
    var total: Int?=null
    var page: Int?=1
    var page_size: Int?=50
}
