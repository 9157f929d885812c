/*
 * Holds one shared map from tags to weakly held activities, so code can register an activity under
 * a tag and later finish it by that tag.
 */
package com.norvozo.app.application

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.HashMap

@Deprecated("")
class ActivityManager private constructor() {

    private val activityMap: HashMap<String?, WeakReference<Activity?>?> by lazy {
        HashMap()
    }

    fun putActivity(activity: Activity?, tag: String?) {
        if (activity != null && tag != null) {
            activityMap[tag] = WeakReference(activity)
        }
    }

    fun finishActivity(tag: String?) {
        if (tag != null) {
            // Removing the entry first means each registration finishes at most once, and an
            // activity already collected is skipped.
            activityMap.remove(tag)?.get()?.finish()
        }
    }

    companion object {
        val instance: ActivityManager = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance: ActivityManager = ActivityManager()
    }
}
