// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the shrunk name that older screens use for the clip title: text in the text colour, in the
// clip colour while selected, its size in pixels.
package net.lucode.hackware.magicindicator.e.c.e;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.e.c.b.d_2;

public class a_2 extends ColorTransitionPagerTitleView implements d_2 {
    public a_2(Context context) {
        super(context);
    }

    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setTextColor(int color) {
        setNormalColor(color);
        super.setTextColor(color);
    }

    public void setClipColor(int color) {
        setSelectedColor(color);
    }

    public void setPaddingLeftAndRight(int padding) {
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }
}
