/*
 * Supplies the personal screen's binding on demand: each call inflates the layout and installs its
 * root as the activity's content view.
 */
package com.norvozo.app.hall.mine

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ActivityPersonalBinding

class ActivityPersonalInflater(
	private val activity: Activity,
) : () -> ViewBinding {

	override fun invoke(): ViewBinding {
		val inflater = activity.layoutInflater
		// Looks up the static inflate(LayoutInflater) method, so the invoke receiver is null.
		val binding = ActivityPersonalBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
			.invoke(null, inflater) as ActivityPersonalBinding
		activity.setContentView(binding.root)
		return binding
	}

}
