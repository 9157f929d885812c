/*
 * Groups static methods that take a GestureView listener together with a start and end x for a
 * vertical or a horizontal distance.
 */
package com.norvozo.ui_base_module.view.gesture;

public final class GestureDispatcher {

    public static void dispatchVerticalDistance(GestureView.GestureListener gestureListener, float startX, float endX) {
    }

    public static void dispatchHorizontalDistance(GestureView.GestureListener gestureListener, float startX, float endX) {
    }

}
