package com.tool.common.entity

import java.io.Serializable

/*
启用优选简历
 */

class EnablePreferredOrder : ProguardKeep, Serializable
