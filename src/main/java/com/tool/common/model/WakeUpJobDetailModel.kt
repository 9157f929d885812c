/*
 * Serializable carrier that holds nothing but one non-null job id.
 */
package com.tool.common.model

import java.io.Serializable

class WakeUpJobDetailModel(val jobId : String) : Serializable
