// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the shrunk name that older screens use for CommonNavigator.
package net.lucode.hackware.magicindicator.e.c;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class a_2 extends CommonNavigator {
    public a_2(Context context) {
        super(context);
    }
}
