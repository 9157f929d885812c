package com.norvozo.app.im;

/**
 * Type parameter T is never used, and the class has only static members.
 */
public final class LivePreviewShareUtil<T> {
   // Left-button handling for the live preview share dialog; does nothing.
   public static void attach(LivePreviewShareToDialog.OnClickListener listener) {
   }
}
