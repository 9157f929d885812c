/*
 * Describes one banner entry with an id, a title, content and link URLs, a type and extra text
 * fields, all of them nullable.
 */
package com.tool.common.entity

import java.io.Serializable

class Banner(
    var id: Int?,
    var title: String?,
    var content_url: String?,
    var link_url: String?,
    var type: String?,
    var extend_img_url: String?,
    var site: String?,
    var alias: String?,
    var notes: String?
) : ProguardKeep, Serializable
