/*
 * Two no-argument callbacks, dismiss and show, for a dialog's visibility.
 */
package com.veltefen.face.inter;

public interface EidDialogListener {
    void dismiss();
    void show();
}
