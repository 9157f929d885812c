/*
 * Its only field, source, defaults to "app" for every new instance.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

class CheckArticleParam : Serializable {

    var source: String = "app"

}
