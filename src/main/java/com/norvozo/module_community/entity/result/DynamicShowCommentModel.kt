/*
 * Implements ProguardKeep but declares no fields or methods.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.ProguardKeep

class DynamicShowCommentModel : ProguardKeep {
}
