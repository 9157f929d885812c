/*
 * Groups career labels under a category name and subtitle; labelList may be null.
 */
package com.norvozo.module_mine.bean

import java.io.Serializable

class CareerLabelCategoryBean : Serializable {
    var categoryName: String? = null
    var subTitleName: String? = null
    var labelList: MutableList<CareerLabelBean>? = null
}
