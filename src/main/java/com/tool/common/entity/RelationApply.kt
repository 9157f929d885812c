/*
 * Carries one nullable modal_text string set through the constructor, Serializable.
 */
package com.tool.common.entity

import java.io.Serializable

class RelationApply(var modal_text: String?) : ProguardKeep, Serializable
