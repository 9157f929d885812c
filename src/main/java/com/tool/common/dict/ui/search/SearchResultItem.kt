/*
 * Serializable holder for a key, an optional three-level dictionary triple whose last entry is
 * nullable, and an optional major.
 */
package com.tool.common.dict.ui.search

import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.MajorModel
import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SearchResultItem : ProguardKeep, Serializable {

    var key = ""

    var dictModels: Triple<DictModel, DictModel, DictModel?>? = null

    var majorModel: MajorModel? = null
}
