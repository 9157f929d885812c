/*
 * A dismissible banner whose close icon and notifications-settings text each hand a tap to a
 * callback set by the host screen. The layout is inflated into this view and listeners are
 * attached once in the constructor. Taps pass through a fast-double-click filter first. The
 * callback fields are read when each tap arrives, so they can be set or replaced at any time, and
 * a tap on a control whose callback is null does nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvozo.util_base_module.func.Action0;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tool.common.util.ClickUtils;

public class ChatTopPinedNotificationsView extends ConstraintLayout implements View.OnClickListener {

    private Context context;

    private ImageView iv_close;
    private TextView tv_notifications_set;

    private Action0 closeAction;
    private Action0 setAction;

    public ChatTopPinedNotificationsView(@NonNull Context context) {
        this(context, null);
    }

    public ChatTopPinedNotificationsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTopPinedNotificationsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains to this one, so init runs exactly once per instance, after
     * the superclass has set itself up.
     */
    public ChatTopPinedNotificationsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        // initView must run first because initEventListener attaches listeners to the view fields
        // it assigns; swapping the two calls would throw a NullPointerException.
        initView();
        initEventListener();
    }

    private void initEventListener() {
        iv_close.setOnClickListener(this);
        tv_notifications_set.setOnClickListener(this);
    }

    private void initView() {

        // Inflating with this as the parent attaches the layout's children directly to this view,
        // so the lookups below search this view's own tree.
        View inflate = View.inflate(context, R.layout.chat_layout_view_chat_top_pinned_notifications_view, this);

        iv_close = inflate.findViewById(R.id.iv_close);
        tv_notifications_set = inflate.findViewById(R.id.tv_notifications_set);

    }

    @Override
    public void onClick(View v) {
        // Repeated taps that ClickUtils judges too fast are dropped before any callback runs.
        if (ClickUtils.isFastDoubleClick(v)) return;
        int vId = v.getId();
        if (vId == R.id.iv_close) {
            if (closeAction != null) {
                closeAction.call();
            }
        } else if (vId == R.id.tv_notifications_set) {
            if (setAction != null) {
                setAction.call();
            }
        }
    }

    public void setCloseAction(Action0 closeAction) {
        this.closeAction = closeAction;
    }

    /**
     * Stores the callback for taps on the settings text; passing null makes those taps do nothing.
     */
    public void setSetAction(Action0 setAction) {
        this.setAction = setAction;
    }
}
