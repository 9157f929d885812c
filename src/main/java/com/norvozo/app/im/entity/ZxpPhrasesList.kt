/*
 * Wraps a nullable list of TUILogin.zxpPhrases entries.
 */
package com.norvozo.app.im.entity

import com.tencent.qcloud.tuicore.TUILogin
import com.tool.common.entity.ProguardKeep

class ZxpPhrasesList : ProguardKeep {
    var list : List<TUILogin.zxpPhrases>? = null
}
