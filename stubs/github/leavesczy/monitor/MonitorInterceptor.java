// Stand-in for Monitor's OkHttp interceptor (github.leavesczy.monitor), which no registry serves.
// Monitor keeps calls for its own viewer screens, which are not rebuilt here: each call is passed
// on unchanged and written to the log as one line (method, URL, status code and time taken).
package github.leavesczy.monitor;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MonitorInterceptor implements Interceptor {
    private static final String TAG = "Monitor";

    public MonitorInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, request.method() + " " + request.url() + " -> " + e);
            throw e;
        }
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.currentTimeMillis() - start) + " ms)");
        return response;
    }
}
