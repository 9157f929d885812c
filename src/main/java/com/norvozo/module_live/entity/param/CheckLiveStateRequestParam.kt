/*
 * Serializable request holding the orgIds list, which stays null until a caller assigns it.
 */
package com.norvozo.module_live.entity.param

import java.io.Serializable

class CheckLiveStateRequestParam : Serializable {
    var orgIds : MutableList<String>? = null
}
