/*
 * Pairs a TagInfo with a list of ApplyComment entries that may be null.
 */
package com.norvozo.module_talent.model

import com.tool.common.entity.ApplyComment
import com.tool.common.entity.ProguardKeep
import com.tool.common.ui.widget.dragflow.bean.TagInfo

class DelCompanyLabelModel(val tagInfo: TagInfo, val list: List<ApplyComment>?) : ProguardKeep {
}
