package com.norvozo.module_community.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Two vertical staggered columns.
 */
private fun createLayoutManager() = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
