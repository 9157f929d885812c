/*
 * Turns an activity into a supplier of the interview room binding: invoking it inflates the
 * binding with the activity's inflater, sets its root as content, and returns it.
 */
package com.norvozo.app.business.videointerview

import android.app.Activity
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.norvozo.app.databinding.ActivityInterviewRoomBinding

/**
 * 创建视频面试房间页的 ViewBinding，并将其根视图设为 [InterviewRoomActivity] 的内容视图。
 */
class InterviewRoomBindingInflater(private val activity: Activity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        // 通过反射调用生成的静态 inflate(LayoutInflater) 方法
        val binding: ViewBinding = ActivityInterviewRoomBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as ActivityInterviewRoomBinding
        // Each call inflates a fresh binding and replaces the activity's current content view with
        // it.
        activity.setContentView(binding.root)
        return binding
    }
}
