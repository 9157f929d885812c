// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the shrunk name that older screens use for LinePagerIndicator.
package net.lucode.hackware.magicindicator.e.c.c;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.e.c.b.c_2;

public class a_2 extends LinePagerIndicator implements c_2 {
    public a_2(Context context) {
        super(context);
    }
}
