// Stand-in for JPush's common service (cn.jpush.android.service), which no registry serves. No push
// service runs here: the service starts, binds nothing and does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
