/*
 * Pairs a nullable integer value with a nullable display label in a Java-serializable holder.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * 志愿者FormKey和对应的名字
 */
class VolunteerItemBean : ProguardKeep, Serializable {
    /**
     * formKey
     */
    var value: Int? = null

    var label: String? = null // eg：小组二维码


}
