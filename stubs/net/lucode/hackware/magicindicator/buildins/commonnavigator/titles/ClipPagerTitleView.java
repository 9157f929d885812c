// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the clip title: text in the text colour, in the clip colour while selected, its size in pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;

public class ClipPagerTitleView extends ColorTransitionPagerTitleView {
    public ClipPagerTitleView(Context context) {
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
