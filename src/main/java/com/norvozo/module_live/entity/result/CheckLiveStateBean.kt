/*
 * One orgId paired with its sessionStatus string; both are nullable.
 */
package com.norvozo.module_live.entity.result

import java.io.Serializable

class CheckLiveStateBean : Serializable {
    var orgId : String? = null
    var sessionStatus : String? = null
}
