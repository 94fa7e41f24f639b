// Stand-in for the push service's receiver base class (com.baidu.android.pushservice): the push
// service delivers each message to the app as a broadcast with this action and the message text
// under EXTRA_MESSAGE; this class turns that broadcast into onMessage. No push server is reached.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String EXTRA_MESSAGE = "message_string";

    /**
     * Every other action is ignored here, whereas the library's receiver also passes bind and
     * notification events on to its subclass.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
        }
    }

    public abstract void onMessage(Context context, String message);
}
