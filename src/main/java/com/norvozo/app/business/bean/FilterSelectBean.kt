/*
 * Serializable holder pairing a filter type number with the chosen dictionary entries, keyed by
 * string.
 */
package com.norvozo.app.business.bean

import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class FilterSelectBean : ProguardKeep, Serializable {

    var filterType: Int? = null
    var selectList :HashMap<String, DictModel>? = null
}
