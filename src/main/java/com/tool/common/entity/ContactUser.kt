package com.tool.common.entity

import java.io.Serializable

/**
 * 联系人信息
 */
class ContactUser(var id: String?, var im_id: String?) : ProguardKeep, Serializable
