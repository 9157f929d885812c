/*
 * Extensions that create ViewBinding instances by reflection: through the static
 * inflate(LayoutInflater) method, or for fragments through bind(View) via FragmentBindingDelegate.
 */
package com.norvozo.util_base_module.utils

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * * Function:ViewBinding扩展
 */

inline fun <reified VB: ViewBinding> Activity.inflate() = lazy {
    // Lazy, so the layout is inflated and set as content only on the first access of the delegated
    // property.
    inflateBinding<VB>(layoutInflater).also { setContentView(it.root) }
}


inline fun <reified VB : ViewBinding> Dialog.inflate() = lazy {
    inflateBinding<VB>(layoutInflater).also { setContentView(it.root) }
}

inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater) =
    VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB

/**
 * isRetryBind defaults to false, so a read after the view is destroyed does not rebind.
 */
inline fun <reified VB : ViewBinding> bindView(isRetryBind:Boolean = false) =
    FragmentBindingDelegate(VB::class.java,isRetryBind)
