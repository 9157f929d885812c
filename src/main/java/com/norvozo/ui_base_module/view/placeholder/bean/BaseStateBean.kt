/*
 * Holds the background colour shared by both placeholder settings beans.
 */
package com.norvozo.ui_base_module.view.placeholder.bean

/**
 * 职责描述： 站位Bean的基类
 */

open class BaseStateBean {
    var backgroundColor: Int? = null
}
