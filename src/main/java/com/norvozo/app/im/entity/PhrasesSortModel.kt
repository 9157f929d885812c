/*
 * Pairs an id with a sort value; both stay null until set.
 */
package com.norvozo.app.im.entity

import com.tool.common.entity.ProguardKeep

class PhrasesSortModel : ProguardKeep{
    var id: Int?= null
    var sort: Int?= null
}
