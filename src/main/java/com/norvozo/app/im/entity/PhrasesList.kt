/*
 * Holds a mutable list of TUILogin.phrases, null until assigned.
 */
package com.norvozo.app.im.entity

import com.tencent.qcloud.tuicore.TUILogin
import com.tool.common.entity.ProguardKeep

class PhrasesList : ProguardKeep {
    var list: MutableList<TUILogin.phrases>? = null
}
