/*
 * Static method that accepts an express-letter share dialog click listener; its body is empty.
 */
package com.norvozo.app.hall.dialog;

public final class ExpressLetterClickListeners<T> {
    public static void attachListener(ExpressLetterCollectShareToDialog.OnClickListener onClick) {

    }
}
