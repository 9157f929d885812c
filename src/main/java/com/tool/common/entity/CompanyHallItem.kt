/*
 * Mutable holder that mirrors the section fields of CompanyHallEntity, all null until they are
 * set.
 */
package com.tool.common.entity

class CompanyHallItem : ProguardKeep {
  /**
   * Holds -1 until a type is assigned.
   */
  var mType = -1 // mode
  var mHomeData: List<HomeData>? = null

  var mBanner: List<Banner>? = null
  var mDeliveryCurve: DeliveryCurve? = null
  var mApply: List<Apply>? = null
  var mSxh: List<SxhInfo>? = null
  var mApplyCount: ApplyCount? = null

}
