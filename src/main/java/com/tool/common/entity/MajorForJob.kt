/*
 * Describes one major with id, code, name, degree, education, year and recommend fields, plus
 * category and discipline groupings.
 */
package com.tool.common.entity

class MajorForJob : ProguardKeep {
    /**
     * id is a nullable Int; all other fields are nullable Strings.
     */
    var id: Int? = null
    var code: String? = null
    var name: String? = null
    var degree: String? = null
    var edu: String? = null
    var year: String? = null
    var recommend: String? = null

    /**
     * 门类 code
     */
    var category: String? = null

    /**
     * 学科门类
     */
    var disciplines: String? = null
    var merge_text: String? = null

    /**
     * 大类code
     */
    var unique_code: String? = null
}
