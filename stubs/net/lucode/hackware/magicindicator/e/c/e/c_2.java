// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the shrunk name that a screen uses for SimplePagerTitleView.
package net.lucode.hackware.magicindicator.e.c.e;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class c_2 extends SimplePagerTitleView {
    public c_2(Context context) {
        super(context);
    }
}
