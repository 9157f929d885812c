package com.norvozo.app.hall.model

import java.io.Serializable

/**
 * 修改照片结果返回
 */
class ModifyAvatarModel(val localPath: String, val avatarUrl: String) : Serializable {
}
