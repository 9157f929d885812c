/*
 * Serializable holder for whether real-name authentication has passed.
 */
package com.norvozo.app.hall.job

import java.io.Serializable

data class IdentityAuthVerifyData(
    var real_name_auth: Boolean
) : Serializable
