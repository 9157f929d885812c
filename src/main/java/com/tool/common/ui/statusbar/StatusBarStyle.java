package com.tool.common.ui.statusbar;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The status bar colour and system UI flags of the marked screen.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StatusBarStyle {
    int statusColor() default 0;

    int systemUiFlagType() default View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
}
