/*
 * Immutable event holding a nullable inter-choice id, implementing ProguardKeep.
 */
package com.norvozo.app.business.dualselect

import com.tool.common.entity.ProguardKeep

data class DualSelectApplySuccessEvent(val interChoiceId: Int?): ProguardKeep
