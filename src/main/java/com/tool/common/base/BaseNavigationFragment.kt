package com.tool.common.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback

/**
 * Base of the steps of a screen that moves through fragments on a back stack (see
 * [BaseNavigationViewModel]): [initial] sets a step up once its view exists, and the back key
 * goes to [onBackPressed] while the step is shown.
 */
abstract class BaseNavigationFragment<M : BaseNavigationViewModel>(contentLayoutId: Int) :
    BaseMVVMFragment<M>(contentLayoutId) {

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * Sets the step up; runs once its view exists.
     */
    protected abstract fun initial()

    /**
     * The back key while this step is shown.
     */
    open fun onBackPressed() {
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        initial()
    }
}
