package com.tool.common.entity

/**
 * Declares no properties, so an instance carries no data.
 */
class Empty :ProguardKeep{
    //no param
}
