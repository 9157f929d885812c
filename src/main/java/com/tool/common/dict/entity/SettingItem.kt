/*
 * One setting row; every field, including the integer link type, may be null.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SettingItem(var biz_type:String?,var icon:String?,var link_type:Int?,var link_url:String?,var title:String?): ProguardKeep,Serializable
