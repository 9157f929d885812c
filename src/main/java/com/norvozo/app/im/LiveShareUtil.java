package com.norvozo.app.im;

/**
 * Type parameter T is never used, and the class has only static members.
 */
public final class LiveShareUtil<T> {
   // Left-button handling for the live share dialog; does nothing.
   public static void attach(LiveShareToDialog.OnClickListener listener) {
   }
}
