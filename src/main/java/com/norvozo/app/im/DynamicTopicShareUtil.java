package com.norvozo.app.im;

/**
 * Holds only a static no-op hook. No instance state exists.
 */
public final class DynamicTopicShareUtil {
   // Left-button handling for the dynamic topic share dialog; does nothing.
   public static void attach(DynamicTopicShareToDialog.OnClickListener listener) {
   }
}
