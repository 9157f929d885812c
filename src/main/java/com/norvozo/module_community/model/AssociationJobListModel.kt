/*
 * Holds a success flag, mPage and a nullable JobList; implements Serializable.
 */
package com.norvozo.module_community.model

import com.tool.common.entity.JobList
import java.io.Serializable

class AssociationJobListModel(
    val isSuccess: Boolean,
    val mPage: Int,
    val data: JobList?
):Serializable{
}
