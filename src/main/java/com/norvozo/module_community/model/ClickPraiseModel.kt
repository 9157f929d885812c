/*
 * Pairs a nullable trendsId with the isClickPraise flag in a Serializable holder.
 */
package com.norvozo.module_community.model

import java.io.Serializable

class ClickPraiseModel(
    val trendsId: String?,
    val isClickPraise: Boolean
):Serializable{
}
