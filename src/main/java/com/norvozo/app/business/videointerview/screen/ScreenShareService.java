/*
 * Runs an Android service that shows a notification and promotes itself to the foreground as soon
 * as it is created. onCreate calls createNotification, which on API 26 and above registers a
 * notification channel, builds a notification on it whose tap opens the app's launch activity, and
 * then calls startForeground. On older versions nothing is posted and the service is not promoted.
 * Binding is refused, and onStartCommand only defers to the default.
 */
package com.norvozo.app.business.videointerview.screen;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.norvozo.app.R;

/**
 * 类描述：<p> 屏幕共享期间运行的前台服务，通过通知栏提示屏幕共享中</p>
 */
public class ScreenShareService extends Service {
    /**
     * The same id is passed to the notification builder and to the channel created below, so the
     * notification is posted on that channel.
     */
    private final String notificationChannelId = "ScreenShareService_notify";
    private final String serviceName = "ScreenShareService";
    private final String serviceTag = "ScreenShareService";
    /**
     * Passed to startForeground, where Android requires a non-zero id.
     */
    private final int notificationId = 1000;
    public ScreenShareService(){

    }
    public void createNotification(){
        // The whole body sits in this guard because NotificationChannel exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // FLAG_ONE_SHOT lets this pending intent fire once, and FLAG_IMMUTABLE stops senders
            // from changing the launch intent.
            PendingIntent pintent = PendingIntent.getActivity(this, 1,
                    getPackageManager().getLaunchIntentForPackage(getPackageName()), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            final Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_icon);
            final Notification notification = new NotificationCompat.Builder(this, notificationChannelId)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle("示例应用")
                    .setContentText("屏幕共享中")
                    .setTicker("示例应用")
                    .setContentIntent(pintent).build();
            final NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, serviceName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(serviceName);
            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is registered before startForeground so that the notification has a
            // channel to be posted on.
            notificationManager.createNotificationChannel(notificationChannel);
            startForeground(notificationId, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called from onCreate, so promotion runs once per service instance and not again on later
        // start commands.
        createNotification();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    /**
     * RequiresApi only affects lint checks on callers; the super call returns the default start
     * mode.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
