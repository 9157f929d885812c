/*
 * Describes one cover file by id, url, smallUrl, resourceType and size, with width and height held
 * as Strings.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.ProguardKeep

class CoverFile:ProguardKeep {
    var  width: String? = null
    var  resourceType : String? = null
    var  smallUrl : String? = null
    var  url : String? = null
    var  id: String? = null
    var  height: String? = null
}
