/*
 * Model holding the home page color mode string that HomeHallGray compares against its stored
 * flag.
 */
package com.norvozo.app.config

import com.tool.common.entity.BaseModel

class HomePageColorMode : BaseModel() {
    var data: String? = null
}
