/*
 * Serializable wrapper around a nullable list of SimpleCompanyInfo entries.
 */
package com.tool.common.entity

import java.io.Serializable

class CompanyList(
        var list: List<SimpleCompanyInfo>?) : ProguardKeep, Serializable
