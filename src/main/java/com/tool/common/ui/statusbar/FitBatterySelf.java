package com.tool.common.ui.statusbar;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen that fits its content under the status bar itself (see {@link BatteryFitUtil});
 * BaseActivity then leaves the status bar and the content's top padding alone.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FitBatterySelf {
}
