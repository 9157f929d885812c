// Stand-in for Monitor's helpers (github.leavesczy.monitor.utils), which no registry serves. The
// MonitorInterceptor stand-in keeps no calls (it only logs them), so there is no data to clear.
package github.leavesczy.monitor.utils;

import android.content.Context;

public class MonitorUtils {
    public static void clearData(Context context) {
    }
}
