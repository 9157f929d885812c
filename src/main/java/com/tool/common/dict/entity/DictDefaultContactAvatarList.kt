/*
 * Holds the default contact avatars and is Serializable, as its elements are.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class DictDefaultContactAvatarList : ProguardKeep, Serializable {
    var list: MutableList<DictDefaultContactAvatar>? = null
}
