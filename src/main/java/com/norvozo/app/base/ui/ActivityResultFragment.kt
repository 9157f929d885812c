/*
 * Starts an intent for a result from a headless fragment and hands the result to a callback. show
 * puts the callback and intent on a new instance and adds it with no view. onCreate registers the
 * launcher and launches, and the result handler calls back and removes the fragment.
 */
package com.norvozo.app.base.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ActivityResultFragment: Fragment() {
    private var mCallback: ActivityResultCallback<ActivityResult>? = null
    private var mIntent: Intent? = null
    private fun setCallback(callback: ActivityResultCallback<ActivityResult>) {
        this.mCallback = callback
    }

    private fun setIntent(intent: Intent) {
        this.mIntent = intent
    }

    /**
     * Registers here because the launcher must exist before the fragment is started. The intent
     * lives only in memory, so a recreated instance launches nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Delivers the result once, then removes this headless fragment
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            mCallback?.onActivityResult(result)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        mIntent?.let{
            launcher.launch(it)
        }
    }

    override fun onDestroy() {
        mCallback = null
        super.onDestroy()
    }

    companion object Starter {
        fun show(fragmentManager: FragmentManager?,callback: ActivityResultCallback<ActivityResult>, intent: Intent) {
            // With no manager nothing is launched and the callback never runs.
            if (fragmentManager == null) return
            val fragment = ActivityResultFragment()
            fragment.setCallback(callback)
            fragment.setIntent(intent)
            fragmentManager.beginTransaction().add(fragment, "ActivityResultFragment").commitAllowingStateLoss()
        }
    }


}
