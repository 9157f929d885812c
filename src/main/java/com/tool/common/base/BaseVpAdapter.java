/*
 * Feeds a ViewPager2 from a list of BaseFragment instances, handing the stored instances to the
 * pager instead of building new ones. Item ids come from each fragment's hashCode, and
 * containsItem answers from the current list. This lets the pager match pages to fragments after
 * the list is reordered or trimmed. The add, remove and replace methods only edit the list, so
 * callers must notify the adapter afterwards for the pager to see the change.
 */
package com.tool.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norvozo.util_base_module.utils.LList;

import java.util.ArrayList;
import java.util.List;

public class BaseVpAdapter extends FragmentStateAdapter {

    /**
     * Never reassigned. getFragmentList hands out this same list, so edits made through it change
     * the pages directly.
     */
    private final List<BaseFragment> fragments;

    public BaseVpAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments = new ArrayList<>();
    }
    public BaseVpAdapter(@NonNull Fragment fragment) {
        super(fragment);
        fragments = new ArrayList<>();
    }



    public void addFragment(BaseFragment fragment){
        if (fragments != null){
            fragments.add(fragment);
        }
    }

    public void addFragments(List<BaseFragment> fragmentList){
        if (fragments != null && LList.getCount(fragmentList) > 0){
            fragments.addAll(fragmentList);
        }
    }

    public void removeFragment(BaseFragment fragment){
        if (fragments != null){
            fragments.remove(fragment);
        }
    }

    /**
     * A null list leaves the adapter empty.
     */
    public void setNewFragments(List<BaseFragment> fragmentList){
        fragments.clear();
        if (fragmentList != null) {
            fragments.addAll(fragmentList);
        }
    }


    @NonNull
    public List<BaseFragment> getFragmentList() {
        return fragments;
    }

    @Override
    public long getItemId(int position) {
        // An id follows its fragment rather than its position; for example, a fragment moved from
        // position 0 to 2 keeps its id. When no fragment is found, the position is used.
        Fragment fragment = LList.getElement(fragments, position);
        if (fragment != null){
            return fragment.hashCode();
        }
        return position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Recomputes every id on each call, so each check costs one pass over the list.
        for (int i = 0; i < fragments.size(); i++) {
            if (getItemId(i) == itemId)
                return true;
        }
        return super.containsItem(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself; a plain empty Fragment fills a position that has no
        // fragment.
        Fragment fragment = LList.getElement(fragments,position);
        if (fragment != null){
            return fragment;
        }
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
