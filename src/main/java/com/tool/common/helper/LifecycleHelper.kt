package com.tool.common.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells a page when it comes into view (resumed) and goes out of view (paused), for exposure
 * logging.
 */
class LifecycleHelper {

    interface ExposureObserver {
        fun onExposure() {
        }

        fun onHide() {
        }
    }

    fun observe(owner: LifecycleOwner, observer: ExposureObserver) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> observer.onExposure()
                Lifecycle.Event.ON_PAUSE -> observer.onHide()
                else -> {
                }
            }
        })
    }
}
