/*
 * Request holding front and back card identifiers, either of which may be null.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

data class ReqOcrInfo (var front_cardid: String?, var back_cardid: String?): ProguardKeep
