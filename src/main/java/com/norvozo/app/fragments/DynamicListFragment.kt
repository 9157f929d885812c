/*
 * Hosts a CommunityListFragment inside an empty FrameLayout, passing it source 7 and the member id
 * from this fragment's arguments. scrollToTop forwards to that child once onCreateView has created
 * it, and does nothing before then.
 */
package com.norvozo.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.norvozo.module_community.fragment.CommunityListFragment

/**
 * A member's posts on their home page: the community list as a home page shows it (source 7, the
 * member's id as its user).
 */
class DynamicListFragment : Fragment() {

    private var list: CommunityListFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The generated id gives the container a unique id, which the child fragment transaction
        // needs as its target.
        val box = FrameLayout(inflater.context).apply { id = View.generateViewId() }
        val child = CommunityListFragment.getInstance(Bundle().apply {
            putInt("FROM_SOURCE", 7)
            putString("im_id", arguments?.getString("memberId"))
        })
        // commit only schedules the transaction, so the child may not be attached yet when the
        // view is returned; the reference is kept for scrollToTop anyway.
        childFragmentManager.beginTransaction().replace(box.id, child).commit()
        list = child
        return box
    }

    fun scrollToTop() {
        list?.smoothScrollToTop()
    }

    companion object {
        fun newInstance(memberId: String?): DynamicListFragment = DynamicListFragment().apply {
            arguments = Bundle().apply { putString("memberId", memberId) }
        }
    }
}
