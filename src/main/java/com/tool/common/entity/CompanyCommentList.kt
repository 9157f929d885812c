/*
 * Holds a nullable list of CompanyComment, where null and an empty list are distinct states.
 */
package com.tool.common.entity

import java.io.Serializable

class CompanyCommentList(
        var comment: List<CompanyComment>?
) : ProguardKeep, Serializable
