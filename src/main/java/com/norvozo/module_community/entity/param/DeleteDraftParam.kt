/*
 * trendsIds starts null, so a caller must assign the IDs to delete.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

class DeleteDraftParam : Serializable{
    var trendsIds : MutableList<String>? = null
}
