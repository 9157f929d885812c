/*
 * Serializable request naming the liveSessionNo to start; it stays null until set.
 */
package com.norvozo.module_live.entity.param

import java.io.Serializable

class StartLiveRequestParam : Serializable {
    var liveSessionNo : String ? = null
}
