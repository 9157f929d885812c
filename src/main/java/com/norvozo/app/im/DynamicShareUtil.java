package com.norvozo.app.im;

/**
 * Type parameter T is never used, and the class has only static members.
 */
public final class DynamicShareUtil<T> {
   // Left-button handling for the dynamic share dialog; does nothing.
   public static void attach(DynamicShareToDialog.OnClickListener listener) {
   }
}
