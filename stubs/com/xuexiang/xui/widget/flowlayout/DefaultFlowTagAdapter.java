// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// a tag adapter of plain texts, shown in the first TextView of the tag layout.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Each tag here is a bare TextView with no tag background or padding, unlike XUI's
 * DefaultFlowTagAdapter, which inflates a styled tag layout.
 */
public class DefaultFlowTagAdapter extends BaseTagAdapter<String, TextView> {
    public DefaultFlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected TextView newViewHolder(View convertView) {
        return firstText(convertView);
    }

    @Override
    protected void convert(TextView holder, String item, int position) {
        if (holder != null) {
            holder.setText(item);
        }
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
