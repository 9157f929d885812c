/*
 * Serializable wrapper for a nullable list of CheckLiveStateBean entries.
 */
package com.norvozo.module_live.entity.result

import java.io.Serializable

class CheckLiveStateData:Serializable {
    var list : MutableList<CheckLiveStateBean>? = null
}
