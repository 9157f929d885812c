/*
 * Describes one proof item by its id, local path and display URL, all nullable.
 */
package com.tool.common.entity

import java.io.Serializable

class ProofData : ProguardKeep, Serializable{
    var id: String? = null
    var local_path: String? = null
    var show_url: String? = null
}
