/*
 * Extends BaseModel with a data field holding one TalentHall page.
 */
package com.tool.common.entity

class TalentHallResult : BaseModel() {
    var data: TalentHall? = null
}
