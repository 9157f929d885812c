// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the shrunk name that older screens use for CommonNavigatorAdapter: a() is the count,
// b() makes the indicator and c() the title at an index.
package net.lucode.hackware.magicindicator.e.c.b;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class a_2 extends CommonNavigatorAdapter {
    public abstract int a();

    public abstract c_2 b(Context context);

    public abstract d_2 c(Context context, int index);

    @Override
    public final int getCount() {
        return a();
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        return b(context);
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        return c(context, index);
    }
}
