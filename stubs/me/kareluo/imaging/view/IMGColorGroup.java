// Stand-in for IMGEditor (me.kareluo.imaging), which no registry serves: a row of colour
// choices; the checked one is the group's colour.
package me.kareluo.imaging.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class IMGColorGroup extends RadioGroup {
    private static final int[] COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF0000FF, 0xFF9C27B0
    };

    public IMGColorGroup(Context context) {
        this(context, null);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addColors();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addColors();
    }

    /** Adds one choice per colour, the first checked, unless the group already has choices. */
    private void addColors() {
        if (getChildCount() > 0) {
            return;
        }
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setButtonDrawable(null);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            dot.setStroke(size / 10, 0xFF888888);
            button.setBackground(dot);
            button.setTag(color);
            addView(button, new LayoutParams(size, size));
        }
        check(getChildAt(0).getId());
    }

    /** The checked colour, or white when none is checked. */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        return checked != null && checked.getTag() instanceof Integer ? (Integer) checked.getTag() : COLORS[0];
    }

    /** Checks the choice of that colour, if there is one. */
    public void setCheckColor(int color) {
        addColors();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (Integer.valueOf(color).equals(child.getTag())) {
                check(child.getId());
                return;
            }
        }
    }
}
