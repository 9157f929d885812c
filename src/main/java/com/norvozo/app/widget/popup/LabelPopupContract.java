package com.norvozo.app.widget.popup;

/**
 * What a LabelPopupWindow tells its screen.
 */
public interface LabelPopupContract {

    interface OnLabelSelectedListener {
        /** The label at this position of the popup's list was picked. */
        void onItemClick(int position);
    }
}
