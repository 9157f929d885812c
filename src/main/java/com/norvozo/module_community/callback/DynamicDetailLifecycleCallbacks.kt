/*
 * Watches application-wide activity lifecycle events on behalf of one given activity. Each resume
 * reports through dynamicDetailResumeAction whether that exact instance came back. Creating any
 * activity that is not a DynamicDetailActivity sets otherActivityCreated, which is never cleared
 * here.
 */
package com.norvozo.module_community.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.norvozo.module_community.activity.DynamicDetailActivity
import com.tool.common.util.optional.Action1

class DynamicDetailLifecycleCallbacks(val mActivity: Activity):Application.ActivityLifecycleCallbacks {
    private var otherActivityCreated=false
    var dynamicDetailResumeAction:Action1<Boolean>?=null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is DynamicDetailActivity){
            otherActivityCreated=true
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // True only when the resumed activity is the instance passed in, and other
        // DynamicDetailActivity instances report false.
        dynamicDetailResumeAction?.call(activity is DynamicDetailActivity&& (mActivity==activity))
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
