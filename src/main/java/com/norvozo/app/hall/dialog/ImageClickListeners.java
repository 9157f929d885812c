/*
 * Static method that accepts an image share dialog click listener; its body is empty.
 */
package com.norvozo.app.hall.dialog;

public final class ImageClickListeners<T> {
    public static void attachListener(ImageCollectShareToDialog.OnClickListener onClick) {

    }
}
