/*
 * Groups text fields, most of them in tab_one and tab_two pairs, with an error message and a list
 * of seal_type strings, and implements java.io.Serializable.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SealLabels : ProguardKeep, Serializable {
    var tab_one: String? = null
    var tab_two: String? = null
    var tab_one_field1_name: String? = null
    var tab_two_field1_name: String? = null
    var tab_one_field2_name: String? = null
    var tab_two_field2_name: String? = null
    var submit_button: String? = null
    var purchase_button: String? = null
    var upload_requirements: String? = null
    var tab_one_tip_copy1: String? = null
    var tab_two_tip_copy1: String? = null
    var tab_one_tip_copy2: String? = null
    var tab_two_tip_copy2: String? = null
    var tab_one_product_url: String? = null
    var tab_two_product_url: String? = null
    var tab_one_subtitle: String? = null
    var tab_two_subtitle: String? = null
    var subtitle: String? = null
    var tab_one_remaining_prompt: String? = null
    var tab_two_remaining_prompt: String? = null
    /**
     * Unlike the other fields, these two counts are non-null Ints that start at 0, so a value that
     * is never set reads as zero rather than null.
     */
    var tab_one_remaining_prompt_count = 0
    var tab_two_remaining_prompt_count = 0
    var err_msg: String? = null
    var seal_type: List<String>? = null
}
