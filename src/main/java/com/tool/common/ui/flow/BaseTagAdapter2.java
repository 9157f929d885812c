package com.tool.common.ui.flow;

import android.content.Context;

import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

/**
 * The tags of a {@link FlowTagLayout2}: the items, the selected positions and the view of each
 * tag, as {@link BaseTagAdapter} keeps them.
 */
public abstract class BaseTagAdapter2<T, H> extends BaseTagAdapter<T, H> {

    public BaseTagAdapter2(Context context) {
        super(context);
    }
}
