package com.norvozo.app.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvozo.app.eventbus.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page of the older screens that hears the app's events, as activitys.BaseActivity does: it is
 * on the bus from its creation to its end, and a page answers to a MsgEvent by overriding
 * {@link #eventMessage}.
 */
public class BaseEventFragment extends Fragment {

    protected EventBus eventBus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MsgEvent msgEvent) {
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }
}
