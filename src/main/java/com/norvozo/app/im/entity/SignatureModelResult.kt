/*
 * BaseModel response whose data carries a SignatureModel, or null.
 */
package com.norvozo.app.im.entity

import com.tool.common.entity.BaseModel

class SignatureModelResult : BaseModel() {

    var data: SignatureModel? = null
}
