package com.easemob.redpacketui.ui.fragment;

/**
 * Sets the red packet account's pay password.
 */
public class SetPayPasswordFragment extends RPServiceFragment {

    /** Leaves the page, back to the one before it. */
    public void back() {
        getParentFragmentManager().popBackStack();
    }
}
