/*
 * Serializable record of a post's id, type, publisher identity and creator, whose equality and
 * hash depend only on moment_id.
 */
package com.norvozo.module_community.entity

import java.io.Serializable

class DynamicInfoLogBean : Serializable {

    var moment_id: String? = null

    var moment_type: String? = null

    var moment_publish_identity: String? = null

    var creator_user_id: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DynamicInfoLogBean

        if (moment_id != other.moment_id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null moment_id hashes to 0 here and in the next step, giving 31*0+0 = 0; equal ids
        // always give equal hashes.
        var result = moment_id.hashCode()
        result = 31 * result + (moment_id?.hashCode() ?: 0)
        return result
    }
}
