/*
 * A top-positioned XPopup that spans the full screen width and inflates the permission-reason
 * layout. Once its content is built, it hands itself to an optional listener so callers can set up
 * its views.
 */
package com.norvozo.util_base_module.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvozo.util_base_module.R;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.lxj.xpopup.core.PositionPopupView;

/**
 * 顶部申请权限原因弹窗
 */
public class TopRequestPermissionReasonPopup extends PositionPopupView {


    //初始化监听器
    private OnInitPopupListener initListener;

    public TopRequestPermissionReasonPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_top_request_permission_reason;
    }

    @Override
    protected int getPopupWidth() {
        return DisplayUtil.INSTANCE.getScreenWidth();//全屏宽度
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        //初始化回调触发
        if(initListener != null){
            // This runs after super.initPopupContent(), so the layout from getImplLayoutId is
            // already in place when the listener receives the popup; if no listener is set,
            // nothing happens.
            initListener.onInitPopup(this);
        }
    }

    //初始化回调接口
    public interface OnInitPopupListener{
        void onInitPopup(TopRequestPermissionReasonPopup popup);
    }

    //设置初始化监听器
    public void setOnInitPopupListener(OnInitPopupListener listener){
        // The listener is read only in initPopupContent, so it must be set before the popup builds
        // its content; passing null clears it.
        this.initListener = listener;
    }

}
