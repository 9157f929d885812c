package com.norvozo.app.fragment;

/**
 * What the older screens' panels (the course page and the cart of a live room) tell their host.
 */
public interface FragmentListeners {

    /** The user closed the panel. */
    interface CloseListener {
        void close();
    }
}
