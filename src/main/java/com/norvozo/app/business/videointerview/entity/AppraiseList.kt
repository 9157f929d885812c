/*
 * Wraps the list of evaluations; the list itself may be null.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

data class AppraiseList(var list: ArrayList<AppraiseDetails>?):ProguardKeep {
}
