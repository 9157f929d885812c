package com.norvozo.app.widget;

import android.view.View;

/**
 * The listeners of the dialogs' and lists' items.
 */
public final class DialogItemList {

    private DialogItemList() {
    }

    /** A tap on an item of a dialog: the dialog, the tapped view, the item and its index. */
    public interface ItemClickListener<T> extends com.norvozo.app.widget.ItemClickListener<T> {
    }

    /** A tap on a row: its view and index. */
    public interface ItemClickListener2 extends com.norvozo.app.widget.ItemClickListener2 {
    }

    /** A tap on an adapter's row. */
    public interface OnAdapterItemClickListener {
        void onItemClick(View view, int position);
    }

    /** A long press on a picture: the view, the picture's address and its index. */
    public interface OnImageLongClickListener<T> {
        void onImageLongClick(View view, T data, int position);
    }

    /** The résumé read at an index of a list, with the page it came in and the page's size. */
    public interface CvListCallback<A, B> {
        void onCvResult(A item, B page, int index, int size);
    }
}
