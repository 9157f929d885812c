/*
 * Acts as a no-argument function that looks up the binding's static inflate(LayoutInflater),
 * inflates it with the activity's inflater and sets the root as the activity's content.
 */
package com.norvozo.app.business.dualselect

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ActivityUnitHallFilterBinding

class UnitHallFilterBindingInflater(private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflateMethod =
            ActivityUnitHallFilterBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
        // The receiver is null because inflate is static.
        val binding = inflateMethod.invoke(null, activity.layoutInflater) as ActivityUnitHallFilterBinding
        activity.setContentView(binding.root)
        return binding
    }

}
