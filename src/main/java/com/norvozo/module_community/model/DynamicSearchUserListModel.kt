/*
 * Holds a success flag, mPage and nullable SearchUserData in a Serializable holder.
 */
package com.norvozo.module_community.model

import com.norvozo.module_community.entity.result.SearchUserData
import java.io.Serializable

class DynamicSearchUserListModel(
    val isSuccess: Boolean,
    val mPage: Int,
    val data: SearchUserData?
):Serializable{
}
