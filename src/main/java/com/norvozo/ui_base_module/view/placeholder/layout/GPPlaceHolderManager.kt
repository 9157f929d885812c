/*
 * Shows empty or error placeholders over a target view without changing the surrounding layout.
 * The constructor swaps the target out of its parent for a FrameLayout at the same index, with the
 * target inside it. Placeholder views are added to that frame after the target, so they draw over
 * it. Only one placeholder is attached at a time, because attaching another first calls dismiss,
 * which removes the frame's last child.
 */
package com.norvozo.ui_base_module.view.placeholder.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 职责描述： 站位图管理器
 */
class GPPlaceHolderManager(private var context: Context?, view: View?) {

    var errorLayout: ErrorSceneLayout? = null
        private set
    var emptyLayout: EmptySceneLayout? = null
        private set

    private var container: ViewGroup? = null
    private var targetView: View? = null
    private var shown = false

    /**
     * view must be non-null and already have a ViewGroup parent, and context must be non-null, or
     * this throws.
     */
    init {
        targetView = view
        // wrap the target view in a FrameLayout so scene layouts can be stacked on top of it
        if (container == null) {
            val parent = view!!.parent as ViewGroup
            val count = parent.childCount
            for (i in 0 until count) {
                val child = parent.getChildAt(i)
                if (child === targetView) {
                    container = FrameLayout(
                        context!!
                    )
                    // The frame takes over the target's original layout params so it fills the
                    // same slot, while the target fills the frame.
                    val params = targetView!!.layoutParams
                    parent.removeView(child)
                    container!!.addView(
                        child, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    container!!.layoutParams = params
                    parent.addView(container, i)
                }
            }
        }
        initSceneLayouts()
    }

    private fun initSceneLayouts() {
        errorLayout = ErrorSceneLayout(context, this.container)
        emptyLayout = EmptySceneLayout(context, this.container)
    }


    private fun attachSceneLayout(sceneLayout: SceneLayout) {
        if (shown) {
            dismiss()
        }
        val mPlaceHolderView = sceneLayout.mContainter
        if (mPlaceHolderView != null) {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Copying the target's padding keeps the placeholder content inset like the target's
            // own content.
            targetView?.let {
                mPlaceHolderView.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    it.paddingBottom
                )
                // addView throws if the view already has a parent, so the fallback detaches it
                // from that parent and adds it again.
                try {
                    container!!.addView(mPlaceHolderView, layoutParams)
                } catch (e: Exception) { // 已经有parent,需要remove
                    val parent = mPlaceHolderView.parent
                    if (parent is ViewGroup) {
                        parent.removeView(mPlaceHolderView)
                        container!!.addView(mPlaceHolderView, layoutParams)
                    }
                }
            }
        }
        shown = true
    }

    fun dismiss() {
        if (container != null && shown) {
            // The placeholder must be the frame's last child. With the target at index 0 and a
            // placeholder at 1, childCount 2 becomes 1, and index 1 is removed.
            var childCount = container!!.childCount
            if (shown) {
                childCount -= 1
            }
            container!!.removeViewAt(childCount)
        }
        shown = false
    }

    fun showEmptyScene() {
        if (emptyLayout == null) {
            emptyLayout = EmptySceneLayout(context, container)
        }
        emptyLayout?.inflateData()
        emptyLayout?.let { attachSceneLayout(it) }
    }

    fun showErrorScene() {
        if (errorLayout == null) {
            errorLayout = ErrorSceneLayout(context, container)
        }
        errorLayout?.inflateData()
        errorLayout?.let {
            attachSceneLayout(
                it
            )
        }
    }
}
