/*
 * Started Android service for background live playback. start launches it through startService
 * with an explicit intent, and binding is not offered because onBind returns null.
 */
package com.norvozo.app.live.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * <p>
 * 直播后台服务
 */
public class PlayerService extends Service {

    public static void start(Context context){
        context.startService(createIntent(context));
    }

    public static Intent createIntent(Context context){
        return new Intent(context, PlayerService.class);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
