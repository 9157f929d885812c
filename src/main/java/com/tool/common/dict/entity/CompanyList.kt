/*
 * Wraps a nullable, mutable list of MajorModel entries.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep

class CompanyList(
    var list: MutableList<MajorModel>?
) :ProguardKeep
