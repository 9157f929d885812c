package com.norvozo.module_live.entity.result

import java.io.Serializable

/**
 * @description 开启直播数据
 */
class StartLiveData : Serializable
