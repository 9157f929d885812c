package com.tool.common.expandfun

import android.view.View

/*
 * The visibility helpers of ViewExt.kt in the form of plain calls, visible(view), for callers
 * written that way.
 */

fun visible(view: View?) = view.visible()

fun gone(view: View?) = view.gone()

fun invisible(view: View?) = view.invisible()
