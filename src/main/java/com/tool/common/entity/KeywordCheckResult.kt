/*
 * Data class carrying a nullable CheckInfo as data, extending BaseModel.
 */
package com.tool.common.entity

data class KeywordCheckResult(var data: CheckInfo?) : BaseModel()
