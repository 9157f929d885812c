/*
 * Carries one evaluation's score and text for the interviewee identified by uid.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

data class AppraiseBody(var score: String?, //评价分数
                        var content: String?,//评价内容
                        var uid: Int//面试者ID
):ProguardKeep{
}
