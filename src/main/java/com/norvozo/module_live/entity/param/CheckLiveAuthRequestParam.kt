/*
 * Empty serializable request body, because this call sends no input fields.
 */
package com.norvozo.module_live.entity.param

import java.io.Serializable

class CheckLiveAuthRequestParam : Serializable {
    //没有入参
}
