/*
 * Holds the job label dictionary entries carried by JobLabelsResult.
 */
package com.tool.common.entity

import com.tool.common.dict.entity.DictModel

class JobLabelList : ProguardKeep {
    var list: List<DictModel>? = null
}
