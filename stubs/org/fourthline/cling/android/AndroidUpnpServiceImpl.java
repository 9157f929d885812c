// Stand-in for Cling's Android UPnP service (org.fourthline.cling.android), which no registry
// serves. The UPnP stack (discovery and control of TV screens on the network) is not rebuilt: the
// service starts but offers no binding, so a caller that binds to it never gets connected.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AndroidUpnpServiceImpl extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
