/*
 * Pairs a TagInfo with an is_used flag that may be true, false or null.
 */
package com.norvozo.module_talent.model

import com.tool.common.entity.ProguardKeep
import com.tool.common.ui.widget.dragflow.bean.TagInfo

class CheckCompanyLabelModel(val is_used: Boolean?, val tagInfo: TagInfo) :
    ProguardKeep {
}
