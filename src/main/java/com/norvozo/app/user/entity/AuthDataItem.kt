/*
 * Holder of three nullable strings: resource_id, show_url and type_code.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class AuthDataItem(

    var resource_id:String?,
    var show_url:String?,
    var type_code:String?
):ProguardKeep
