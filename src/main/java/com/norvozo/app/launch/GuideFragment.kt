/*
 * Shows one guide page whose only content is a background image. ins packs the page index and
 * drawable id into the arguments, onCreate reads them back, and onCreateView then applies the
 * image. The arguments must therefore be set before the fragment is created, and ins does that.
 */
package com.norvozo.app.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvozo.app.R
import com.tool.common.base.BaseFragment

class GuideFragment : BaseFragment() {
    private var pageIndex: Int = 0
    private var imageResId = 0

    private fun initView(root: View) {
        root.findViewById<View>(R.id.image).setBackgroundResource(imageResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the keys are missing, both fields fall back to -1.
        pageIndex = arguments?.getInt(KEY_INDEX, -1) ?: -1
        imageResId = arguments?.getInt(KEY_RES_ID, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_guide, container, false)
        initView(root)
        return root
    }

    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_RES_ID = "resId"
        /**
         * Creates a guide page for the given index and image resource
         */
        fun ins(index: Int, resId: Int): GuideFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_INDEX, index)
            bundle.putInt(KEY_RES_ID, resId)
            val fragment = GuideFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
