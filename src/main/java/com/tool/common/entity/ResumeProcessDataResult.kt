/*
 * Holds one nullable ResumeProcess as the data of a result.
 */
package com.tool.common.entity

class ResumeProcessDataResult(
  
  var data: ResumeProcess?
  
) : ProguardKeep
