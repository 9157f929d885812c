/*
 * Extensions turn any Number into a Float and return DisplayUtil's matching dp, px or sp
 * conversion as Int.
 */
package com.tool.common.expandfun

import com.norvozo.util_base_module.utils.DisplayUtil

/**
 * fun：提供Number的dp转px的扩展函数
 */
fun Number.dp2px(): Int {
  return DisplayUtil.dip2px(this.toFloat())
}

fun Number.px2dp(): Int {
  return DisplayUtil.px2dip(this.toFloat())
}

fun Number.px2sp(): Int {
  return DisplayUtil.px2sp(this.toFloat())
}

fun Number.sp2px(): Int {
  return DisplayUtil.sp2px(this.toFloat())
}
