package com.norvozo.ui_base_module.view.imagepreview;

/**
 * Asks the preview page at currentSelectPos to save its picture (url) into the gallery; posted on
 * the EventBus by the preview's save button, heard by every page.
 */
public class SaveImageEvent {
    public final int currentSelectPos;
    public final String url;

    public SaveImageEvent(int currentSelectPos, String url) {
        this.currentSelectPos = currentSelectPos;
        this.url = url;
    }
}
