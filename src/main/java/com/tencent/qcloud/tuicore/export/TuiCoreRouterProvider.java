package com.tencent.qcloud.tuicore.export;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tool.common.routerservice.TuiCoreRouterService;
import com.tool.common.util.optional.Action3;

/**
 * The chat kit's router service: the do-not-disturb setting of the IM account.
 */
@Route(path = "/tui_core_module/service")
public class TuiCoreRouterProvider implements TuiCoreRouterService {

    @Override
    public void init(Context context) {
    }

    /** Receives without notifying for duration seconds from startHour o'clock each day. */
    @Override
    public void setAllReceiveMessageOpt(int startHour, long duration) {
        V2TIMManager.getMessageManager().setAllReceiveMessageOpt(V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE,
                startHour, 0, 0, duration, null);
    }

    @Override
    public void setAllReceiveMessageOptNormal() {
        V2TIMManager.getMessageManager().setAllReceiveMessageOpt(V2TIMMessage.V2TIM_RECEIVE_MESSAGE, 0, 0, 0, 0, null);
    }

    /** Hands over the start hour, the duration in seconds and whether do-not-disturb is on. */
    @Override
    public void getAllReceiveMessageOpt(Action3<Integer, Long, Boolean> action3) {
        V2TIMManager.getMessageManager().getAllReceiveMessageOpt(new V2TIMValueCallback<V2TIMReceiveMessageOptInfo>() {
            @Override
            public void onSuccess(V2TIMReceiveMessageOptInfo info) {
                action3.call(info.getStartHour(), info.getDuration(),
                        info.getAllReceiveMessageOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
