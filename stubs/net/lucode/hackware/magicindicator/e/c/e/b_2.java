// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the shrunk name that older screens use for ColorTransitionPagerTitleView.
package net.lucode.hackware.magicindicator.e.c.e;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class b_2 extends ColorTransitionPagerTitleView {
    public b_2(Context context) {
        super(context);
    }
}
