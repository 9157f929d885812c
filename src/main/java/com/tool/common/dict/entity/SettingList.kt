/*
 * Wraps the nullable list of setting rows for serialization.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class SettingList(var setting_list:List<SettingItem>?): ProguardKeep, Serializable
