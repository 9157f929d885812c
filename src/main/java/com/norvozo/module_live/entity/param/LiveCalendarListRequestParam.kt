/*
 * Empty serializable request body for the calendar list call, which takes no input.
 */
package com.norvozo.module_live.entity.param

import java.io.Serializable

class LiveCalendarListRequestParam : Serializable {
    //没有入参
}
