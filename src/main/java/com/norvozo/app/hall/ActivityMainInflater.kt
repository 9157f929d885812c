/*
 * Inflates the main activity layout through its generated binding class, found by reflection, sets
 * that layout as the activity's content view and returns the binding when the object is called as
 * a function.
 */
package com.norvozo.app.hall

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ActivityMainBinding

class ActivityMainInflater(private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        return getBindView(layoutInflater)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding?> getBindView(layoutInflater: LayoutInflater): VB {
        val vbClass = ActivityMainBinding::class.java
        // The generated inflate(LayoutInflater) is static, so invoke below passes null as the
        // receiver.
        val bindMethod = vbClass.getMethod("inflate", LayoutInflater::class.java)
        val result = bindMethod.invoke(null, layoutInflater)
        val binding = result as ActivityMainBinding
        // Each call inflates a new view tree and replaces the activity's current content.
        activity.setContentView(binding.root)
        return binding as VB
    }
}
