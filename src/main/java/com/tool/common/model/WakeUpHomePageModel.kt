/*
 * Serializable carrier of a non-null imId together with a user type string.
 */
package com.tool.common.model

import java.io.Serializable

class WakeUpHomePageModel(val imId : String,
                          val userType : String
) : Serializable {

}
