/*
 * Serializable set of clock-in form values: nullable text fields, longitude and latitude as
 * nullable doubles, and no_project. no_project is the only field with a non-null default, which is
 * 1.
 */
package com.norvozo.module_mine.bean

import java.io.Serializable

class ClockInFormParamBean : Serializable {
    var intent: String? = null
    var next_steps: String? = null
    var project: String? = null
    var customer: String? = null
    var contact_person: String? = null
    var customer_demand: String? = null
    var describe: String? = null
    var photo: String? = null
    var niche: String? = null
    var district: String? = null
    var other_within: String? = null
    var longitude: Double? = null
    var latitude: Double? = null
    var intent_cn: String? = null
    var no_project: Int = 1
}
