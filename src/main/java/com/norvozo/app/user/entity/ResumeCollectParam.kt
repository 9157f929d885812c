/*
 * A serializable holder for one nullable apply_id string, null by default.
 */
package com.norvozo.app.user.entity

import java.io.Serializable

class ResumeCollectParam : Serializable {
    var apply_id: String? = null
}
