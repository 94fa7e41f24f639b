// Stand-in for the push service client (com.baidu.android.pushservice): there is no push server
// here, so it only records that the service was started in this process.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static boolean connected;

    public static boolean isConnected(Context context) {
        return connected;
    }

    public static void startWork(Context context, int loginType, String apiKey) {
        Log.v("PushManager", "startWork " + loginType + " " + apiKey);
        // The flag is set at once and never cleared, and no service is started; the library's
        // client starts its push service and connects to it.
        connected = true;
    }
}
