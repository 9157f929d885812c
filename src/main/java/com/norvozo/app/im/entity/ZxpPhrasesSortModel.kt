/*
 * Pairs an id with a sort value; both fields start null.
 */
package com.norvozo.app.im.entity

import com.tool.common.entity.ProguardKeep

class ZxpPhrasesSortModel : ProguardKeep {
    var id : String? = null

    /**
     * 排序值
     */
    var sort  : Int? = null
}
