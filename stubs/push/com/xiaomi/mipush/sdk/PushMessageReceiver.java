// Stand-in for Xiaomi push's PushMessageReceiver (com.xiaomi.mipush.sdk, not served here): the app's
// receiver subclasses it. MiPushClient sends its answers as a broadcast (action
// com.xiaomi.mipush.RECEIVE_MESSAGE, to the package) as Xiaomi push does; onReceive hands them on.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Object payload = intent.getSerializableExtra(MiPushClient.EXTRA_PAYLOAD);
        String op = intent.getStringExtra(MiPushClient.EXTRA_OP);
        if (payload instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) payload;
            onCommandResult(context, message);
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) onReceiveRegisterResult(context, message);
        } else if (payload instanceof MiPushMessage) {
            MiPushMessage message = (MiPushMessage) payload;
            if ("clicked".equals(op)) onNotificationMessageClicked(context, message);
            else if ("arrived".equals(op)) onNotificationMessageArrived(context, message);
            else onReceivePassThroughMessage(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
