/*
 * Serializable pair of an area display name and its district.
 */
package com.norvozo.app.hall.model

import com.tool.common.dict.entity.DistrictBean
import java.io.Serializable

class EditCurrentAddressModel(val area_cn: String?, val nowPlace: DistrictBean) : Serializable {

}
