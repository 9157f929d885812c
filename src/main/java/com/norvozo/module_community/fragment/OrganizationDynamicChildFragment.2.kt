package com.norvozo.module_community.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Two columns that scroll vertically.
 */
internal fun createStaggeredLayoutManager(): StaggeredGridLayoutManager {
    return StaggeredGridLayoutManager(
        2,
        StaggeredGridLayoutManager.VERTICAL
    )
}
