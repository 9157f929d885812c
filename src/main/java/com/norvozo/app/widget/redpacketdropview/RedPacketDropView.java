/*
 * Wraps a DropController in a FrameLayout: each constructor makes the controller with this view as
 * its host, and getConfig and setConfig just forward to it.
 */
package com.norvozo.app.widget.redpacketdropview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RedPacketDropView extends FrameLayout {

    /**
     * Assigned in both constructors, before any public method can run.
     */
    private DropController controller = null;

    public DropConfig getConfig() {
        return   controller.getConfig();
    }

    public void setConfig(DropConfig config) {
        controller.setConfig(config);
    }




    public RedPacketDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new DropController(context,this);
    }

    public RedPacketDropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = new DropController(context,this);
    }

}
