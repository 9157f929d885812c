/*
 * A line indicator that paints its line with a horizontal-to-diagonal gradient from the stored
 * start colour to the stored end colour. It draws instead of using the parent's single colour, and
 * moves the same way the parent does.
 */
package com.norvozo.ui_base_module.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class GradualChangeColorLinePagerIndicator extends CustomLinePagerIndicator {

    public GradualChangeColorLinePagerIndicator(Context context) {
        super(context);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // A new gradient is built on every draw from the current rect, so it stretches with the
        // line. The shader overrides the colour blended in onPageScrolled.
        LinearGradient linearGradient = new LinearGradient(getLineRect().left,getLineRect().top,getLineRect().right,getLineRect().bottom,new int[]{getColorStart(),getColorEnd()},null, Shader.TileMode.CLAMP);
        getPaint().setShader(linearGradient);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());
    }
}
