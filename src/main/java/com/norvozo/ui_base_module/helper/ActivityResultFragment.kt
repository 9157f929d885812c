package com.norvozo.ui_base_module.helper

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A fragment without views that starts a screen for its result on behalf of a view that cannot
 * register for results itself, hands the result to the callback and removes itself.
 */
class ActivityResultFragment : Fragment() {

    private var callback: ActivityResultCallback<ActivityResult>? = null
    private var intent: Intent? = null
    private var launched = false

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        callback?.onActivityResult(result)
        callback = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        if (launched) {
            return
        }
        launched = true
        val target = intent
        if (target == null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else {
            launcher.launch(target)
        }
    }

    companion object {
        private const val TAG = "ActivityResultFragment"

        /**
         * Starts the intent from the screen of the fragment manager; nothing happens without one.
         */
        @JvmStatic
        fun launchActivityResult(
            fragmentManager: FragmentManager?,
            callback: ActivityResultCallback<ActivityResult>,
            intent: Intent
        ) {
            fragmentManager ?: return
            val fragment = ActivityResultFragment()
            fragment.callback = callback
            fragment.intent = intent
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        }
    }
}
