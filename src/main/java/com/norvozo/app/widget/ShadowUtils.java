/*
 * Sets a view's background to a drawable that paints a rounded rectangle twice, once with a shadow
 * layer and once plain on top, after switching the view to a software layer. The overloads and the
 * aliased names all end in the seven-argument setShadow.
 */
package com.norvozo.app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Gives a view a rounded background that casts a shadow: background colour, corner radius,
 * shadow colour and blur radius, and the shadow's offset.
 */
public final class ShadowUtils {

    private ShadowUtils() {
    }

    public static void setShadow(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius,
                                 int offsetX, int offsetY) {
        // Paint shadow layers on shapes are not drawn by hardware rendering before API 28, so the
        // view is drawn in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    /** The same on a white background. */
    public static void setShadow(View view, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        setShadow(view, 0xFFFFFFFF, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
    }

    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius,
                                         int offsetX, int offsetY) {
        setShadow(view, bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
    }

    public static void applyShadow(View view, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        setShadow(view, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
    }

    private static final class ShadowDrawable extends Drawable {
        private final Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int radius, blur, dx, dy;
        private final RectF rect = new RectF();

        ShadowDrawable(int bgColor, int radius, int shadowColor, int blur, int dx, int dy) {
            this.radius = radius;
            this.blur = blur;
            this.dx = dx;
            this.dy = dy;
            shadow.setColor(bgColor);
            shadow.setShadowLayer(blur, dx, dy, shadowColor);
            fill.setColor(bgColor);
        }

        @Override
        public void draw(Canvas canvas) {
            // Shrinks the bounds by the blur on every side and by the offset on the side the
            // shadow falls, so the shadow fits inside: bounds 0,0,200,100 with blur 10 and dy 5
            // give a rect of 10,10,190,85, whose shadow reaches 85+5+10=100.
            rect.set(getBounds().left + blur - Math.min(dx, 0), getBounds().top + blur - Math.min(dy, 0),
                    getBounds().right - blur - Math.max(dx, 0), getBounds().bottom - blur - Math.max(dy, 0));
            canvas.drawRoundRect(rect, radius, radius, shadow);
            // Drawn second, the fill paints over the first shape in the same colour, so only the
            // shadow around it shows.
            canvas.drawRoundRect(rect, radius, radius, fill);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go to the fill paint only; the shadow paint keeps its own.
            fill.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            fill.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
