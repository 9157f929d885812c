/*
 * Holds a CompanyCommentList in data, alongside BaseModel's fields.
 */
package com.tool.common.entity

import com.tool.common.entity.BaseModel
import com.tool.common.entity.ProguardKeep

class CompanyCommentResult(var data: CompanyCommentList?) : BaseModel(), ProguardKeep
