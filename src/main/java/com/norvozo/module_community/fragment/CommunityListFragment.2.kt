package com.norvozo.module_community.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Two columns scrolling vertically, so item heights may differ per column.
 */
private fun createStaggeredLayoutManager(): StaggeredGridLayoutManager {
    return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
}
