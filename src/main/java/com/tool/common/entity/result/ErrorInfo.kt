/*
 * Holds an error notice's content with a button label and link, all nullable strings.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class ErrorInfo : ProguardKeep, Serializable {
    var btn_link: String? = null
    var btn_text: String? = null
    var content: String? = null
}
