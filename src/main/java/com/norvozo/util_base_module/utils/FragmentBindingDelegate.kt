/*
 * Property delegate that binds a ViewBinding class to a fragment's view on first read, through the
 * class's static bind(View) method. It caches the result and drops it when the view lifecycle is
 * destroyed.
 */
package com.norvozo.util_base_module.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * * Function:ViewBinding代理
 */
class FragmentBindingDelegate<VB : ViewBinding>(
    private val clazz: Class<VB>,
    private val isRetryBind: Boolean
) : ReadOnlyProperty<Fragment, VB> {
    private var isBound = false
    private var binding: VB? = null
    private fun requireBinding(): VB {
        return binding!!
    }
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // After destruction binding is null. With isRetryBind a later read binds again; otherwise
        // requireBinding's null assertion throws.
        if (!isBound || (isRetryBind && binding == null)) {
            thisRef.viewLifecycleOwner.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                }
            )
            binding = clazz
                .getMethod("bind", View::class.java)
                .invoke(null, thisRef.requireView()) as VB
            isBound = true
        }
        return requireBinding()
    }
}
