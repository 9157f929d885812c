package com.tool.common.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * A rounded rectangle filled with a gradient with a short text (a letter) in its middle:
 * {@code TextGradientDrawable.builder().beginConfig().textColor(c).fontSize(px).endConfig()
 * .buildRoundRect("A", colors, radius)}.
 */
public class TextGradientDrawable extends GradientDrawable {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextGradientDrawable(String text, int[] colors, int radius, int textColor, int fontSize) {
        super(Orientation.TL_BR, colors);
        this.text = text == null ? "" : text;
        setCornerRadius(radius);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        if (fontSize > 0) {
            textPaint.setTextSize(fontSize);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        if (textPaint.getTextSize() <= 0 || bounds.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    public static class Builder {
        private int textColor = Color.WHITE;
        private int fontSize = -1;

        public Builder beginConfig() {
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        /** The text size in pixels. */
        public Builder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextGradientDrawable buildRoundRect(String text, int[] colors, int radius) {
            return new TextGradientDrawable(text, colors, radius, textColor, fontSize);
        }
    }
}
