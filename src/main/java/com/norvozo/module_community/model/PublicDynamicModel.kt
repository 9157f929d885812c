/*
 * Carries the isEditModel flag with a nullable dynamicId and a nullable type.
 */
package com.norvozo.module_community.model

import java.io.Serializable

class PublicDynamicModel(
    val isEditModel: Boolean,
    val dynamicId: String?,
    val type: Int?
):Serializable{

}
