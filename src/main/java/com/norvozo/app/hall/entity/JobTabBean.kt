/*
 * Holds a tab's name and an optional integer icon value, serializable.
 */
package com.norvozo.app.hall.entity

import java.io.Serializable

class JobTabBean : Serializable {
    var tabName: String? = null
    var tabIcon: Int? = null
}
