package com.norvozo.app.im;

/**
 * Holds only a static no-op hook. No instance state exists.
 */
public final class HomePageShareUtil {
   // Left-button handling for the home page share dialog; does nothing.
   public static void attach(HomePageShareToDialog.OnClickListener listener) {
   }
}
