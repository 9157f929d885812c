/*
 * Serializable major-filter selections: four MajorModel levels plus one education DictModel, all
 * starting as null.
 */
package com.tool.common.entity

import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.MajorModel
import java.io.Serializable

class MajorFilterBean : Serializable {
    var subjectCategorySel: MajorModel? = null
    var majorCategorySel: MajorModel? = null
    var majorSel: MajorModel? = null
    var eduLevelSel: MajorModel? = null
    var eduSel: DictModel? = null
}
